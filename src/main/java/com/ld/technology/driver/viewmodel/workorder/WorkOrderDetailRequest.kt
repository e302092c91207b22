/*
 * Fetches one work order's detail as a cold flow and reports the outcome through the base view
 * model. Each collection reads the id, calls the API and emits a value only for code 200. A 403
 * posts a login event, while other codes and thrown exceptions go to errorResponse.
 * completeResponse is emitted at the end of every attempt.
 */
package com.ld.technology.driver.viewmodel.workorder

import android.net.ParseException
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.WorkOrderBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.WorkOrderApi
import com.ld.technology.driver.viewmodel.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal fun requestWorkOrderDetail(
    workOrderViewModel: WorkOrderDetailViewModel,
    baseViewModel: BaseViewModel,
    apiName: String = "",
    showLoading: Boolean = false,
    hideLoading: Boolean = true,
): Flow<HttpSuccessResponse<WorkOrderBean>> {
    // Nothing runs until the flow is collected, and each collection makes a fresh request.
    return flow {
        try {
            if (showLoading) {
                baseViewModel.showLoadingView()
            }
            val service = LDClient.retrofit.create(WorkOrderApi::class.java)
            val id = workOrderViewModel.id
            val result = service.getWorkOrderDetail(id)
            when (result.code) {
                200 -> emit(HttpSuccessResponse(result.data,result.msg))
                // 403: the session is no longer valid, ask the user to log in again
                403 -> {
                    // No value is emitted here, so the collector leaves the list untouched.
                    LocalEventBus.postEvent(
                        EventItem(
                            "login_again"
                        )
                    )
                }
                else -> baseViewModel.errorResponse.emit(ErrorResponse(apiName,result.code,result.msg,result.data))
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so a stopped coroutine is not reported as a connection
            // error.
            if (e is CancellationException) throw e
            var errorMsg = "~连接异常,请重试~"
            when (e) {
                is UnknownHostException -> errorMsg = "~网络错误,请重试~"
                is SocketTimeoutException -> errorMsg = "~请求网络超时,请重试~"
                is JsonParseException, is ParseException, is JSONException -> errorMsg =
                    "~数据解析错误~"
            }
            // Code 0 marks a local failure rather than a server code, and exceptions not matched
            // above keep the generic message.
            baseViewModel.errorResponse.emit(
                ErrorResponse(
                    apiName,
                    0,
                    errorMsg
                )
            )
        } finally {
            // Runs after success, error codes and caught exceptions alike, so with the defaults
            // the loading view is hidden even though it was never shown.
            if (hideLoading) {
                baseViewModel.hideLoadingView()
            }
            baseViewModel.completeResponse.emit(CompleteResponse(apiName))
        }
    }
}
