/*
 * Turns failures of the order detail request into user-facing messages on the base view model's
 * error stream. Neither helper emits to the receiving collector.
 */
package com.ld.technology.driver.viewmodel.order

import android.net.ParseException

import com.google.gson.JsonParseException
import com.ld.technology.driver.model.OrderDetailBean
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.viewmodel.BaseViewModel

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONException

internal suspend inline fun FlowCollector<HttpSuccessResponse<OrderDetailBean>>.orderDetailConnectionError(
    e: Throwable,
    baseViewModel: BaseViewModel,
    apiName: String
) {
    // The exception type picks the message: unknown host, socket timeout, one of three parse
    // exception types, or anything else, which gets the generic connection message.
    val errorMsg = when (e) {
        is UnknownHostException -> "~网络错误,请重试~"
        is SocketTimeoutException -> "~请求网络超时,请重试~"
        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
        else -> "~连接异常,请重试~"
    }
    // Only apiName and the message are set, and the other ErrorResponse fields keep the
    // constructor's defaults.
    baseViewModel.errorResponse.emit(ErrorResponse(apiName, errorMsg = errorMsg))
}

// Handler for errors thrown by the request flow itself
internal suspend inline fun FlowCollector<HttpSuccessResponse<OrderDetailBean>>.orderDetailCatch(
    baseViewModel: BaseViewModel,
    apiName: String
) {
    // Ignores what was thrown and always reports the generic connection message.
    baseViewModel.errorResponse.emit(ErrorResponse(apiName, errorMsg = "~连接异常,请重试~"))
}
