/*
 * Reports a generic connection failure for a login-code call by emitting an error with a fixed
 * message and the given apiName to the model's error stream.
 */
package com.ld.technology.driver.viewmodel.login

import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<HttpSuccessResponse<Any>>.loginCodeConnectionError(
    model: BaseViewModel,
    apiName: String
){
    // The receiving flow gets nothing here, and the error carries no code or data.
    model.errorResponse.emit(ErrorResponse(
        errorMsg = "~连接异常,请重试~",
        apiName = apiName
    ))
}
