/*
 * Loads the user's payment bank cards and submits a maintenance or tire payment, each as a cold
 * flow launched in viewModelScope whose request runs on Dispatchers.IO. Outcomes go out through
 * shared flows inherited from BaseViewModel: errorResponse for non-200 codes and exceptions,
 * completeResponse after every attempt, and successResponse after a successful payment. A 403 code
 * posts a "login_again" event instead. Set recordId and payBankId before calling pay, since both
 * are sent as they stand.
 */
package com.ld.technology.driver.viewmodel.service

import android.net.ParseException
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.net.api.ServiceApi
import com.ld.technology.driver.viewmodel.BaseViewModel
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException

class MaintenancePayViewModel : BaseViewModel() {

    /**
     * Emits true only after a non-empty card list has been stored in payBankInfoData, so observers
     * can read that list.
     */
    val payBankShowData = MutableSharedFlow<Boolean>()

    var pageType = "保养"

    var recordId = ""

    /**
     * Sent as the second argument to both payment endpoints; it stays empty until the caller
     * assigns it.
     */
    var payBankId = ""

    /**
     * Replaced as a whole when a non-empty list arrives; a null or empty result leaves the
     * previous list in place.
     */
    var payBankInfoData = arrayListOf<TextValueBean>()

    //获取支付银行卡列表
    fun getPayBankInfo() {
        viewModelScope.launch {
            // The body runs only when collect is called at the end of this chain.
            flow {
                try {
                    val service = LDClient.retrofit.create(ServiceApi::class.java)
                    val result = service.getPayBankInfo()
                    // Only code 200 emits downstream; 403 and every other code emit nothing, so
                    // the collect block is skipped.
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
                    // Rethrowing cancellation lets the coroutine stop when viewModelScope is
                    // cleared, rather than reporting the cancellation as a connection error.
                    if (e is CancellationException) throw e
                    // Maps the exception type to a message. For example, a SocketTimeoutException
                    // gives the timeout text, and any unmatched type gets the generic connection
                    // text.
                    val msg = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(ErrorResponse("", errorMsg = msg))
                } finally {
                    // Runs whatever the outcome (success, error code or exception), so each
                    // attempt ends with one completeResponse.
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                // Catches only upstream failures, such as one thrown from the finally block;
                // exceptions inside the collect block below are not handled here.
                errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO).collect {
                it.data?.let { it1 ->
                    if (it1.size > 0) {
                        payBankInfoData = it1
                        payBankShowData.emit(true)
                    }
                }
            }
        }
    }

    //支付
    fun pay(type: Int) {
        viewModelScope.launch {
            flow {
                try {
                    showLoadingView()
                    val service = LDClient.retrofit.create(ServiceApi::class.java)
                    // A type of 1 selects the maintenance endpoint; any other value, for example
                    // 2, selects the tire endpoint.
                    val result = if (type == 1) {
                        service.maintenancePay(recordId, payBankId)
                    } else {
                        service.tirePay(recordId, payBankId)
                    }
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
                    if (e is CancellationException) throw e
                    val msg = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(ErrorResponse("", errorMsg = msg))
                } finally {
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO).collect {
                // Reached only when the server returned 200; the response data is ignored and a
                // fixed success message is sent.
                successResponse.emit(SuccessResponse(msg = "支付成功"))
            }
        }
    }

}
