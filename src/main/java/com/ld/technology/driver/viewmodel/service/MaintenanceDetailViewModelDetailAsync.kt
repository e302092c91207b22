/*
 * Builds a cold flow that fetches one detail record for the view model's id and emits it only when
 * the response code is 200. The endpoint is picked by pageType. Other codes and request failures
 * go to the view model's shared errorResponse stream, while a 403 posts a login_again event
 * instead. Each run ends by hiding the loading view and emitting on completeResponse. Nothing runs
 * until the flow is collected.
 */
package com.ld.technology.driver.viewmodel.service

import android.net.ParseException
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.MaintenanceDetailBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.ServiceApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal fun MaintenanceDetailViewModel.detailAsync(): Flow<HttpSuccessResponse<MaintenanceDetailBean>> {
    // This call never shows the loading view but always hides it.
    val apiName: String = ""
    return flow<HttpSuccessResponse<MaintenanceDetailBean>> {
        try {
            val service = LDClient.retrofit.create(ServiceApi::class.java)
            // pageType must equal one of the two literals exactly, and any other value falls
            // through to the major-repair endpoint.
            val response = when (pageType) {
                "保养" -> {
                    service.getMaintenanceDetail(id)
                }

                "维修" -> {
                    service.getRepairDetail(id)
                }

                else -> {
                    service.getMajorRepairDetail(id)
                }
            }
            // This checks the code field of the response body, not an HTTP status.
            when (response.code) {
                200 -> {
                    emit(HttpSuccessResponse(response.data, response.msg))
                }

                // A 403 emits neither data nor an error, so collectors only see completion.
                403 -> {
                    LocalEventBus.postEvent(EventItem("login_again"))
                }

                else -> {
                    errorResponse.emit(ErrorResponse(apiName, response.code, response.msg, response.data))
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that it reaches the caller instead of being reported as
            // a connection error.
            if (e is CancellationException) throw e
            if (e is UnknownHostException) {
                errorResponse.emit(ErrorResponse(apiName, 0, "~网络错误,请重试~", null))
            } else if (e is SocketTimeoutException) {
                errorResponse.emit(ErrorResponse(apiName, 0, "~请求网络超时,请重试~", null))
            } else if (e is JsonParseException || e is ParseException || e is JSONException) {
                errorResponse.emit(ErrorResponse(apiName, 0, "~数据解析错误~", null))
            } else {
                errorResponse.emit(ErrorResponse(apiName, 0, "~连接异常,请重试~", null))
            }
        } finally {
            // This block runs after success, error and 403 alike, so completion is signalled once
            // per collection.
            hideLoadingView()
            completeResponse.emit(CompleteResponse(apiName))
        }
    }.catch {
        errorResponse.emit(ErrorResponse(apiName, 0, "~连接异常,请重试~", null))
    }.flowOn(Dispatchers.IO)
}
