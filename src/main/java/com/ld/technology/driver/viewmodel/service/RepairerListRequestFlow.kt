/*
 * Runs one repairer drop-box request and routes its outcome. Code 200 is emitted to the collector
 * as a success, 403 posts a "login_again" event, and any other code or thrown exception goes to
 * the view model's errorResponse. The loading view is shown before the call and hidden after it
 * only when the matching flags are set. A CompleteResponse is emitted last on both the success and
 * error paths, so observers can treat it as the end of the request.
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
import java.util.ArrayList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException

internal class RepairerListRequestFlow(private val showLoading: Boolean, private val viewModel: BaseViewModel, private val apiName: String, private val hideLoading: Boolean) {
    suspend fun invoke(collector: FlowCollector<HttpSuccessResponse<ArrayList<TextValueBean>>>) {
        try {
            if (showLoading) {
                viewModel.showLoadingView()
            }
            val apiService = LDClient.retrofit.create(ServiceApi::class.java)
            val result = apiService.getRepairerDropBox()
            when (result.code) {
                200 -> collector.emit(HttpSuccessResponse(result.data, result.msg))
                403 -> {
                    // A 403 emits nothing to the collector and nothing to errorResponse; it only
                    // posts this event.
                    LocalEventBus.postEvent(EventItem("login_again"))
                }
                else -> {
                    viewModel.errorResponse.emit(ErrorResponse(apiName, result.code, result.msg, result.data))
                }
            }
        } catch (throwable: Exception) {
            // Rethrow cancellation so the coroutine stops instead of having it reported as a
            // connection error.
            if (throwable is CancellationException) throw throwable
            val error = when (throwable) {
                is UnknownHostException -> "~网络错误,请重试~"
                is SocketTimeoutException -> "~请求网络超时,请重试~"
                is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                else -> "~连接异常,请重试~"
            }
            // Only the message is passed here, because no response code or data exists when the
            // call threw.
            viewModel.errorResponse.emit(ErrorResponse(apiName, errorMsg = error))
        } finally {
            if (hideLoading) {
                viewModel.hideLoadingView()
            }
            // This is inside finally, so it runs after both the success and error paths.
            viewModel.completeResponse.emit(CompleteResponse(apiName))
        }
    }
}
