/*
 * Turns a successful work order detail response into the view model's list rows and then signals
 * that the data is ready. It rebuilds viewModel.items in a fixed order: a header, the text rows,
 * an optional image row and the handling rows. Only after that does it emit AddData.
 */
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
        // With null data nothing is cleared or emitted, so the old rows stay and no AddData is
        // sent.
        value.data?.let { data ->
            viewModel.items.clear()
            viewModel.items.add(InfoHeaderBean("工单信息"))
            viewModel.items.add(InfoBean("工单类型", data.workOrderType.placeholder(), 1))
            viewModel.items.add(InfoBean("工单时间", data.insertTime.placeholder(), 1))
            viewModel.items.add(InfoBean("订单号", data.orderNum.placeholder(), 1))
            viewModel.items.add(InfoBean("工单对象", data.workOrderObjectTitle.placeholder(), 1))
            viewModel.items.add(InfoBean("工单内容", data.workOrderContext.placeholder(), 1))
            if (data.imgUrlCom.isNotEmpty()) {
                // The first URL also goes to the constructor, while photoList gets every URL, so
                // two URLs give two LocalMedia entries.
                val bean = InfoImageBean("凭证", data.imgUrlCom.first())
                data.imgUrlCom.forEach { img ->
                    bean.photoList.add(LocalMedia().apply { path = img })
                }
                viewModel.items.add(bean)
            }
            viewModel.items.add(InfoBean("工单状态", data.handleState.placeholder(), 1))
            viewModel.items.add(InfoBean("处理时间", data.handleTime.placeholder(), 1))
            viewModel.items.add(InfoBean("处理结果", data.handleResult.placeholder(), 2))
            // Emitted last so observers refresh only once the list is complete.
            viewModel.loadDataResponse.emit(LoadDataResponse.AddData)
        }
    }
}
