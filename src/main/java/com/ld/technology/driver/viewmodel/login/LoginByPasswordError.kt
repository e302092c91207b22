/*
 * Reports any login failure to the view model's errorResponse flow under the given API name, and
 * emits nothing to the collecting flow itself.
 */
package com.ld.technology.driver.viewmodel.login

import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.viewmodel.BaseViewModel

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<HttpSuccessResponse<String>>.loginByPasswordError(
    e: Throwable,
    viewModel: BaseViewModel,
    apiName: String
) {
    viewModel.errorResponse.emit(
        ErrorResponse(
            apiName,
            errorMsg = when (e) {
                else -> "~连接异常,请重试~"
            }
        )
    )
}
