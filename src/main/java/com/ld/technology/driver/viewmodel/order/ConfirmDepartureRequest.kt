/*
 * Runs the confirm-departure call as an extension on a flow collector, so a 200 result is emitted
 * straight to the receiving collector. Other server codes and thrown exceptions go to the model's
 * errorResponse instead, and a 403 posts a login_again event. Every path ends by emitting
 * completeResponse for the given API name, and the loading view is shown or hidden only as the two
 * flags ask.
 */
package com.ld.technology.driver.viewmodel.order

import android.net.ParseException
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.TransportResultBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.OrderApi
import com.ld.technology.driver.viewmodel.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

suspend fun FlowCollector<HttpSuccessResponse<TransportResultBean>>.confirmDepartureRequest(
    isShowLoading: Boolean,
    model: BaseViewModel,
    apiName: String,
    isHiddenLoading: Boolean, viewModel: TransportTrilogyViewModel
) {
    try {
        if (isShowLoading) {
            model.showLoadingView()
        }

        // The request body is viewModel.confirmDepartureParams, which must be filled in before
        // this runs.
        val response = LDClient.retrofit
            .create(OrderApi::class.java)
            .confirmDeparture(viewModel.confirmDepartureParams)

        when (response.code) {
            // Only a 200 reaches the receiver, and its data is forwarded even when null.
            200 -> emit(HttpSuccessResponse(response.data, response.msg))
            // 403: session expired, ask the user to log in again
            403 -> LocalEventBus.postEvent(EventItem("login_again"))
            else -> {
                model.errorResponse.emit(
                    ErrorResponse(
                        apiName = apiName, errorCode = response.code, errorMsg = response.msg, data = response.data
                    )
                )
            }
        }
    } catch (e: Exception) {
        // Rethrown so coroutine cancellation propagates instead of being reported as a connection
        // error.
        if (e is CancellationException) throw e
        // Picks the user-facing text by exception type, for example a SocketTimeoutException gives
        // the timeout message and any unlisted type gives the generic connection message.
        val msg = when {
            e is UnknownHostException -> "~网络错误,请重试~"
            e is SocketTimeoutException -> "~请求网络超时,请重试~"
            e is JsonParseException || e is ParseException || e is JSONException -> "~数据解析错误~"
            else -> "~连接异常,请重试~"
        }
        model.errorResponse.emit(
            ErrorResponse(
                apiName = apiName, errorMsg = msg
            )
        )
    } finally {
        // The finally block runs after success, a server error or a caught exception alike, so
        // completion is signalled once per call.
        if (isHiddenLoading) {
            model.hideLoadingView()
        }
        model.completeResponse.emit(CompleteResponse(apiName))
    }
}
