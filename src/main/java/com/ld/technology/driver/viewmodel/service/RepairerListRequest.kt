/*
 * Fetches the repairer drop-down list through a Retrofit ServiceApi and routes the result: data
 * goes to the flow collector on code 200, a re-login event is posted on 403, and an ErrorResponse
 * is emitted for other codes or on exceptions. The class and the extension function below take the
 * same steps; the extension runs directly on the collector inside a flow builder. In both, a
 * finally block hides the loading view if asked and emits a CompleteResponse.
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

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONException
import java.util.ArrayList

/**
 * 获取维修人员列表请求。
 *
 * 功能：
 * - 发起接口并统一处理业务码分支
 * - 捕获异常并转换成友好提示
 * - 在成功/失败/完成阶段回传状态
 *
 * @param showLoading 开始时是否展示 Loading
 * @param hideLoading 完成时是否隐藏 Loading
 */
class RepairerListRequest(
    private val showLoading: Boolean,
    private val viewModel: BaseViewModel,
    private val apiName: String,
    private val hideLoading: Boolean
) {
    /**
     * Order per call: optional loading view, request, branch on result.code, then finally. Only
     * code 200 emits to the collector, so after a 403, another code or an exception the flow ends
     * without a data item.
     */
    suspend fun collect(collector: FlowCollector<HttpSuccessResponse<ArrayList<TextValueBean>>>) {
        try {
            if (showLoading)
                viewModel.showLoadingView()

            // A new service proxy is created from the shared Retrofit instance on every call.
            val serviceApi = LDClient.retrofit.create(ServiceApi::class.java)
            val result = serviceApi.getRepairerDropBox()
            // Branches on the code field of the returned object; e.g. code 500 falls to else and
            // is passed on with its msg and data.
            when (result.code) {
                200 -> {
                    collector.emit(HttpSuccessResponse(result.data, result.msg))
                }

                403 -> {
                    // On 403 nothing goes to the collector or errorResponse; only the global event
                    // is posted, and finally still runs.
                    LocalEventBus.postEvent(EventItem("login_again"))
                }

                else -> {
                    viewModel.errorResponse.emit(ErrorResponse(apiName, result.code, result.msg, result.data))
                }
            }
        } catch (e: Exception) {
            // Rethrowing keeps coroutine cancellation intact instead of reporting it as a
            // connection error.
            if (e is CancellationException) throw e
            // The first matching type wins; e.g. a SocketTimeoutException gets the timeout text,
            // while an exception of an unlisted type gets the generic connection text.
            val errorMessage = when (e) {
                is UnknownHostException -> "~网络错误,请重试~"
                is SocketTimeoutException -> "~请求网络超时,请重试~"
                is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                else -> "~连接异常,请重试~"
            }
            // Only apiName and the message are set; code and data keep ErrorResponse's defaults.
            viewModel.errorResponse.emit(ErrorResponse(apiName, errorMsg = errorMessage))
        } finally {
            // Runs after success, business errors and exceptions alike; hideLoading is independent
            // of showLoading.
            if (hideLoading)
                viewModel.hideLoadingView()
            viewModel.completeResponse.emit(CompleteResponse(apiName))
        }
    }
}

/**
 * Same steps as RepairerListRequest.collect, with the receiver's own emit used for the data item;
 * keep both copies in step when changing either.
 */
suspend fun FlowCollector<HttpSuccessResponse<ArrayList<TextValueBean>>>.repairerListRequest(
    showLoading: Boolean, model: BaseViewModel, apiName: String, hideLoading: Boolean
) {
    try {
        if (showLoading) model.showLoadingView()
        val api = LDClient.retrofit.create(ServiceApi::class.java)
        val result = api.getRepairerDropBox()
        when (result.code) {
            200 -> {
                emit(HttpSuccessResponse(result.data, result.msg))
            }

            // the session is no longer valid, ask the user to log in again
            403 -> {
                LocalEventBus.postEvent(EventItem("login_again"))
            }

            else -> {
                model.errorResponse.emit(
                    ErrorResponse(apiName, result.code, result.msg, result.data)
                )
            }
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        val des = when (e) {
            is UnknownHostException -> "~网络错误,请重试~"
            is SocketTimeoutException -> "~请求网络超时,请重试~"
            is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
            else -> "~连接异常,请重试~"
        }
        model.errorResponse.emit(
            ErrorResponse(apiName, errorMsg = des)
        )
    } finally {
        if (hideLoading) model.hideLoadingView()
        model.completeResponse.emit(CompleteResponse(apiName))
    }
}
