/*
 * Runs a code-login request as a flow body. It can show loading first, then calls
 * LoginApi.loginByCode through LDClient's Retrofit instance and routes the reply by its code to
 * the collector, the event bus or the view model's error stream. Thrown failures become typed
 * messages on that same error stream. The finally block can hide loading and then emits a
 * CompleteResponse for apiName.
 */
package com.ld.technology.driver.viewmodel.login

import android.net.ParseException
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.CodeLoginParams
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.LoginApi
import com.ld.technology.driver.viewmodel.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class LoginByCodeFlow(
    private val showLoading: Boolean,
    private val viewModel: BaseViewModel,
    private val apiName: String,
    private val hideLoading: Boolean,
    private val codeLoginParams: CodeLoginParams
) : suspend (FlowCollector<HttpSuccessResponse<String>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<HttpSuccessResponse<String>>): Unit {
        try {
            if (showLoading) {
                viewModel.showLoadingView()
            }

            val api = LDClient.retrofit.create(LoginApi::class.java)
            val result = api.loginByCode(codeLoginParams)
            // Only 200 sends a value downstream; 403 posts a login_again event and emits neither
            // data nor an error response.
            when (result.code) {
                200 -> {
                    collector.emit(HttpSuccessResponse(result.data, result.msg))
                }
                // the server asks the driver to log in again
                403 -> {
                    LocalEventBus.postEvent(EventItem("login_again"))
                }
                else -> {
                    viewModel.errorResponse.emit(ErrorResponse(apiName, result.code, result.msg, result.data))
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so it ends the coroutine instead of being reported as a
            // connection error; the finally block still runs.
            if (e is CancellationException) throw e
            // Picks a message by exception type, e.g. a SocketTimeoutException gets the timeout
            // text; anything unmatched gets the generic text that LoginByCodeErrorHandler also
            // uses.
            val exceptionMsg = when {
                e is UnknownHostException -> {
                    "~网络错误,请重试~"
                }
                e is SocketTimeoutException -> {
                    "~请求网络超时,请重试~"
                }
                e is JsonParseException || e is ParseException || e is JSONException -> {
                    "~数据解析错误~"
                }
                else -> {
                    "~连接异常,请重试~"
                }
            }
            viewModel.errorResponse.emit(ErrorResponse(apiName, errorMsg = exceptionMsg))
        } finally {
            if (hideLoading) {
                viewModel.hideLoadingView()
            }
            viewModel.completeResponse.emit(CompleteResponse(apiName))
        }
    }
}
