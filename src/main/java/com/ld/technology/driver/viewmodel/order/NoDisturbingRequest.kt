/*
 * Calls the order API with the view model's no-disturbing params and routes the result by response
 * code. A 200 goes to the receiving collector, a 403 posts a login_again event, and any other code
 * or exception goes to the view model's errorResponse flow. The finally block runs on every path,
 * including a rethrown cancellation, so completeResponse for apiName follows either outcome. The
 * showLoading and hideLoading flags are independent, so showing without hiding leaves the loading
 * view up after the call.
 */
package com.ld.technology.driver.viewmodel.order

import android.net.ParseException

import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.NoDisturbingParams
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.OrderApi
import com.ld.technology.driver.viewmodel.BaseViewModel

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONException

/**
 * Sends the no-disturbing request and reports success, re-login or errors
 * through the view model's flows.
 */
internal suspend fun FlowCollector<HttpSuccessResponse<Any>>.setNoDisturbingRequest(
    showLoading: Boolean,
    model: BaseViewModel,
    apiName: String,
    hideLoading: Boolean,
    viewModel: TransportTrilogyViewModel
) {
            try {
                if (showLoading) {
                    model.showLoadingView()
                }
                // Creates a fresh OrderApi proxy from the shared Retrofit instance on each call.
                val orderApi: OrderApi = LDClient.retrofit.create(OrderApi::class.java)
                val bean = orderApi.setNoDisturbing(viewModel.noDisturbingParams)
                // Only 200 reaches the collector. For example, a 500 goes to errorResponse with
                // its code, message and data.
                when (bean.code) {
                    200 -> {
                        emit(HttpSuccessResponse(bean.data, bean.msg))
                    }

                    // No error or success is emitted for 403; listeners learn of it only through
                    // the event bus.
                    403 -> {
                        LocalEventBus.postEvent(
                            EventItem(
                                "login_again"
                            )
                        )
                    }

                    else -> {
                        model.errorResponse.emit(
                            ErrorResponse(
                                apiName = apiName,
                                errorCode = bean.code,
                                errorMsg = bean.msg,
                                data = bean.data
                            )
                        )
                    }

                }

            } catch (e: Exception) {
                // Rethrowing keeps coroutine cancellation propagating instead of being reported as
                // a connection error.
                if (e is CancellationException) throw e
                // Maps the exception type to a user message: unknown host, timeout and parse
                // failures each get their own text. Any other exception falls to the generic
                // connection message.
                val msg = when (e) {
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

                model.errorResponse.emit(
                    ErrorResponse(
                        apiName = apiName, errorMsg = msg
                    )
                )
            } finally {
                // Runs even when loading was never shown, so callers must pair the flags
                // themselves.
                if (hideLoading) {
                    model.hideLoadingView()
                }
                model.completeResponse.emit(CompleteResponse(apiName = apiName))
            }

}
