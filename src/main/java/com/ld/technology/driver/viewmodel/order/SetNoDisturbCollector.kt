/*
 * Reports each successful no-disturb response as a SuccessResponse, with a fixed API path and
 * message, on the view model's successResponse.
 */
package com.ld.technology.driver.viewmodel.order

import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.SuccessResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 设置勿扰状态
 */
internal class SetNoDisturbCollector(private val viewModel : TransportTrilogyViewModel) : FlowCollector<HttpSuccessResponse<Any>> {
    /**
     * The response contents are never read, so any value collected counts as success.
     */
    override suspend fun emit(value: HttpSuccessResponse<Any>) {
        viewModel.successResponse.emit(
            SuccessResponse(
                apiName = "DataCenter/RealTimeControl/SetNoDisturb",
                msg = "设置成功",
            )
        )
    }
}
