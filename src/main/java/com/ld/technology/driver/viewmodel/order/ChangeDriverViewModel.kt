/*
 * Looks up a replacement driver by name and ID-card number and, when the lookup returns a driver,
 * immediately submits a change request carrying that driver's id. searchDriver checks the two
 * inputs and calls the search endpoint on the IO dispatcher. Its collector stores the result,
 * writes the id into params and calls submit, which posts params in a separate coroutine. Both
 * requests report through the inherited errorResponse, completeResponse and successResponse
 * streams and post a "login_again" event on code 403. The loading view is shown once, by
 * searchDriver, and hidden on whichever path ends the chain.
 */
package com.ld.technology.driver.viewmodel.order

import android.net.ParseException
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.ChangeDriverCarSubmitParams
import com.ld.technology.driver.model.ChangeDriverInfoBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.net.api.OrderApi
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

class ChangeDriverViewModel : BaseViewModel() {
    /**
     * Replaced by the search result each time a lookup returns non-null data.
     */
    var changeDriverInfoBean = ChangeDriverInfoBean()
    /**
     * Request body sent by submit; searchDriver overwrites only driverNextID, so every other field
     * keeps whatever value it already held.
     */
    var params = ChangeDriverCarSubmitParams()
    var driverName = ""
    var idCard = ""
    var orderId =  ""
    /**
     * The blank checks run in order, so an empty name is reported even if the ID card is also
     * empty. Whitespace-only input counts as blank, and a failed check starts neither a request
     * nor the loading view.
     */
    fun searchDriver() {
        viewModelScope.launch {
            if(driverName.isBlank()){
                errorResponse.emit(
                    ErrorResponse(
                        errorMsg = "请输入司机姓名"
                    )
                )
                return@launch
            }

            if(idCard.isBlank()){
                errorResponse.emit(
                    ErrorResponse(
                        errorMsg = "请输入身份证号码"
                    )
                )
                return@launch
            }

            val apiName = "app/appDriver/ChangeDriverListApp"
            flow {
                // The try wraps the whole request so each network or parsing failure becomes an
                // ErrorResponse instead of ending the flow with an exception.
                try {
                    // the loading view stays up on success; submit() hides it
                    showLoadingView()
                    val api: OrderApi = LDClient.retrofit.create(OrderApi::class.java)
                    val response = api.searchDriver(driverName, idCard)
                    // Only code 200 emits a value, so the collector below runs only then; 403 and
                    // other codes end the flow empty, which is why those branches hide the loading
                    // view themselves.
                    when (response.code) {
                        200 -> {
                            emit(HttpSuccessResponse(response.data, response.msg))
                        }
                        403 -> {
                            hideLoadingView()
                            LocalEventBus.postEvent(
                                EventItem(
                                    "login_again"
                                )
                            )
                        }
                        else -> {
                            hideLoadingView()
                            errorResponse.emit(
                                ErrorResponse(
                                    apiName,
                                    response.code,
                                    response.msg,
                                    response.data
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so that a cancelled viewModelScope stops the
                    // coroutine rather than being reported as a connection error.
                    if (e is CancellationException) throw e
                    hideLoadingView()
                    errorResponse.emit(
                        ErrorResponse(
                            apiName = apiName,
                            errorMsg = when (e) {
                                is UnknownHostException -> "~网络错误,请重试~"
                                is SocketTimeoutException -> "~请求网络超时,请重试~"
                                is JsonParseException,
                                is ParseException,
                                is JSONException -> "~数据解析错误~"
                                else -> "~连接异常,请重试~"
                            }
                        )
                    )
                } finally {
                    // Runs on every path, success included, so observers learn that the request
                    // has ended.
                    completeResponse.emit(
                        CompleteResponse(
                            apiName = apiName
                        )
                    )
                }
            }.catch {
                // Fallback for exceptions that escape the try block, such as one thrown by the
                // emit in the finally block.
                errorResponse.emit(
                    ErrorResponse(
                        apiName = apiName,
                        errorMsg = "~连接异常,请重试~"
                    )
                )
            }.flowOn(Dispatchers.IO)
                .collect {
                    // flowOn moves only the upstream request onto IO, so this collector runs on
                    // viewModelScope's dispatcher. With data present the chain continues into
                    // submit, which leaves the loading view up until submit's finally block; null
                    // data ends the chain here.
                    if(it.data != null){
                        changeDriverInfoBean = it.data
                        // Must be set before submit, because submit sends params exactly as they
                        // stand.
                        params.driverNextID = it.data.id
                        submit()
                    } else {
                        hideLoadingView()
                    }
                }
        }

    }

    fun submit(){
        viewModelScope.launch {
            val apiName = ""
            flow {
                try {
                    val api: OrderApi = LDClient.retrofit.create(OrderApi::class.java)
                    val response = api.submitChangeDriverOrCar(params)
                    // Unlike searchDriver, no branch here hides the loading view; the finally
                    // block does it for every outcome.
                    when (response.code) {
                        200 -> {
                            emit(HttpSuccessResponse(response.data, response.msg))
                        }
                        403 -> {
                            LocalEventBus.postEvent(
                                EventItem(
                                    "login_again"
                                )
                            )
                        }
                        else -> {
                            errorResponse.emit(
                                ErrorResponse(
                                    apiName,
                                    response.code,
                                    response.msg,
                                    response.data
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    errorResponse.emit(
                        ErrorResponse(
                            apiName = apiName,
                            errorMsg = when (e) {
                                is UnknownHostException -> "~网络错误,请重试~"
                                is SocketTimeoutException -> "~请求网络超时,请重试~"
                                is JsonParseException,
                                is ParseException,
                                is JSONException -> "~数据解析错误~"
                                else -> "~连接异常,请重试~"
                            }
                        )
                    )
                } finally {
                    // Hides the view that searchDriver showed, whether submit succeeds, fails or
                    // returns 403.
                    hideLoadingView()
                    completeResponse.emit(
                        CompleteResponse(
                            apiName = apiName
                        )
                    )
                }
            }.catch {
                errorResponse.emit(
                    ErrorResponse(
                        apiName = apiName,
                        errorMsg = "~连接异常,请重试~"
                    )
                )
            }.flowOn(Dispatchers.IO)
                .collect {
                    // Emitted only after a 200 response; the response data itself is not used.
                    successResponse.emit(
                        SuccessResponse(
                            msg = "换司机成功，请等待对方确认"
                        )
                    )
                }
        }
    }
}
