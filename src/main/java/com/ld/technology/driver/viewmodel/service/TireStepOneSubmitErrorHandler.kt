/*
 * Turns any throwable that reaches it into one ErrorResponse tagged with apiName on the view
 * model's errorResponse, and emits nothing to the collector.
 */
package com.ld.technology.driver.viewmodel.service

import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.viewmodel.BaseViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class TireStepOneSubmitErrorHandler(private val viewModel: BaseViewModel, val apiName: String) :
    suspend FlowCollector<HttpSuccessResponse<Any>>.(Throwable) -> Unit {
    /**
     * The error argument is ignored, so every failure gets the same fixed message.
     */
    override suspend fun invoke(collector: FlowCollector<HttpSuccessResponse<Any>>, error: Throwable) {
        viewModel.errorResponse.emit(
            ErrorResponse(apiName, errorMsg = "~\u8fde\u63a5\u5f02\u5e38,\u8bf7\u91cd\u8bd5~")
        )
    }
}
