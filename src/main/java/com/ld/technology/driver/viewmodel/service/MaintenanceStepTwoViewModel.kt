/*
 * Submits the second step of a service form by sending the shared params object to one of three
 * ServiceApi edit calls, chosen by pageType. The request runs inside a flow on the IO dispatcher.
 * Only an HTTP 200 result is emitted downstream, where the collector turns it into a fixed success
 * message. A 403 result posts a login_again event, and every other outcome becomes an
 * ErrorResponse. Callers fill params and set pageType before calling submit.
 */
package com.ld.technology.driver.viewmodel.service

import android.net.ParseException
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.MaintenanceStepTwoParams
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.net.api.ServiceApi
import com.ld.technology.driver.viewmodel.BaseViewModel
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONException

class MaintenanceStepTwoViewModel : BaseViewModel() {
    val params = MaintenanceStepTwoParams()
    var photoItems: MutableList<String> = ArrayList()

    var pageType = "保养"

    fun submit() {
        viewModelScope.launch {
            loadingResponse.emit(true)
            flow {
                try {
                    LDClient.retrofit.create(ServiceApi::class.java).run {
                        // "保养" calls maintainStepTwoEdit and "维修" calls repairStepTwoEdit; any
                        // other value, including an unexpected one, falls through to
                        // majorRepairStepTwoEdit.
                        val result = when (pageType) {
                            "保养" -> maintainStepTwoEdit(params)
                            "维修" -> repairStepTwoEdit(params)
                            else -> majorRepairStepTwoEdit(params)
                        }
                        when (result.code) {
                            HttpURLConnection.HTTP_OK -> {
                                emit(HttpSuccessResponse(result.data, result.msg))
                            }
                            // Nothing is emitted here, so the collector never reports success.
                            HttpURLConnection.HTTP_FORBIDDEN -> {
                                //需要重新登录
                                LocalEventBus.postEvent(EventItem("login_again"))
                            }
                            else -> errorResponse.emit(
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
                    // Rethrowing keeps coroutine cancellation working; otherwise a cancelled
                    // request would be reported as a connection error.
                    if (e is CancellationException) throw e
                    // Code 0 marks a failure that has no server reply. The message depends on the
                    // exception type; for example, a SocketTimeoutException gives the timeout
                    // text.
                    errorResponse.emit(
                        ErrorResponse(
                            "",
                            0,
                            when (e) {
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
                        )
                    )
                } finally {
                    // Runs on every path, including cancellation, so the loading state set at the
                    // start is always cleared.
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                // Only throwables that escape the try block reach here, such as ones thrown by the
                // finally steps.
                errorResponse.emit(ErrorResponse("", 0, "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO)
                .collect {
                    // The reply's data is discarded, so every 200 reply shows the same message.
                    successResponse.emit(SuccessResponse(msg = "申请成功"))
                }
        }
    }
}
