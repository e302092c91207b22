/*
 * Receives the location online-status response, stores any non-null payload on the shared
 * TransportTrilogyViewModel, then emits a success event tagged with a fixed API name.
 */
package com.ld.technology.driver.viewmodel.order

import com.ld.technology.driver.model.OnLineStatus
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.SuccessResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 北斗在线状态
 * @property viewModel 页面ViewModel
 */
class BeiDouStatusCollector(private val viewModel: TransportTrilogyViewModel) : FlowCollector<HttpSuccessResponse<OnLineStatus>> {
    override suspend fun emit(response: HttpSuccessResponse<OnLineStatus>) {
        // A null payload keeps the previous status, but success is still emitted.
        response.data?.let { viewModel.onLineStatus = it }
        //标记成功的状态
        viewModel.successResponse.emit(SuccessResponse(apiName = "DataCenter/RealTimeControl/GetLocationOnLineStatus"))
    }
}
