/*
 * Builds a cold flow that fetches the app config each time it is collected and reports the outcome
 * through the passed view model. A 200 result is emitted downstream, a 403 posts a re-login event,
 * and other codes or exceptions go to errorResponse. Showing and hiding the loading view are
 * chosen per call, and a CompleteResponse for api follows each attempt.
 */
package com.ld.technology.driver.viewmodel.login

import android.net.ParseException
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.ConfigBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.CommonApi
import com.ld.technology.driver.viewmodel.BaseViewModel
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.flow
import org.json.JSONException

fun LoginViewModel.requestConfig(
    model: BaseViewModel,
    api: String,
    showLoading: Boolean,
    hideLoading: Boolean,
) = flow<HttpSuccessResponse<ConfigBean>> {
    try {
        if (showLoading) {
            model.showLoadingView()
        }
        val httpResponse = LDClient.retrofit.create(CommonApi::class.java).getConfig()
        when (httpResponse.code) {
            200 -> {
                emit(HttpSuccessResponse(httpResponse.data, httpResponse.msg))
            }
            // 403: the session is no longer valid, ask the app to log in again
            403 -> LocalEventBus.postEvent(EventItem("login_again"))
            else -> model.errorResponse.emit(ErrorResponse(api, httpResponse.code, httpResponse.msg, httpResponse.data))
        }
    } catch (e: Exception) {
        // Cancellation must propagate so the coroutine stops instead of being reported as a
        // connection error.
        if (e is CancellationException) throw e
        // Default for any other exception, including one thrown by the downstream collector during
        // the 200 emit.
        var errorMsg = "~连接异常,请重试~"
        when (e) {
            is UnknownHostException -> errorMsg = "~网络错误,请重试~"
            is SocketTimeoutException -> errorMsg = "~请求网络超时,请重试~"
            is JsonParseException, is ParseException, is JSONException -> errorMsg = "~数据解析错误~"
        }
        model.errorResponse.emit(ErrorResponse(api, errorMsg = errorMsg))
    } finally {
        if (hideLoading) {
            model.hideLoadingView()
        }
        // Sent from finally, after the loading view is hidden, whether the request succeeded,
        // failed or hit 403.
        model.completeResponse.emit(CompleteResponse(api))
    }
}
