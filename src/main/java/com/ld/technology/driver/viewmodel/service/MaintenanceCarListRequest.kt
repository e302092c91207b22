/*
 * Fetches the maintenance car list through ServiceApi and sends the outcome to different places. A
 * successful response goes to this collector. A 403 code posts a login event on the local bus. Any
 * other code, or any thrown exception, goes to the view model's errorResponse flow. The loading
 * view is shown first if showLoading is set. The finally block hides it if hideLoading is set, and
 * emits completeResponse for apiName after every path.
 */
package com.ld.technology.driver.viewmodel.service

import android.net.ParseException

import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.MaintenanceCarListBean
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

suspend inline fun FlowCollector<HttpSuccessResponse<MaintenanceCarListBean>>.maintenanceCarListRequest(
    showLoading: Boolean,
    model: BaseViewModel,
    apiName: String,
    hideLoading: Boolean
) {
    // All work sits inside try, so a 200, a 403, an error code or an exception each reach the same
    // finally block.
    try {
        if (showLoading) {
            model.showLoadingView()
        }
        val service = LDClient.retrofit.create(ServiceApi::class.java)
        val baseResponse = service.getMaintenanceCarList()
        if (baseResponse.code == 200) {
            this.emit(HttpSuccessResponse(baseResponse.data, baseResponse.msg))
        } else if (baseResponse.code == 403) {
            // Session is no longer valid: ask the user to log in again
            LocalEventBus.postEvent(EventItem("login_again"))
        } else {
            // An error code is passed on with the server's code, msg and data, tagged with
            // apiName.
            model.errorResponse.emit(
                ErrorResponse(
                    apiName, baseResponse.code,
                    baseResponse.msg, baseResponse.data
                )
            )
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops instead of the cancellation being
        // reported as a connection error.
        if (e is CancellationException) throw e
        // Picks a fixed message by exception type. Gson, Android and org.json parse failures share
        // one message, and any other exception gets the generic one.
        var errorMsg = when (e) {
            is UnknownHostException -> "~网络错误,请重试~"
            is SocketTimeoutException -> "~请求网络超时,请重试~"
            is JsonParseException,
            is ParseException,
            is JSONException,
            -> "~数据解析错误~"
            else -> "~连接异常,请重试~"
        }
        model.errorResponse.emit(ErrorResponse(apiName, errorMsg = errorMsg))
    } finally {
        if (hideLoading) {
            model.hideLoadingView()
        }
        // This is also emitted after the 403 branch, which emits no error.
        model.completeResponse.emit(CompleteResponse(apiName))
    }
}
