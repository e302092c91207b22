/*
 * Reports a connection failure for apiName on the view model's errorResponse flow, with a fixed
 * message.
 */
package com.ld.technology.driver.viewmodel.order

import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.viewmodel.BaseViewModel

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<HttpSuccessResponse<Any>>.emitNoDisturbingConnectionError(
    model: BaseViewModel,
    apiName: String
) {
    // Nothing is emitted to the receiving collector; only the error flow sees this failure.
    model.errorResponse.emit(
        ErrorResponse(
            apiName = apiName, errorMsg = "~连接异常,请重试~"
        )
    )
}
