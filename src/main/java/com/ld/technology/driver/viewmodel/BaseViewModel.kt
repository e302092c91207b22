/*
 * Turns a suspending API call into a cold Flow that runs only when collected: code 200 is emitted
 * downstream as HttpSuccessResponse, 403 posts a login_again event, and other codes or thrown
 * exceptions go to errorResponse. Loading, error and completion signals travel on shared flows
 * that observers collect separately. The reified overload builds a service for A from
 * LDClient.retrofit and delegates to the first overload.
 */
package com.ld.technology.driver.viewmodel

import android.net.ParseException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.SuccessResponse
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException

const val SUCCESS_RESPONSE_OK = "success_response_ok"

open class BaseViewModel : ViewModel() {
    /**
     * These shared flows have no replay or buffer, so an event emitted while nothing collects is
     * lost, and emit suspends until current collectors take it.
     */
    val successResponse = MutableSharedFlow<SuccessResponse>()
    val errorResponse = MutableSharedFlow<ErrorResponse>()
    val completeResponse = MutableSharedFlow<CompleteResponse>()
    val loadingResponse = MutableSharedFlow<Boolean>()

    /**
     * 显示加载框
     */
    fun showLoadingView() {
        // The emit is launched in viewModelScope, so callers need not suspend.
        viewModelScope.launch {
            loadingResponse.emit(true)
        }
    }

    /**
     * 隐藏加载框
     */
    fun hideLoadingView() {
        viewModelScope.launch {
            loadingResponse.emit(false)
        }
    }

    /**
     * 统一处理[Flow]请求结果，包括服务器返回结果，本地异常信息等
     */
    suspend fun <T> launchRequest(
        //接口名称
        apiName:String="",
        //是否显示加载框
        showLoading: Boolean = false,
        //是否隐藏加载框
        hideLoading: Boolean = true,
        //服务器返回的数据本身
        block: suspend () -> BaseResult<T>
    ): Flow<HttpSuccessResponse<T>> {
        return flow<HttpSuccessResponse<T>> {
            // Set before emitting downstream, so an exception thrown by the collector is rethrown
            // rather than reported as a request error.
            var emitting = false
            try {
                if (showLoading) showLoadingView()
                val result = block.invoke()
                // For example, code 200 sends data and msg downstream, 403 sends nothing
                // downstream and no ErrorResponse, and 500 goes to errorResponse with its code,
                // msg and data.
                when (result.code) {
                    200 -> {
                        emitting = true
                        emit(HttpSuccessResponse(result.data, result.msg))
                    }
                    403->{
                        LocalEventBus.postEvent(EventItem("login_again"))
                    }
                    else -> {
                        errorResponse.emit(
                            ErrorResponse(apiName, result.code, result.msg, result.data)
                        )
                    }
                }
            } catch (e: Exception) {
                if (e is CancellationException || emitting) throw e
                val errorMsg = when (e) {
                    is UnknownHostException -> "~\u7f51\u7edc\u9519\u8bef,\u8bf7\u91cd\u8bd5~"
                    is SocketTimeoutException -> "~\u8bf7\u6c42\u7f51\u7edc\u8d85\u65f6,\u8bf7\u91cd\u8bd5~"
                    is JsonParseException, is ParseException, is JSONException -> "~\u6570\u636e\u89e3\u6790\u9519\u8bef~"
                    else -> "~\u8fde\u63a5\u5f02\u5e38,\u8bf7\u91cd\u8bd5~"
                }
                errorResponse.emit(
                    ErrorResponse(apiName=apiName,errorMsg = errorMsg)

                )
            } finally {
                // Runs for every outcome, including 403 and error codes, so each collection ends
                // with a CompleteResponse for apiName.
                if (hideLoading) hideLoadingView()
                completeResponse.emit(CompleteResponse(apiName))
            }
        }.catch {
            // Reports anything that escapes the flow body, such as a failure inside finally, with
            // the same generic message as the else branch.
            errorResponse.emit(
                ErrorResponse(apiName=apiName,errorMsg = "~\u8fde\u63a5\u5f02\u5e38,\u8bf7\u91cd\u8bd5~")
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 同上，[block] 以 Retrofit 接口 [A] 为接收者（不写类型参数的调用仍走上面的方法）
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @kotlin.internal.LowPriorityInOverloadResolution
    suspend inline fun <reified A : Any, T> launchRequest(
        apiName: String = "",
        showLoading: Boolean = false,
        hideLoading: Boolean = true,
        crossinline block: suspend A.() -> BaseResult<T>
    ): Flow<HttpSuccessResponse<T>> = launchRequest<T>(apiName, showLoading, hideLoading) {
        // A new service proxy is created on every call, so A must be a type that Retrofit's create
        // accepts.
        LDClient.retrofit.create(A::class.java).block()
    }
}
