/*
 * Loads a tyre change record's target list and submits the second step of a tyre form through the
 * Retrofit ServiceApi. Both public methods launch in viewModelScope and share one pattern. A flow
 * builder on Dispatchers.IO calls the API and sorts the response code into a success emission, a
 * login_again event on 403, or an error on the inherited errorResponse. It then always signals
 * completeResponse. Only a 200 reaches the collector, which either publishes the list to
 * changeRecordData or emits a success message.
 */
package com.ld.technology.driver.viewmodel.service

import android.net.ParseException
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.databinding.LayoutTireChangeRecordBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.KilometreBean
import com.ld.technology.driver.model.TireStepTwoParams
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

class TireStepTwoViewModel : BaseViewModel() {
    //待上传图片集合
    var photoItems = mutableListOf<String>()

    /**
     * Sent as it stands by submit, so its fields must be filled before that call.
     */
    val params = TireStepTwoParams()
    /**
     * Has no replay or buffer, so a list emitted while nothing collects is dropped; a screen must
     * already be collecting before the load finishes.
     */
    val changeRecordData = MutableSharedFlow<ArrayList<KilometreBean>>()
    var viewList = ArrayList<LayoutTireChangeRecordBinding>()

    /**
     * Passes recordId straight to the API; any code other than 200 never reaches the collector
     * below.
     */
    fun getTyreChangeRecordInfo(recordId: String) {
        viewModelScope.launch {
            flow {
                var showLoading = false
                var hideLoading = true
                try {
                    if (showLoading) showLoadingView()
                    val serviceApi = LDClient.retrofit.create(ServiceApi::class.java)
                    val result = serviceApi.getTyreChangeRecordInfo(recordId)

                    when (result.code) {
                        200 -> {
                            emit(HttpSuccessResponse(result.data, result.msg))
                        }
                        403 -> {
                            // Session expiry is broadcast rather than reported as an error, so no
                            // message shows, but the finally block still emits completeResponse.
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }
                        else -> errorResponse.emit(
                            ErrorResponse("", result.code, result.msg, result.data)
                        )
                    }

                } catch (e: Exception) {
                    // Rethrown so that cancelling viewModelScope stops the coroutine instead of
                    // being reported as a connection error.
                    if (e is CancellationException) throw e
                    // Maps each failure to a fixed message: unknown host, timeout, any of the
                    // three parse exceptions, then a generic fallback for everything else.
                    val errorMessage = when (e) {
                         is UnknownHostException-> "~网络错误,请重试~"
                         is SocketTimeoutException-> "~请求网络超时,请重试~"
                         is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                         else -> "~连接异常,请重试~"
                     }
                    // Code 0 marks a local failure, as opposed to the server code passed on in the
                    // branch above.
                    errorResponse.emit(ErrorResponse("", 0, errorMessage, null))
                } finally {
                    // Runs after success, server error and exception alike, so completeResponse
                    // observers get one signal per call.
                    if (hideLoading) hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                // Handles exceptions that escape the builder, such as ones thrown while emitting
                // in the finally block.
                errorResponse.emit(ErrorResponse("", 0, "~连接异常,请重试~", null))
            }.flowOn(Dispatchers.IO)
                .collect {
                    // Null or empty lists are skipped; for example, a 200 with zero targets leaves
                    // changeRecordData silent.
                    if (it.data?.targetList != null && it.data.targetList!!.size > 0) {
                        changeRecordData.emit(it.data.targetList!!)
                    }

                }
        }
    }


    fun submit() {
        viewModelScope.launch {
            // Emitted on the launching coroutine before the IO work starts.
            loadingResponse.emit(true)
            flow {
                var showLoading = false
                var hideLoading = true
                try {
                    if (showLoading) showLoadingView()
                    val serviceApi = LDClient.retrofit.create(ServiceApi::class.java)
                    val result = serviceApi.tireStepTwo(params)

                    when (result.code) {
                        200 -> {
                            emit(HttpSuccessResponse(result.data, result.msg))
                        }
                        403 -> {
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }
                        else -> errorResponse.emit(
                            ErrorResponse("", result.code, result.msg, result.data)
                        )
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    val errorMessage = when (e) {
                        is UnknownHostException-> "~网络错误,请重试~"
                        is SocketTimeoutException-> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException,is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(ErrorResponse("", 0, errorMessage, null))
                } finally {
                    if (hideLoading) hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                errorResponse.emit(ErrorResponse("", 0, "~连接异常,请重试~", null))
            }.flowOn(Dispatchers.IO)
                .collect {
                    // The response data is ignored; reaching here only means the server answered
                    // 200.
                    successResponse.emit(SuccessResponse("", 0, "申请成功"))
                }
        }
    }

}
