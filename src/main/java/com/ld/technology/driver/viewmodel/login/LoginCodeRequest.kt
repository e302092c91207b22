/*
 * Requests a login code for the view model's phone number and routes the result. A 200 goes to the
 * receiving collector, a 403 posts a login_again event, and other codes or thrown exceptions go to
 * the model's errorResponse. The loading view is optionally shown first and hidden at the end, and
 * a CompleteResponse for apiName is emitted from the finally block.
 */
package com.ld.technology.driver.viewmodel.login

import android.net.ParseException
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.LoginApi
import com.ld.technology.driver.viewmodel.BaseViewModel
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException

internal suspend fun FlowCollector<HttpSuccessResponse<Any>>.loginCodeRequest(
    showLoading: Boolean,
    model: BaseViewModel,
    apiName: String,
    hideLoading: Boolean,
    viewModel: LoginViewModel
){
    try {
        if (showLoading) {
            model.showLoadingView()
        }
        // A new LoginApi proxy is created from the shared Retrofit instance on each call.
        val loginApi = LDClient.retrofit.create(LoginApi::class.java)
        val response = loginApi.getLoginCode(viewModel.phoneNo)
        // Any code other than 200 or 403 becomes an ErrorResponse; for example, a 500 carries
        // apiName, 500, msg and data.
        when (response.code) {
            200 -> emit(HttpSuccessResponse(response.data, response.msg))
            // Session is no longer valid, the user has to log in again
            403 -> LocalEventBus.postEvent(EventItem("login_again"))
            else -> {
                model.errorResponse.emit(
                    ErrorResponse(
                        apiName,
                        response.code,
                        response.msg,
                        response.data
                    )
                )
            }
        }
    } catch (e: Exception) {
        // Cancellation is rethrown rather than reported as an error, and the finally block still
        // runs.
        if (e is CancellationException) throw e
        // Any exception type not listed here gets the generic connection message.
        val msg = when (e) {
            is UnknownHostException -> "~网络错误,请重试~"

            is SocketTimeoutException -> "~请求网络超时,请重试~"

            is ParseException,
            is JsonParseException,
            is JSONException -> "~数据解析错误~"

            else -> "~连接异常,请重试~"
        }
        model.errorResponse.emit(
            ErrorResponse(
                errorMsg = msg,
                apiName = apiName
            )
        )
    }finally {
        // hideLoading is independent of showLoading, so the two flags may differ.
        if (hideLoading) {
            model.hideLoadingView()
        }
        // This is emitted on every path, including the 403 branch, which emits nothing else.
        model.completeResponse.emit(
            CompleteResponse(
                apiName
            )
        )
    }
}
