/*
 * Performs the password login through a Retrofit-created LoginApi and routes the outcome by
 * response code. Code 200 goes to the collecting flow, 403 posts a login_again event, and other
 * codes and exceptions go to the view model's errorResponse flow. The finally block always emits
 * completeResponse, so observers get a completion signal after success or failure.
 */
package com.ld.technology.driver.viewmodel.login

import android.net.ParseException

import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.LoginParams
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.LoginApi
import com.ld.technology.driver.viewmodel.BaseViewModel

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONException

suspend fun FlowCollector<HttpSuccessResponse<String>>.loginByPasswordRequest(
    showLoading: Boolean,
    viewModel: BaseViewModel,
    apiName: String,
    hideLoading: Boolean,
    loginParams: LoginParams
) {
    try {
        if (showLoading) viewModel.showLoadingView()
        // The service is created again on each call.
        val loginApi = LDClient.retrofit.create(LoginApi::class.java)
        val res = loginApi.loginByPassword(loginParams)
        when (res.code) {
            200 -> {
                emit(HttpSuccessResponse(res.data, res.msg))
            }
            // 403: the session is no longer valid, the user has to log in again
            403 -> {
                LocalEventBus.postEvent(EventItem("login_again"))
            }
            else -> {
                // The server's code, message and data are passed on so observers can show them.
                viewModel.errorResponse.emit(ErrorResponse(apiName, res.code, res.msg, res.data))
            }
        }
    } catch (e: Exception) {
        // Cancellation is rethrown rather than reported as a connection error, and finally still
        // runs.
        if (e is CancellationException) throw e
        // Exceptions are mapped by type to fixed messages, with a generic message for unmatched
        // types.
        viewModel.errorResponse.emit(
            ErrorResponse(
                apiName, errorMsg = when (e) {
                    is UnknownHostException -> "~网络错误,请重试~"
                    is SocketTimeoutException -> "~请求网络超时,请重试~"
                    is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                    else -> "~连接异常,请重试~"
                }
            )
        )
    } finally {
        // Hiding is controlled separately from showing.
        if (hideLoading) viewModel.hideLoadingView()
        viewModel.completeResponse.emit(CompleteResponse(apiName))
    }
}
