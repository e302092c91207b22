/*
 * Fetches the tire-type list and routes the outcome. A 200 reply is emitted downstream, a 403
 * posts a login event, and other codes and exceptions go to errorResponse. A completion event
 * follows even after a failure.
 */
package com.ld.technology.driver.viewmodel.service

import android.net.ParseException

import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.ServiceApi
import com.ld.technology.driver.viewmodel.BaseViewModel

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import org.json.JSONException

/**
 * The flow is cold and emits at most one value, so the request runs again on each collect.
 */
internal fun BaseViewModel.requestTireTypeList(
    showLoading: Boolean,
    apiName: String,
    hideLoading: Boolean,
): Flow<HttpSuccessResponse<ArrayList<TextValueBean>>> = flow {
    try {
        if (showLoading) showLoadingView()
        LDClient.retrofit.create(ServiceApi::class.java).getTireType().also {
            when (it.code) {
                200 -> {
                    emit(HttpSuccessResponse(it.data, it.msg))
                }

                // Session expired: ask the app to log in again
                403 -> {
                    LocalEventBus.postEvent(EventItem("login_again"))
                }

                else -> {
                    // Any other code, along with its data, is reported as an error, and the flow
                    // completes without emitting.
                    errorResponse.emit(ErrorResponse(apiName, it.code, it.msg, it.data))
                }
            }
        }
    } catch (e: Exception) {
        // Rethrowing keeps cancellation working; otherwise a cancelled collect would be reported
        // as a connection error.
        if (e is CancellationException) throw e
        // For example, a SocketTimeoutException yields the timeout text, and any unlisted
        // exception gets the same text as emitConnectionError.
        val message = when (e) {
            is UnknownHostException -> "~网络错误,请重试~"
            is SocketTimeoutException -> "~请求网络超时,请重试~"
            is JsonParseException,
            is ParseException,
            is JSONException -> "~数据解析错误~"

            else -> "~连接异常,请重试~"
        }
        errorResponse.emit(ErrorResponse(apiName, errorMsg = message))
    } finally {
        if (hideLoading) {
            hideLoadingView()
        }
        // Runs after success, error or cancellation, so each attempt ends with one completion
        // event for apiName.
        completeResponse.emit(CompleteResponse(apiName))
    }
}.catch {
    // Handles exceptions that escape the try block, such as those thrown by the emits in catch or
    // finally.
    emitConnectionError(apiName)
}
