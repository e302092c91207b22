/*
 * Fetches tire position data and routes the result: code 200 goes to the collector, 403 posts a
 * login-again event, and other codes or exceptions go to errorResponse. The finally block always
 * emits completeResponse, so it also follows failures, and the loading view is shown or hidden
 * only as the flags request.
 */
package com.ld.technology.driver.viewmodel.service

import android.net.ParseException

import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.TirePositionBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.ServiceApi
import com.ld.technology.driver.viewmodel.BaseViewModel

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONException

internal suspend fun BaseViewModel.tireTargetPositionRequest(
    collector: FlowCollector<HttpSuccessResponse<ArrayList<TirePositionBean>>>,
    showLoading: Boolean,
    apiName: String,
    dismissLoading: Boolean,
    params: String,
) {
    try {
        if (showLoading) {
            showLoadingView()
        }
        val serviceApi: ServiceApi = LDClient.retrofit.create(ServiceApi::class.java)
        val result = serviceApi.getTirePositionInfo(
            params
        )
        when (result.code) {
            200 -> collector.emit(HttpSuccessResponse(data = result.data, msg = result.msg))
            // 403: the session is no longer valid, ask the user to log in again
            403 -> LocalEventBus.postEvent(EventItem("login_again"))
            else -> errorResponse.emit(ErrorResponse(apiName, result.code, result.msg, result.data))
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops normally instead of being reported as a
        // connection error.
        if (e is CancellationException) throw e
        // The exception type picks the user message. For example, an UnknownHostException gives
        // the network-error text, and any type not listed falls back to the generic connection
        // message.
        val mMessage = when (e) {
            is UnknownHostException -> "~网络错误,请重试~"
            is SocketTimeoutException -> "~请求网络超时,请重试~"
            is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
            else -> {
                "~连接异常,请重试~"
            }
        }
        errorResponse.emit(ErrorResponse(apiName, errorMsg = mMessage))
    } finally {
        // Hiding depends on dismissLoading, not showLoading, so a loading view can stay up after
        // this call or be closed here even if it was opened elsewhere.
        if (dismissLoading) {
            hideLoadingView()
        }
        completeResponse.emit(CompleteResponse(apiName))
    }
}
