/*
 * Validates and submits a work-order form held in mutable view-model state, and reports results
 * through the response flows inherited from BaseViewModel. The screen fills params before calling
 * submit. submit checks three required fields, then sends params through WorkOrderApi inside a
 * flow that runs on Dispatchers.IO. A successful result goes to successResponse and failures go to
 * errorResponse. A 403 posts a login_again event to LocalEventBus, and every request attempt ends
 * with completeResponse.
 */
package com.ld.technology.driver.viewmodel.workorder

import android.net.ParseException
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.WorkOrderObjectBean
import com.ld.technology.driver.model.WorkOrderSubmitParams
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.net.api.WorkOrderApi
import com.ld.technology.driver.viewmodel.BaseViewModel

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import org.json.JSONException

class WorkOrderViewModel : BaseViewModel() {
    /**
     * submit requires orderNum, workOrderObject and workOrderContext to be non-empty, and reads
     * this object when the flow body runs.
     */
    var params = WorkOrderSubmitParams()
    var photoItems: MutableList<String> = mutableListOf("maintenance_upload_item")
    /**
     * Three fixed choices, each pairing a display label with a code string from "1" to "3".
     */
    var objectItems = arrayListOf(
        WorkOrderObjectBean("托运方", "1"),
        WorkOrderObjectBean("网络货运平台", "2"),
        WorkOrderObjectBean("能源平台", "3"),
    )
    var objectShowText = ""


    fun submit() {
        viewModelScope.launch {
            // The checks run in order, and only the first empty field is reported; no loading view
            // or request happens in that case.
            if (params.orderNum.isEmpty()) {
                errorResponse.emit(ErrorResponse(errorMsg = "请选择订单"))
                return@launch
            }
            if (params.workOrderObject.isEmpty()) {
                errorResponse.emit(ErrorResponse(errorMsg = "请选择对象"))
                return@launch
            }
            if (params.workOrderContext.isEmpty()) {
                errorResponse.emit(ErrorResponse(errorMsg = "请输入内容"))
                return@launch
            }
            // flowOn(Dispatchers.IO) below moves this whole block, including the network call and
            // the emits to the shared flows, off the collector's dispatcher.
            flow {
                try {
                    showLoadingView()
                    val result = LDClient.retrofit.create(WorkOrderApi::class.java)
                        .submitWorkOrder(params)
                    // Only a 200 emits downstream; a 403 or any other code emits nothing, so
                    // collect never runs for them.
                    when (result.code) {
                        200 -> {
                            emit(HttpSuccessResponse(result.data, result.msg))
                        }
                        403 -> {
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }
                        else -> {
                            errorResponse.emit(
                                ErrorResponse(
                                    "",
                                    result.code,
                                    result.msg,
                                    result.data
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Rethrown so that coroutine cancellation is not reported as a connection
                    // error; the finally block still runs.
                    if (e is CancellationException) throw e
                    val errorText = when (e) {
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
                    errorResponse.emit(ErrorResponse("", errorMsg = errorText))
                } finally {
                    // This runs on success, on error and on cancellation alike, so the loading
                    // view is always hidden and listeners get a completion signal.
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch { e ->
                errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO).collect {
                // The response data and msg are dropped here; only a bare SuccessResponse is
                // signalled.
                successResponse.emit(SuccessResponse())
            }
        }
    }
}
