/*
 * Fetches the tire detail for `model.id` through Retrofit on the IO dispatcher and emits a success
 * wrapper only when the result code is 200. A 403 posts a login event instead, and every other
 * outcome goes to `model.errorResponse` rather than down the returned flow. A `finally` block
 * hides the loading view and emits a completion event after every outcome.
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
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONException

internal class TireDetailAsync(
    private val model: TireDetailViewModel
) {
    /**
     * The flow is cold, so each collection sends a new request. A collector receives at most one
     * item, because failures go to the view model's shared flows.
     */
    fun invoke(
        scope: CoroutineScope
    ): Flow<HttpSuccessResponse<TireDetailBean>> {
        val apiName = ""
        return flow {
            try {
                try {
                    val api = LDClient.retrofit.create(ServiceApi::class.java)
                    val result = api.getTireDetail(model.id)
                    // Branches on the code carried in the result body. For 403, nothing is emitted
                    // downstream.
                    when (result.code) {
                        200 -> {
                            emit(
                                HttpSuccessResponse(
                                    result.data,
                                    result.msg
                                )
                            )
                        }
                        // session rejected by the server: ask the user to log in again
                        403 -> {
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }
                        else -> {
                            // Forwards the server's code, message and data, so the view model can
                            // show what the server said.
                            model.errorResponse.emit(
                                ErrorResponse(
                                    apiName,
                                    result.code,
                                    result.msg,
                                    result.data
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Rethrowing keeps cancellation working; otherwise a cancelled collection
                    // would be reported as a connection error.
                    if (e is CancellationException) throw e
                    // For example, an `UnknownHostException` with no network picks the first
                    // message, and any unlisted exception falls through to the generic one.
                    var errorMsg: String = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException,
                        is ParseException,
                        is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    model.errorResponse.emit(
                        ErrorResponse(
                            apiName,
                            errorMsg = errorMsg
                        )
                    )
                }
            } finally {
                // Runs after success, error or cancellation, so the loading view is dismissed in
                // each case.
                model.hideLoadingView()
                model.completeResponse.emit(CompleteResponse(apiName))
            }
        }.catch {
            // Receives upstream exceptions that escape the `try` blocks, such as one thrown by an
            // `emit` inside the `catch` or `finally`.
            model.errorResponse.emit(
                ErrorResponse(
                    apiName,
                    errorMsg = "~连接异常,请重试~"
                )
            )
        }.flowOn(Dispatchers.IO)
    }
}
