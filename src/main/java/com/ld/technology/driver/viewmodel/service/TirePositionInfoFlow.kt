/*
 * Makes one tire position request for carId and routes its outcome: code 200 goes to the
 * collector, 403 posts a login_again event, and other codes or thrown exceptions become
 * ErrorResponse emissions tagged with apiName. The two flags decide whether the loading view is
 * shown before and hidden after, and a CompleteResponse for apiName is emitted at the end of every
 * run.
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

/**
 * Flow body that requests the tire positions of a car and emits the successful result into [collector].
 */
class TirePositionInfoFlow(
    private val showLoading: Boolean,
    private val viewModel: BaseViewModel,
    private val apiName: String,
    private val hideLoading: Boolean,
    private val carId: String
) {

    suspend operator fun invoke(collector: FlowCollector<HttpSuccessResponse<ArrayList<TirePositionBean>>>) {
        try {
            if (showLoading) viewModel.showLoadingView()
            val serviceApi = LDClient.retrofit.create(ServiceApi::class.java)
            // The request suspends here, and network or parse failures land in the catch below.
            val result = serviceApi.getTirePositionInfo(carId)
            if (result.code == 200) {
                // Only a 200 reaches the collector, wrapping data and msg from the result.
                collector.emit(HttpSuccessResponse(result.data, result.msg))
            } else if (result.code == 403) {
                // A 403 emits nothing to errorResponse; the bus event signals re-login instead.
                LocalEventBus.postEvent(EventItem("login_again"))
            } else {
                viewModel.errorResponse.emit(
                    ErrorResponse(
                        apiName,
                        result.code,
                        result.msg,
                        result.data
                    )
                )
            }
        } catch (e: Exception) {
            // Rethrowing lets coroutine cancellation propagate rather than be reported as a
            // connection error.
            if (e is CancellationException) throw e
            // For example, a SocketTimeoutException picks the timeout text, while any unlisted
            // type falls to the generic connection message.
            val msg = when (e) {
                is UnknownHostException -> {
                    "~网络错误,请重试~"
                }
                is SocketTimeoutException -> {
                    "~请求网络超时,请重试~"
                }
                is JsonParseException,
                is ParseException,
                is JSONException,
                -> {
                    "~数据解析错误~"
                }
                else -> {
                    "~连接异常,请重试~"
                }
            }
            viewModel.errorResponse.emit(ErrorResponse(apiName, errorMsg = msg))
        } finally {
            if (hideLoading) viewModel.hideLoadingView()
            // Placed in finally, so completion is emitted whichever branch ran.
            viewModel.completeResponse.emit(CompleteResponse(apiName))
        }
    }
}
