/*
 * Builds, in the caller's coroutine scope, a deferred cold flow that fetches maintenance photos
 * for the view model's id with the argument 4. A 200 result is emitted downstream, a 403 posts a
 * login_again event, and any other code or thrown exception is sent to the view model's
 * errorResponse. After each attempt, the loading view is hidden and a CompleteResponse is emitted.
 */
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
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONException

/**
 * The async block only builds the flow, so awaiting the Deferred returns the Flow without making
 * the request; the request runs on each collection.
 */
internal fun CoroutineScope.photoAsync(viewModel: TireDetailViewModel) = async {
    val apiName = ""
    val photos: Flow<HttpSuccessResponse<MaintenancePhotoListBean>> =
        flow<HttpSuccessResponse<MaintenancePhotoListBean>> {
            try {
                // This call never shows the loading view, but the finally block always hides it.
                val result = LDClient.retrofit.create(ServiceApi::class.java).getMaintenancePhoto(viewModel.id, 4)
                when (result.code) {
                    200 -> {
                        emit(HttpSuccessResponse(result.data, result.msg))
                    }

                    // 403: the user has to log in again
                    403 -> {
                        LocalEventBus.postEvent(EventItem("login_again"))
                    }

                    else -> {
                        viewModel.errorResponse.emit(
                            ErrorResponse(
                                apiName,
                                result.code,
                                result.msg,
                                result.data
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine can stop instead of being reported as
                // a connection error.
                if (e is CancellationException) throw e
                // Unknown host, timeout and the three parse exception types each get their own
                // message, and every other exception takes the last branch.
                val msg = when (e) {
                    is UnknownHostException -> "~\u7f51\u7edc\u9519\u8bef,\u8bf7\u91cd\u8bd5~"
                    is SocketTimeoutException -> "~\u8bf7\u6c42\u7f51\u7edc\u8d85\u65f6,\u8bf7\u91cd\u8bd5~"
                    is JsonParseException, is ParseException, is JSONException -> "~\u6570\u636e\u89e3\u6790\u9519\u8bef~"
                    else -> "~\u8fde\u63a5\u5f02\u5e38,\u8bf7\u91cd\u8bd5~"
                }
                viewModel.errorResponse.emit(ErrorResponse(apiName, errorMsg = msg))
            } finally {
                viewModel.hideLoadingView()
                viewModel.completeResponse.emit(CompleteResponse(apiName))
            }
        }.catch {
            viewModel.errorResponse.emit(ErrorResponse(apiName, errorMsg = "~\u8fde\u63a5\u5f02\u5e38,\u8bf7\u91cd\u8bd5~"))
        }.flowOn(Dispatchers.IO)
    photos
}
