/*
 * Runs one tire step-one submission as a flow body, calling the ServiceApi method chosen by
 * tyreChangeType and emitting the payload to the collector only for code 200. Other codes and
 * caught exceptions go to the view model's errorResponse, except 403, which only posts a
 * login_again event. The finally block hides loading if asked and then emits CompleteResponse, on
 * success, failure or cancellation alike.
 */
package com.ld.technology.driver.viewmodel.service

import android.net.ParseException

import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.TireDetailBean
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

internal class TireStepOneSubmitFlow(
    private val showLoading: Boolean,
    private val viewModel: BaseViewModel,
    private val apiName: String,
    private val hideLoading: Boolean,
    private val tireDetailBean: TireDetailBean
) :
    suspend FlowCollector<HttpSuccessResponse<Any>>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<HttpSuccessResponse<Any>>) {
        try {
            if (showLoading) {
                viewModel.showLoadingView()
            }
            // A new ServiceApi proxy is created from the shared Retrofit instance on every
            // invocation.
            val serviceApi = LDClient.retrofit.create(ServiceApi::class.java)
            // 0 = repair, 1 = change, anything else = exchange
            val result = when (tireDetailBean.tyreChangeType) {
                    0 -> {
                        serviceApi.tireRepairStepOne(tireDetailBean)
                    }
                    1 -> {
                        serviceApi.tireChangeStepOne(tireDetailBean)
                    }
                    else -> {
                        serviceApi.tireExChangeStepOne(tireDetailBean)
                    }
                }

            // On a non-200 code the server's code, msg and data are forwarded unchanged in the
            // ErrorResponse.
            if (result.code != 200) {
                // A 403 emits nothing to errorResponse; only the login_again event is posted.
                if (result.code == 403) {
                    LocalEventBus.postEvent(EventItem("login_again"))
                } else {
                    viewModel.errorResponse.emit(
                        ErrorResponse(apiName, result.code, result.msg, result.data)
                    )
                }
            } else {
                collector.emit(
                    HttpSuccessResponse(result.data, result.msg)
                )
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so it stops the flow instead of being reported as a
            // connection error; finally still runs.
            if (e is CancellationException) throw e

            // The exception type picks one of four fixed messages, and anything unmatched gets the
            // same message that TireStepOneSubmitErrorHandler uses.
            val msgError = when (e) {
                is UnknownHostException -> {
                    "~\u7f51\u7edc\u9519\u8bef,\u8bf7\u91cd\u8bd5~"
                }
                is SocketTimeoutException -> {
                    "~\u8bf7\u6c42\u7f51\u7edc\u8d85\u65f6,\u8bf7\u91cd\u8bd5~"
                }
                is JsonParseException, is ParseException, is JSONException -> {
                    "~\u6570\u636e\u89e3\u6790\u9519\u8bef~"
                }
                else -> {
                    "~\u8fde\u63a5\u5f02\u5e38,\u8bf7\u91cd\u8bd5~"
                }
            }
            viewModel.errorResponse.emit(
                ErrorResponse(apiName, errorMsg = msgError)
            )

        } finally {
            if (hideLoading) viewModel.hideLoadingView()
            // Emitted after the loading view is hidden, so completion observers run after that
            // step.
            viewModel.completeResponse.emit(CompleteResponse(apiName))
        }
    }
}
