/*
 * Flow collector that ignores each received value and, for every item, posts a success signal for
 * the login-code endpoint path to the view model's successResponse.
 */
package com.ld.technology.driver.viewmodel.login

import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.SuccessResponse
import kotlinx.coroutines.flow.FlowCollector

internal class LoginCodeCollector<T>(private val model: LoginViewModel) :
    FlowCollector<HttpSuccessResponse<T>> {
    override suspend fun emit(value: HttpSuccessResponse<T>) {
        model.successResponse.emit(
            SuccessResponse("app/appLogin/GetLoginCode")
        )
    }
}
