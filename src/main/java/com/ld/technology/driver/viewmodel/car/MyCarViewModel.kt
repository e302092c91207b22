/*
 * Loads the driver's car list and submits a change of driver or car, each as a one-shot flow
 * launched in viewModelScope. Both requests run on the IO dispatcher through flowOn and emit into
 * the flow only on code 200. A 403 posts a "login_again" event, while other codes and exceptions
 * go to errorResponse. The finally block hides the loading view and emits completeResponse on
 * every path, and then the collector turns the emitted result into list or success events.
 */
package com.ld.technology.driver.viewmodel.car

import android.net.ParseException
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.ChangeDriverCarSubmitParams
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.net.api.CarApi
import com.ld.technology.driver.net.api.OrderApi
import com.ld.technology.driver.viewmodel.BaseListViewModel
import com.ld.technology.driver.viewmodel.LoadDataResponse
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException

class MyCarViewModel : BaseListViewModel() {
    //更换车辆传递的参数
    var params: ChangeDriverCarSubmitParams = ChangeDriverCarSubmitParams()

    /**
     * Replaces items with the fetched cars. When no cars come back it reports NoData instead, and
     * items is left uncleared before addNoData runs.
     */
    fun getCarList() {
        viewModelScope.launch {
            flow {
                try {
                    val result = LDClient.retrofit.create(CarApi::class.java).getCarList()
                    when (result.code) {
                        200 -> {
                            emit(HttpSuccessResponse(result.data, result.msg))
                        }
                        // 登录失效，通知重新登录
                        403 -> {
                            // Nothing is emitted here, so the collector does not run and only the
                            // finally block's events follow.
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }
                        else -> errorResponse.emit(ErrorResponse("", result.code, result.msg, result.data))
                    }
                } catch (e: Exception) {
                    // Rethrowing cancellation lets the coroutine stop when the scope is cancelled,
                    // rather than reporting it as a network error.
                    if (e is CancellationException) throw e
                    // Maps the exception type to a message: a timeout gives the timeout text, and
                    // any unlisted type falls to the generic connection message.
                    val errorMsg = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(ErrorResponse("", errorMsg = errorMsg))

                } finally {
                    // Runs after success, error codes and exceptions alike, so completeResponse
                    // fires once per call.
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                // Handles throwables the inner try does not catch, for example an Error, which is
                // not an Exception.
                errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO).collect {

                // isNullOrEmpty also covers a null data field, so a missing body leads to NoData.
                if (!it.data.isNullOrEmpty()) {
                    items.clear()
                    items.addAll(it.data)
                    loadDataResponse.emit(LoadDataResponse.AddData)
                } else {
                    loadDataResponse.emit(LoadDataResponse.NoData)
                    addNoData()
                }
            }
        }
    }

    /**
     * 更换车辆提交
     */
    fun changeCarSubmit() {
        // Unlike getCarList, this shows the loading view before the request is sent.
        viewModelScope.launch {
            flow {
                try {
                    showLoadingView()
                    // params is read when the request runs, so changes made after this point are
                    // not sent.
                    val result = LDClient.retrofit.create(OrderApi::class.java).submitChangeDriverOrCar(params)
                    when (result.code) {
                        200 -> {
                            emit(HttpSuccessResponse(result.data, result.msg))
                        }
                        // 登录失效，通知重新登录
                        403 -> {
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }
                        else -> errorResponse.emit(ErrorResponse("", result.code, result.msg, result.data))
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    val errorMsg = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(ErrorResponse("", errorMsg = errorMsg))

                } finally {
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO).collect {
                // The success event carries the API path so observers of successResponse can tell
                // which request finished. The returned data is not passed on.
                successResponse.emit(
                    SuccessResponse(
                        apiName = "app/appDriver/ChangeDriverOrCarApp"
                    )
                )
            }
        }
    }
}
