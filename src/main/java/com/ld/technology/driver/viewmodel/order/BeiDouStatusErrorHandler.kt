/*
 * Turns a failure of the online-status request into an ErrorResponse tagged with apiName, then
 * emits it on the model's shared error stream.
 */
package com.ld.technology.driver.viewmodel.order

import com.ld.technology.driver.model.OnLineStatus
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.viewmodel.BaseViewModel

import kotlinx.coroutines.flow.FlowCollector

class BeiDouStatusErrorHandler(
    private val model: BaseViewModel,
    private val apiName: String
) {
    suspend fun onError(collector: FlowCollector<HttpSuccessResponse<OnLineStatus>>,error: Throwable) {
        // Every exception type gets this same message, unlike the type-specific messages in
        // BeiDouStatusRequest.
        model.errorResponse.emit(ErrorResponse(apiName, errorMsg = "~连接异常,请重试~"))
    }
}
