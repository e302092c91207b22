/*
 * Fetches the repairer bank list for an id through ServiceApi and sends the outcome to one of
 * three places: a 200 result goes to the receiving FlowCollector, a 403 posts a login_again event
 * on LocalEventBus, and other codes or thrown exceptions go to the view model's errorResponse. The
 * same sequence appears as two extension functions and as an invoke operator on
 * RepairerBankListRequest. Showing and hiding the loading view are separate flags, and a
 * CompleteResponse is emitted for apiName after every outcome.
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

/**
 * Parameters come in the order viewModel, loading, apiName, hide, id; requestRepairerBankList
 * takes loading before viewModel, so positional calls to the two functions are not
 * interchangeable.
 */
suspend fun FlowCollector<HttpSuccessResponse<ArrayList<TextValueBean>>>.repairerBankListRequest(viewModel : BaseViewModel, loading : Boolean, apiName : String, hide:Boolean,  id : String) {
    try {
        if (loading){
            viewModel.showLoadingView()
        }
        val api = LDClient.retrofit.create(
            ServiceApi::class.java
        )
        val result = api.getRepairerBankList(id)
        // A 403 emits nothing to the collector or to errorResponse, so observers see only the
        // login event and the final CompleteResponse.
        when (result.code) {
            200 -> {
                emit(HttpSuccessResponse(result.data, result.msg))
            }
            403->{
                LocalEventBus.postEvent(EventItem("login_again"))
            }
            else -> {
                viewModel.errorResponse.emit(ErrorResponse(apiName, result.code, result.msg, result.data))
            }
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine still stops; without this a cancelled request
        // would be reported as a connection error.
        if (e is CancellationException) throw e
        // The message depends on the exception type: a SocketTimeoutException, for example, picks
        // the timeout text, and any type not listed falls to the generic connection text.
        viewModel.errorResponse.emit(ErrorResponse(apiName, errorMsg = when (e) {
            is UnknownHostException -> {//请求失败，网络错误
                "~网络错误,请重试~"
            }
            is SocketTimeoutException -> {//请求超时，网络连接错误
                "~请求网络超时,请重试~"
            }
            is JsonParseException, is ParseException, is JSONException -> {//解析错误
                "~数据解析错误~"
            }
            else -> {
                "~连接异常,请重试~"

            }
        }))
    } finally {
        // Runs on success, on a reported error and on a rethrown cancellation; with loading true
        // and hide false, the loading view stays visible after return.
        if (hide){
            viewModel.hideLoadingView()
        }
        viewModel.completeResponse.emit(CompleteResponse(apiName))
    }
}

/**
 * Holds the request arguments as fields; invoke is a member extension, so it can be called on a
 * collector only where an instance is in scope as receiver, for example inside with(request).
 */
internal class RepairerBankListRequest(
    private val showLoading: Boolean, private val model: BaseViewModel,
    private val apiName: String, private val hideLoading: Boolean, private val id: String
) {
    suspend operator fun FlowCollector<HttpSuccessResponse<ArrayList<TextValueBean>>>.invoke() {
        try {
            if (showLoading) model.showLoadingView()
            val api = LDClient.retrofit.create(ServiceApi::class.java)
            val result = api.getRepairerBankList(id)
            when (result.code) {
                200 -> emit(HttpSuccessResponse(result.data, result.msg))
                // 403: the session is no longer valid, ask for a new login
                403 -> LocalEventBus.postEvent(EventItem("login_again"))
                else -> model.errorResponse.emit(ErrorResponse(apiName, result.code, result.msg, result.data))
            }
        } catch (e: Exception) {
            // Same cancellation rule as the top-level function: rethrow before any mapping to a
            // message.
            if (e is CancellationException) throw e
            val tips = when (e) {
                is UnknownHostException -> "~\u7f51\u7edc\u9519\u8bef,\u8bf7\u91cd\u8bd5~"
                is SocketTimeoutException -> "~\u8bf7\u6c42\u7f51\u7edc\u8d85\u65f6,\u8bf7\u91cd\u8bd5~"
                is JsonParseException,
                is ParseException,
                is JSONException -> "~\u6570\u636e\u89e3\u6790\u9519\u8bef~"
                else -> "~\u8fde\u63a5\u5f02\u5e38,\u8bf7\u91cd\u8bd5~"
            }
            model.errorResponse.emit(ErrorResponse(apiName, errorMsg = tips))
        } finally {
            if (hideLoading) model.hideLoadingView()
            // Emitted last, after the optional hide, for every outcome.
            model.completeResponse.emit(CompleteResponse(apiName))
        }
    }
}

internal suspend fun FlowCollector<HttpSuccessResponse<ArrayList<TextValueBean>>>.requestRepairerBankList(
    loading: Boolean,
    viewModel: BaseViewModel,
    apiName: String,
    hideView: Boolean,
    id: String
) {
    try {
        if (loading) {
            viewModel.showLoadingView()
        }
        val service = LDClient.retrofit.create(ServiceApi::class.java)
        val response = service.getRepairerBankList(id)
        when (response.code) {
            200 -> {
                emit(HttpSuccessResponse(response.data, response.msg))
            }

            // Session is no longer valid; ask the user to log in again
            403 -> LocalEventBus.postEvent(EventItem("login_again"))
            else -> viewModel.errorResponse.emit(
                ErrorResponse(
                    apiName,
                    response.code,
                    response.msg,
                    response.data
                )
            )
        }
    } catch (e: Exception) {
        // Rethrown so that cancellation is not reported as an error.
        if (e is CancellationException) throw e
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
        viewModel.errorResponse.emit(ErrorResponse(apiName, errorMsg = msg))
    } finally {
        if (hideView) {
            viewModel.hideLoadingView()
        }
        // A CompleteResponse for apiName follows every path, including 403 and exceptions.
        viewModel.completeResponse.emit(CompleteResponse(apiName))
    }
}
