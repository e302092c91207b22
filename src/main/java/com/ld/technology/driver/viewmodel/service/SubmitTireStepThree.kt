/*
 * Submits step three of a tire job through the Retrofit ServiceApi, choosing the endpoint by type.
 * A 200 result goes to the flow collector, 403 posts a re-login event, and other codes and caught
 * exceptions become ErrorResponse values on the view model's errorResponse stream. The loading
 * view is shown first if asked, and the finally block can hide it and emits completeResponse after
 * either outcome.
 */
package com.ld.technology.driver.viewmodel.service

import android.net.ParseException

import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.BaseResult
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

suspend fun FlowCollector<HttpSuccessResponse<Any?>>.submitTireStepThree(
    isLoading: Boolean,
    baseViewModel: BaseViewModel,
    apiName: String,
    isHideLoading: Boolean,
    type: Int,
    viewModel: TireStepThreeViewModel
) {
    try {
        if (isLoading) {
            baseViewModel.showLoadingView()
        }
        // A new ServiceApi proxy is built from the shared LDClient Retrofit instance on each call.
        val serviceApi = LDClient.retrofit.create(ServiceApi::class.java)
        viewModel.run {
            var data: BaseResult<Any>
            // params comes from viewModel through the run receiver; type 0 picks repair, 1 change,
            // and any other value, such as 2 or -1, exchange.
            if (type == 0) {
                data = serviceApi.tireRepairStepThree(params)
            } else if (type == 1) {
                data = serviceApi.tireChangeStepThree(params)
            } else{
                data = serviceApi.tireExchangeStepThree(params)
            }
            when (data.code) {
                200 -> {
                    emit(
                        HttpSuccessResponse(
                            data.data,
                            data.msg
                        )
                    )
                }
                // A 403 emits nothing to the collector or errorResponse; only the event bus is
                // notified.
                403 -> {
                    LocalEventBus.postEvent(EventItem("login_again"))
                }
                else -> {
                    baseViewModel.errorResponse.emit(
                        ErrorResponse(
                            apiName,
                            data.code,
                            data.msg,
                            data.data
                        )
                    )
                }
            }
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so it propagates instead of being reported as a connection
        // error.
        if (e is CancellationException) throw e
        baseViewModel.apply {
            val emitMessage: String
            // Code 0 marks failures raised on the client, apart from server codes.
            val emitCode = 0
            when (e) {
                is UnknownHostException -> {
                    emitMessage = "~网络错误,请重试~"
                }
                is SocketTimeoutException -> {
                    emitMessage = "~请求网络超时,请重试~"
                }
                is JsonParseException, is ParseException, is JSONException -> {
                    emitMessage = "~数据解析错误~"
                }
                else -> {
                    emitMessage = "~连接异常,请重试~"
                }
            }
            errorResponse.emit(
                ErrorResponse(
                    apiName,
                    emitCode,
                    emitMessage
                )
            )
        }
    } finally {
        // This is independent of isLoading: with isLoading true and isHideLoading false, the
        // loading view stays up after return.
        if (isHideLoading) {
            baseViewModel.hideLoadingView()
        }
        // Emitted after success, server error or caught exception, so observers get one completion
        // signal per call.
        baseViewModel.completeResponse.emit(
            CompleteResponse(
                apiName
            )
        )
    }
}
