/*
 * Backs a screen for replacing the driver and vehicle on an order. The view fills driverName,
 * idCard and orderId, calls searchDriverCar to fetch the matching driver and trip list, then calls
 * submit with the chosen car id. Both calls send their request on the IO dispatcher inside a flow
 * that emits at most one value. They report through the shared errorResponse, successResponse and
 * completeResponse streams, each event tagged with an endpoint path string. submit reads the
 * driver found by the last search, so it should follow a successful search.
 */
package com.ld.technology.driver.viewmodel.order

import android.net.ParseException

import androidx.lifecycle.viewModelScope

import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.ChangeCarInfoBean
import com.ld.technology.driver.model.ChangeDriverCarInfoBean
import com.ld.technology.driver.model.ChangeDriverCarSubmitParams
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

/**
 * State lives in public mutable fields that the view writes directly and both methods read. items
 * and changeDriverCarInfoBean are replaced only when a search returns non-null data.
 */
class ChangeDriverCarViewModel : BaseViewModel() {

    //换司机司机返回信息
    var changeDriverCarInfoBean: ChangeDriverCarInfoBean = ChangeDriverCarInfoBean()

    //提交换司机换车参数
    var params: ChangeDriverCarSubmitParams = ChangeDriverCarSubmitParams()

    //司机姓名
    var driverName = ""

    //身份证号码
    var idCard = ""

    //订单id
    var orderId = ""

    //车辆行程列表
    var items: MutableList<ChangeCarInfoBean> = mutableListOf()

    /**
     * 查询换司机换车信息
     */
    fun searchDriverCar() {
        viewModelScope.launch {
            // The inputs are checked in order, so a blank name reports only the name message even
            // if the id card is also blank. On either failure no request is sent and no loading
            // view appears.
            if (driverName.isBlank()) {
                errorResponse.emit(ErrorResponse(errorMsg = "请输入司机姓名"))
                return@launch
            }
            if (idCard.isBlank()) {
                errorResponse.emit(ErrorResponse(errorMsg = "请输入身份证号码"))
                return@launch
            }
            // The flow emits only for code 200; every other path ends without emitting, so collect
            // runs only on success.
            flow {
                try {
                    showLoadingView()
                    val service = LDClient.retrofit.create(OrderApi::class.java)
                    val result = service.searchDriverCar(orderId, driverName, idCard)
                    result.apply {
                        // For example, code 200 goes to the collector, 403 posts the login_again
                        // event and emits no error, and 500 emits an ErrorResponse carrying the
                        // server's code, msg and data.
                        when (code) {
                            200 -> emit(HttpSuccessResponse(data, msg))
                            else -> if (code == 403) {
                                LocalEventBus.postEvent(EventItem("login_again"))
                            } else {
                                errorResponse.emit(
                                    ErrorResponse(
                                        "app/appDriver/ChangeDriverCarList",
                                        code,
                                        msg,
                                        data
                                    )
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so the coroutine stops instead of being reported as
                    // a connection error.
                    if (e is CancellationException) throw e
                    // Picks the user message by exception type. A timeout gives the timeout text,
                    // a Gson, Android or org.json parse failure gives the parse text, and anything
                    // else the generic connection text.
                    val message = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(
                        ErrorResponse(
                            "app/appDriver/ChangeDriverCarList",
                            errorMsg = message
                        )
                    )
                } finally {
                    // Runs on every path, including 403 and failures, so the loading view is
                    // hidden and completion is reported once per request even when nothing was
                    // emitted.
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse("app/appDriver/ChangeDriverCarList"))
                }
            }.catch {
                errorResponse.emit(
                    ErrorResponse(
                        "app/appDriver/ChangeDriverCarList",
                        errorMsg = "~连接异常,请重试~"
                    )
                )
            }.flowOn(Dispatchers.IO).collect {
                val data = it.data
                // A 200 reply with null data changes no state and emits no success, leaving only
                // the completion event.
                if (data != null) {
                    changeDriverCarInfoBean = data
                    // Clearing first keeps repeated searches from stacking trips; a null
                    // dataTravel leaves the list empty.
                    items.clear()
                    data.dataTravel?.let { travel ->
                        items.addAll(travel)
                    }
                    successResponse.emit(SuccessResponse("app/appDriver/ChangeDriverCarList"))
                }
            }
        }
    }

    /**
     * 提交换司机换车
     */
    fun submit(carId: String) {
        viewModelScope.launch {
            // params is a single object reused across submits, so each call overwrites these
            // fields in place.
            params.typeID = "3"
            params.orderID = orderId
            params.carNextID = carId
            // If no search has returned a driver, driverNextID keeps whatever value params already
            // held.
            changeDriverCarInfoBean.dataDriver?.let {
                params.driverNextID = it.driverID
            }
            flow {
                try {
                    showLoadingView()
                    val service = LDClient.retrofit.create(OrderApi::class.java)
                    val result = service.submitChangeDriverOrCar(params)
                    result.apply {
                        when (code) {
                            200 -> emit(HttpSuccessResponse(data, msg))
                            else -> if (code == 403) {
                                LocalEventBus.postEvent(EventItem("login_again"))
                            } else {
                                // Errors and completion from submit carry an empty key, while its
                                // success carries the ChangeDriverOrCarApp path, so observers that
                                // filter by key see these events differently.
                                errorResponse.emit(
                                    ErrorResponse(
                                        "",
                                        code,
                                        msg,
                                        data
                                    )
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    val message = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(
                        ErrorResponse(
                            "",
                            errorMsg = message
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
                        errorMsg = "~连接异常,请重试~"
                    )
                )
            }.flowOn(Dispatchers.IO).collect {
                // Success is reported for any 200 reply without reading its data, always with the
                // same fixed confirmation message.
                successResponse.emit(
                    SuccessResponse(
                        "app/appDriver/ChangeDriverOrCarApp",
                        msg = "换司机换车成功，请等待对方确认"
                    )
                )
            }
        }
    }
}
