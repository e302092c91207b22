/*
 * Performs the receipt upload and routes its outcome: a success goes to the caller's flow, a 403
 * raises a re-login event, and other codes or exceptions become error responses on the shared view
 * model. Loading is shown before the request when asked, and the finally block hides it and emits
 * a completion for the API name whichever branch ran.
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

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONException

class UploadReceiptRequest(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val apiName: String,
    private val hideLoading: Boolean,
    private val viewModel: TransportTrilogyViewModel,
) {
    suspend fun invoke(httpSuccessResponseFlowCollector: FlowCollector<HttpSuccessResponse<TransportResultBean>>) {
        try {
            if (showLoading) {
                baseViewModel.showLoadingView()
            }
            val api = LDClient.retrofit.create(OrderApi::class.java)
            // The request body is read from viewModel.receiptParams at call time, so those params
            // must be filled before invoke runs.
            val response = api.uploadReceipt(viewModel.receiptParams)
            // Routing uses the code field inside the response body, not the HTTP status; for
            // example, a body code of 500 goes to the else branch with its own msg and data.
            when (response.code) {
                200 -> {
                    httpSuccessResponseFlowCollector.emit(
                        HttpSuccessResponse(
                            data = response.data,
                            msg = response.msg
                        )
                    )
                }
                403 -> {//需要重新登录
                    LocalEventBus.postEvent(EventItem("login_again"))
                }
                else -> {
                    baseViewModel.errorResponse.emit(
                        ErrorResponse(
                            apiName = apiName,
                            errorCode = response.code,
                            data = response.data,
                            errorMsg = response.msg
                        )
                    )
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as a
            // connection error by the generic catch below.
            throw e
        } catch (e: Exception) {
            // Maps the exception type to a user-facing message; anything unrecognised falls to the
            // generic connection text.
            val msg = when (e) {
                is UnknownHostException -> "~网络错误,请重试~"
                is SocketTimeoutException -> "~请求网络超时,请重试~"
                is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                else -> "~连接异常,请重试~"
            }
            baseViewModel.errorResponse.emit(
                ErrorResponse(
                    apiName = apiName, errorMsg = msg
                )
            )
        } finally {
            if (hideLoading) {
                baseViewModel.hideLoadingView()
            }
            baseViewModel.completeResponse.emit(CompleteResponse(apiName))
        }
    }
}
