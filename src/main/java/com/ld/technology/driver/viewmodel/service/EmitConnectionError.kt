/*
 * Reports a failed connection for apiName by emitting an ErrorResponse with code 0 and a fixed
 * retry message on the view model's errorResponse stream. Nothing is emitted to the collector.
 */
package com.ld.technology.driver.viewmodel.service

import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.viewmodel.BaseViewModel

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<HttpSuccessResponse<Any?>>.emitConnectionError(
    e: Throwable,
    baseViewModel: BaseViewModel,
    apiName: String
) {
    baseViewModel.errorResponse.emit(
        ErrorResponse(
            apiName,
            0,
            "~连接异常,请重试~"
        )
    )
}
