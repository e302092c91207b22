/*
 * Reports a failed list request by emitting an error tagged with the API name and a fixed message
 * on the view model's error flow.
 */
package com.ld.technology.driver.viewmodel.service

import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<HttpSuccessResponse<ArrayList<TextValueBean>>>.onConnectionError(
    viewModel: BaseViewModel,
    apiName: String,
    error: Throwable
) {
    val msg = "~连接异常,请重试~"
    // Nothing is emitted to the receiving collector, so downstream collectors get no value for
    // this failure.
    viewModel.errorResponse.emit(ErrorResponse(apiName, errorMsg = msg))
}
