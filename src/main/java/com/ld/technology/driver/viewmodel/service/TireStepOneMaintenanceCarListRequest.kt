/*
 * Runs the vehicle-list request and routes its outcome. Code 200 goes to the collector, 403 posts
 * a login_again event, and other codes or thrown exceptions go to errorResponse. Showing and
 * hiding the loading view are each optional. completeResponse is emitted in finally on every exit,
 * cancellation included.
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

internal class TireStepOneMaintenanceCarListRequest(private val showLoading: Boolean, private val model: BaseViewModel,private val apiName: String, private val hideLoading: Boolean) {
    suspend operator fun invoke(collector: FlowCollector<HttpSuccessResponse<MaintenanceCarListBean>>) {
        try {
            if (showLoading) {
                model.showLoadingView()
            }
            // A new ServiceApi proxy is created from the shared retrofit instance on each call.
            val api = LDClient.retrofit.create(ServiceApi::class.java)
            val result = api.getMaintenanceCarList()
            when (result.code) {
                200 -> {
                    // Only data and msg are passed on. The collector's emit runs inside this try,
                    // so its exceptions are also reported as errors here.
                    collector.emit(HttpSuccessResponse(result.data, result.msg))
                }
                403 -> {
                    LocalEventBus.postEvent(EventItem("login_again"))
                }
                else -> {
                    model.errorResponse.emit(ErrorResponse(apiName, result.code, result.msg, result.data))
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as a
            // network error.
            if (e is CancellationException) throw e
            // The exception type picks a fixed message, and any unmatched type falls to the else
            // message.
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
            model.errorResponse.emit(ErrorResponse(apiName, errorMsg = msg))
        } finally {
            if (hideLoading) {
                model.hideLoadingView()
            }
            // This runs after the optional hide, even when an error was reported just before.
            model.completeResponse.emit(CompleteResponse(apiName))
        }
    }
}
