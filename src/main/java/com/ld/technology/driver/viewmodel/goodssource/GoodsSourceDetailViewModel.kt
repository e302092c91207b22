/*
 * Loads the detail of one goods source and verifies a driver offer for it, both keyed by id. Each
 * method launches a flow in viewModelScope. The flow body calls GoodsSourceApi and emits only a
 * 200 result. Other codes and exceptions go straight to the inherited errorResponse, and a 403
 * instead posts a "login_again" event. The finally block hides loading and emits completeResponse
 * after a success, an error code, a 403 or a caught exception. The collector then stores fields or
 * emits successResponse. Set id before calling either method.
 */
package com.ld.technology.driver.viewmodel.goodssource

import android.net.ParseException
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.OrderDataBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.net.api.GoodsSourceApi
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

class GoodsSourceDetailViewModel : BaseViewModel() {

    /**
     * The goods source key is sent unchanged to both API calls, and with the default empty string
     * the request still goes out.
     */
    var id = ""
    /**
     * Set from the detail response's orderData only when that response carries data, and stays
     * null until then.
     */
    var orderDataBean: OrderDataBean? = null
    /**
     * Taken from the detail response's isProprietaryDriver, and stays false until a detail load
     * with data succeeds.
     */
    var mIsProprietaryDriver: Boolean = false//是否自有车

    /**
     * The error and complete responses here carry an empty tag, while success uses the
     * order-detail path.
     */
    fun getGoodsSourceDetail() {
        viewModelScope.launch {
            flow {
                try {
                    val api = LDClient.retrofit.create(GoodsSourceApi::class.java)
                    val result = api.getGoodsSourceDetail(id)
                    // Only a 200 reaches the collector. For example, code 500 with msg "x" emits
                    // ErrorResponse("", 500, "x", data) and nothing else, and a 403 emits nothing
                    // besides the event.
                    when (result.code) {
                        200 -> emit(HttpSuccessResponse(result.data, result.msg))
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
                } catch (exception: Exception) {
                    // Rethrown so that cancelling viewModelScope stops the flow instead of being
                    // reported as a connection error.
                    if (exception is CancellationException) throw exception
                    // Maps the failure to a user message sent with code 0; a
                    // SocketTimeoutException, for instance, yields the timeout text.
                    val errorMessage = when (exception) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(
                        ErrorResponse(
                            "",
                            0,
                            errorMessage,
                            null
                        )
                    )
                } finally {
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                errorResponse.emit(
                    ErrorResponse(
                        "",
                        0,
                        "~连接异常,请重试~",
                        null
                    )
                )
            }.flowOn(Dispatchers.IO).collect {
                // A 200 response with null data changes no field and emits no success.
                it.data?.let { list ->
                    mIsProprietaryDriver = list.isProprietaryDriver
                    // The fields are set before success is emitted, so an observer reacting to it
                    // reads the new values.
                    orderDataBean = list.orderData
                    successResponse.emit(
                        SuccessResponse(
                            "App/AppSource/OrderDetail"
                        )
                    )
                }
            }
        }
    }

    /**
     * Shows loading before the request. Every error, completion and success from this method is
     * tagged with the verify-offer path, so observers can tell it apart from the detail load.
     */
    fun verifyDriverOffer() {
        viewModelScope.launch {
            flow {
                try {
                    showLoadingView()
                    val api = LDClient.retrofit.create(GoodsSourceApi::class.java)
                    val result = api.verifyDriverOffer(id)
                    when (result.code) {
                        200 -> emit(HttpSuccessResponse(result.data, result.msg))
                        403 -> {
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }
                        else -> {
                            errorResponse.emit(
                                ErrorResponse(
                                    "App/AppSource/VerifyDriverOffer",
                                    result.code,
                                    result.msg,
                                    result.data
                                )
                            )
                        }
                    }
                } catch (exception: Exception) {
                    if (exception is CancellationException) throw exception
                    val errorMessage = when (exception) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(
                        ErrorResponse(
                            "App/AppSource/VerifyDriverOffer",
                            0,
                            errorMessage,
                            null
                        )
                    )
                } finally {
                    hideLoadingView()
                    completeResponse.emit(
                        CompleteResponse(
                            "App/AppSource/VerifyDriverOffer",
                        )
                    )
                }
            }.catch {
                errorResponse.emit(
                    ErrorResponse(
                        "App/AppSource/VerifyDriverOffer",
                        0,
                        "~连接异常,请重试~",
                        null
                    )
                )
            }.flowOn(Dispatchers.IO).collect {
                // Emits success for any 200 regardless of the returned data, which is not read.
                successResponse.emit(
                    SuccessResponse(
                        "App/AppSource/VerifyDriverOffer"
                    )
                )
            }
        }
    }
}
