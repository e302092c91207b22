/*
 * Fetches the maintenance opinion list for the view model's `id` as a cold flow that runs on the
 * IO dispatcher. Only code 200 emits a value to the collector. Code 403 posts a re-login event,
 * and other failures go to the view model's shared `errorResponse`. Each run then hides loading
 * and emits on `completeResponse`.
 */
package com.ld.technology.driver.viewmodel.service

import android.net.ParseException

import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.MaintenanceOpinionBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.ServiceApi

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.ArrayList

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import org.json.JSONException

/**
 * 公用异步状态封装之异步fun:
 */
internal fun MaintenanceDetailViewModel.opinionAsync(): Flow<HttpSuccessResponse<ArrayList<MaintenanceOpinionBean>>> =
    flow {
        try {
            // The request is made each time the flow is collected. `pageType` "保养" sends 1, "维修"
            // sends 2, and any other value sends 3.
            val bean = LDClient.retrofit.create(ServiceApi::class.java)
                .getMaintenanceOpinionList(
                    id,
                    when (pageType) {
                        "保养" -> 1
                        "维修" -> 2
                        else -> 3
                    }
                )
            // Only this branch emits to the returned flow, so after a 403 or an error the
            // collector receives no value.
            if (bean.code == 200) {
                emit(
                    HttpSuccessResponse<ArrayList<MaintenanceOpinionBean>>(
                        bean.data, bean.msg
                    )
                )
            } else if (bean.code == 403) {
                // Nothing is emitted on 403, not even an `ErrorResponse`; handling is left to
                // listeners of the "login_again" event.
                LocalEventBus.postEvent(EventItem("login_again"))
            } else {
                // Server failures keep the server's code, message and data, so code 500 yields
                // `ErrorResponse("", 500, msg, data)`.
                errorResponse.emit(
                    ErrorResponse(
                        "",
                        bean.code,
                        bean.msg,
                        bean.data
                    )
                )
            }
        } catch (e: Exception) {
            // Rethrowing keeps collector cancellation from being reported as a "连接异常" error.
            if (e is CancellationException) throw e
            //外层try-catch主要用于处理flow函数体内抛出的异常
            errorResponse.emit(
                ErrorResponse(
                    "",
                    0,
                    if (e is UnknownHostException) "~网络错误,请重试~"
                    else if (e is SocketTimeoutException) "~请求网络超时,请重试~"
                    else if (e is JsonParseException || e is ParseException
                        || e is JSONException
                    ) "~数据解析错误~"
                    else "~连接异常,请重试~",
                    null
                )
            )
        } finally {
            //加载结束
            // Runs on every path, including 403 and errors, even though the loading view is never
            // shown.
            hideLoadingView()
            // Completion is emitted after success, 403 and caught exceptions alike.
            completeResponse.emit(CompleteResponse(""))
        }
    }.catch { //网络请求异常为最后防线
        //异常捕获
        //错误回调
        errorResponse.emit(
            ErrorResponse(
                "",
                0,
                "~连接异常,请重试~",
                null
            )
        )
    }.flowOn(Dispatchers.IO)
