package com.ld.technology.driver.viewmodel.workorder

import com.ld.technology.driver.global.placeholder
import com.ld.technology.driver.model.InfoBean
import com.ld.technology.driver.model.InfoHeaderBean
import com.ld.technology.driver.model.InfoImageBean
import com.ld.technology.driver.model.WorkOrderBean
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.viewmodel.LoadDataResponse
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.flow.FlowCollector

class WorkOrderDetailCollector(private val viewModel: WorkOrderDetailViewModel) :
    FlowCollector<HttpSuccessResponse<WorkOrderBean>> {
    override suspend fun emit(value: HttpSuccessResponse<WorkOrderBean>) {
        // A response with null data leaves items unchanged and emits no AddData.
        value.data?.let { data ->
            viewModel.items.clear()
            viewModel.items.add(InfoHeaderBean("工单信息"))
            viewModel.items.add(InfoBean("工单类型", placeholder(data.workOrderType), 1))
            viewModel.items.add(InfoBean("工单时间", placeholder(data.insertTime), 1))
            viewModel.items.add(InfoBean("订单号", placeholder(data.orderNum), 1))
            viewModel.items.add(InfoBean("工单对象", placeholder(data.workOrderObjectTitle), 1))
            viewModel.items.add(InfoBean("工单内容", placeholder(data.workOrderContext), 1))
            // The voucher row appears only when there are images; the first is the cover, and
            // every image, the first included, goes into photoList.
            if (data.imgUrlCom.isNotEmpty()) {
                val bean = InfoImageBean("凭证", data.imgUrlCom.first())
                data.imgUrlCom.forEach { img ->
                    bean.photoList.add(LocalMedia().apply { path = img })
                }
                viewModel.items.add(bean)
            }
            viewModel.items.add(InfoBean("工单状态", placeholder(data.handleState), 1))
            viewModel.items.add(InfoBean("处理时间", placeholder(data.handleTime), 1))
            viewModel.items.add(InfoBean("处理结果", placeholder(data.handleResult), 2))
            viewModel.loadDataResponse.emit(LoadDataResponse.AddData)
        }
    }
}
