/*
 * Sets the matching-order state for the trilogy view model's orderId by calling
 * OrderApi.setMatchingOrder. The request class is a suspending function object, so it can serve as
 * a flow body. Its invoke splits the reply by code: 200 goes to the collector, 403 posts a
 * re-login event, and other codes go to the base view model's error stream.
 * SetMatchingOrderCollector can sit downstream and turn each success into a SuccessResponse on the
 * trilogy view model.
 */
package com.ld.technology.driver.viewmodel.order

import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.SuccessResponse

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import android.net.ParseException
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.OrderApi
import com.ld.technology.driver.viewmodel.BaseViewModel
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONException

/**
 * The payload data is dropped and only msg is forwarded, under a fixed API path rather than the
 * request's apiName.
 */
internal class SetMatchingOrderCollector<T>(
    private val model: TransportTrilogyViewModel
) : FlowCollector<HttpSuccessResponse<Any?>> {
    override suspend fun emit(value: HttpSuccessResponse<Any?>) {
        model.successResponse.emit(
            SuccessResponse("App/AppSource/DriverOrderTurnmatch", msg = value.msg)
        )
    }
}

/**
 * 设置接单状态
 */
class SetMatchingOrderRequest(
    /**
     * 是否显示loading
     */
    private val showLoading: Boolean,
    /**
     * 是否自动取消loading
     */
    private val hideLoading: Boolean,
    private val viewModel : TransportTrilogyViewModel,
    private val model : BaseViewModel,
    private val apiName : String
) : suspend (FlowCollector<HttpSuccessResponse<Any?>>) -> Unit {
    /**
     * Two view models are used here: viewModel supplies only orderId, while model receives the
     * loading, error and completion calls.
     */
    override suspend fun invoke(collector: FlowCollector<HttpSuccessResponse<Any?>>) {
        try {
            if (showLoading) {
                model.showLoadingView()
            }

            val res = (LDClient.retrofit.create(OrderApi::class.java))
                .setMatchingOrder(viewModel.orderId)

            // For example, code 404 falls to the else branch and is reported with its code, msg
            // and data.
            when (res.code) {
                200 -> collector.emit(
                    HttpSuccessResponse(
                        data = res.data,
                        msg = res.msg,
                    )
                )
                // A 403 emits nothing to the collector or to errorResponse, and the finally block
                // still runs.
                403 -> {
                    LocalEventBus.postEvent(EventItem("login_again"))
                }
                else -> {
                    model.errorResponse.emit(
                        ErrorResponse(
                            apiName = apiName,
                            errorCode = res.code,
                            errorMsg = res.msg,
                            data = res.data,
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops. Any other exception is mapped to a
            // message by its type.
            if (e is CancellationException) throw e
            val errorMsg =
                when (e) {
                    is UnknownHostException -> {
                        "~网络错误,请重试~"
                    }
                    is SocketTimeoutException -> {
                        "~请求网络超时,请重试~"
                    }
                    is JsonParseException, is ParseException, is JSONException -> {
                        "~数据解析错误~"
                    }
                    else -> {
                        "~连接异常,请重试~"
                    }
                }
            // No code or data is available from an exception, so only apiName and the message are
            // sent.
            model.errorResponse.emit(
                ErrorResponse(
                    apiName = apiName,
                    errorMsg = errorMsg,
                )
            )
        } finally {
            // Hiding is controlled separately from showLoading, and completeResponse is emitted
            // after every outcome.
            if (hideLoading) {
                model.hideLoadingView()
            }
            model.completeResponse.emit(
                CompleteResponse(
                    apiName = apiName,
                )
            )
        }
    }
}
