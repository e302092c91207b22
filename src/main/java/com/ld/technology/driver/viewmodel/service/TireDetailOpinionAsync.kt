/*
 * Wraps one request for the opinion list of the view model's id in a cold flow that runs on the IO
 * dispatcher. A 200 reply is emitted to the collector, a 403 posts a login_again event, and other
 * codes and failed requests become an ErrorResponse pushed to the view model's errorResponse.
 * After the attempt the loading view is hidden and a CompleteResponse is sent, so the UI can treat
 * that as the end of the call.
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONException

//获取维修意见列表
internal class TireDetailOpinionAsync(private val model: TireDetailViewModel)  {

    /**
     * Nothing runs until the flow is collected, and each collection sends a new request; at most
     * one value is emitted, none on 403 or error.
     */
    operator fun invoke(): Flow<HttpSuccessResponse<ArrayList<MaintenanceOpinionBean>>> {
        return flow {
            try {
                val responseData = LDClient.retrofit
                    .create(ServiceApi::class.java)
                    .getMaintenanceOpinionList(model.id, 4)
                if (responseData.code == 200) {
                    emit(HttpSuccessResponse(responseData.data, responseData.msg))
                } else if (responseData.code == 403){
                    LocalEventBus.postEvent(EventItem("login_again"))
                } else {
                    model.errorResponse.emit(
                        ErrorResponse(
                            "", responseData.code, responseData.msg,
                            responseData.data
                        )
                    )
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine stops instead of reporting a network
                // error.
                if (e is CancellationException) throw e
                val errorMsg = when (e) {
                    is UnknownHostException -> "~网络错误,请重试~"
                    is SocketTimeoutException -> "~请求网络超时,请重试~"
                    is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                    else -> "~连接异常,请重试~"
                }
                model.errorResponse.emit(ErrorResponse("", errorMsg = errorMsg))
            } finally {
                // Reached on success, server error and caught exception alike.
                model.hideLoadingView()
                model.completeResponse.emit(CompleteResponse(""))
            }
        }.catch {
            // Handles exceptions that escape the block, such as ones thrown in the finally steps,
            // with the generic connection message.
            model.errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
        }.flowOn(Dispatchers.IO)
    }

}
