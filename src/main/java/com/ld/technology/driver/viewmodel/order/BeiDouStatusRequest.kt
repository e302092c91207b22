/*
 * Fetches the online status for the view model's current order through the Retrofit order API and
 * routes the outcome. A 200 result goes to the flow collector, and a 403 posts a login event. Any
 * other code or exception becomes an ErrorResponse on the shared model. The two flags control the
 * loading view, and the finally block emits a CompleteResponse after each attempt.
 */
package com.ld.technology.driver.viewmodel.order

import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.OnLineStatus
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.OrderApi
import com.ld.technology.driver.viewmodel.BaseViewModel

import android.net.ParseException

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONException

class BeiDouStatusRequest(
    private val showLoading: Boolean,
    private val model: BaseViewModel,
    private val apiName: String,
    private val hideLoading: Boolean,
    private val viewModel: TransportTrilogyViewModel
) {
    suspend fun collect(collector: FlowCollector<HttpSuccessResponse<OnLineStatus>>) {
        try {
            if (showLoading) {
                model.showLoadingView()
            }
            val api = LDClient.retrofit.create(OrderApi::class.java)
            val result = api.getBeiDouStatus(viewModel.orderId)
            when (result.code) {
                200 -> {
                    collector.emit(HttpSuccessResponse(result.data, result.msg))
                }
                // 403: the session is no longer valid, ask for a new login
                403 -> LocalEventBus.postEvent(EventItem("login_again"))
                else -> model.errorResponse.emit(ErrorResponse(apiName, result.code, result.msg, result.data))
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops, instead of the cancellation
            // being reported as a connection error.
            if (e is CancellationException) throw e
            // The exception type picks the message: a timeout selects the timeout text, and any
            // unlisted type falls to the generic connection message.
            val msg = when (e) {
                is UnknownHostException -> "~网络错误,请重试~"
                is SocketTimeoutException -> "~请求网络超时,请重试~"
                is JsonParseException,
                is ParseException,
                is JSONException -> "~数据解析错误~"
                else -> "~连接异常,请重试~"
            }
            model.errorResponse.emit(ErrorResponse(apiName, errorMsg = msg))
        } finally {
            if (hideLoading) {
                model.hideLoadingView()
            }
            // This runs after a success, a 403 or an error alike, so observers can close their
            // request state for apiName.
            model.completeResponse.emit(CompleteResponse(apiName))
        }
    }
}
