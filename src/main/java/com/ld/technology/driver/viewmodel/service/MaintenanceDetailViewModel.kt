package com.ld.technology.driver.viewmodel.service

import android.net.ParseException
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.MaintenancePhotoListBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.ServiceApi
import com.ld.technology.driver.viewmodel.BaseViewModel
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONException

fun MaintenanceDetailViewModel.photoFlow(apiName: String = "", showLoading: Boolean = false, hideLoading: Boolean = true): Flow<HttpSuccessResponse<MaintenancePhotoListBean>> =
    flow {
        try {
            if (showLoading) {
                showLoadingView()
            }
            val api = LDClient.retrofit.create(ServiceApi::class.java)
            // Photo category sent to the server: 1 maintenance, 2 repair, 3 anything else
            val type = when (pageType) {
                "保养" -> {
                    1
                }
                "维修" -> {
                    2
                }
                else -> {
                    3
                }
            }

            val result = api.getMaintenancePhoto(id, type)
            if (result.code == 200) {
                // At most one value is emitted, and only for code 200.
                emit(
                    HttpSuccessResponse(
                        data = result.data,
                        msg = result.msg
                    )
                )
            } else if (result.code == 403) {
                // A 403 emits no data and no error response; the caller sees only the completion
                // event.
                LocalEventBus.postEvent(EventItem("login_again"))
            } else {
                errorResponse.emit(ErrorResponse(apiName, result.code, result.msg, result.data))
            }
        } catch (e: Exception) {
            // Any exception type not listed gets the generic connection message.
            val eMsg = when (e) {
                is UnknownHostException -> "~网络错误,请重试~"
                is SocketTimeoutException -> "~请求网络超时,请重试~"
                is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                else -> "~连接异常,请重试~"
            }
            errorResponse.emit(ErrorResponse(apiName, msg = eMsg))
        } finally {
            // Runs on every path, including a 403 and caught failures, so the completion event is
            // always sent once the request ends.
            if (hideLoading) {
                hideLoadingView()
            }
            completeResponse.emit(CompleteResponse(apiName))
        }
    }
        .catch {
            // Reached only for exceptions escaping the block above, such as one thrown while
            // emitting the error or completion events.
            errorResponse.emit(ErrorResponse(apiName, msg = "~连接异常,请重试~"))
        }
        .flowOn(Dispatchers.IO)
