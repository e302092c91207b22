/*
 * Reports any throwable as one fixed connection-error message for apiName on the view model's
 * error stream; its shape matches a Flow.catch action.
 */
package com.ld.technology.driver.viewmodel.login

import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class LoginByCodeErrorHandler(
    private val viewModel: BaseViewModel,
    private val apiName: String
) : suspend (FlowCollector<HttpSuccessResponse<String>>, Throwable) -> Unit {
    /**
     * Neither e nor receiver is used, so nothing is emitted downstream and every failure gets the
     * same text.
     */
    override suspend fun invoke(receiver: FlowCollector<HttpSuccessResponse<String>>, e: Throwable) {
        viewModel.errorResponse.emit(
            ErrorResponse(
                apiName = apiName,
                errorMsg = "~连接异常,请重试~"
            )
        )
    }
}
