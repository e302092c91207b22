/*
 * Fetches one page of the order list from the server and merges it into the list state inherited
 * from BaseListViewModel. getData runs the request on the IO dispatcher inside a flow that emits
 * only successful responses. Other status codes and exceptions go to errorResponse, and each
 * attempt ends by hiding the loading view and emitting completeResponse. The collector then uses
 * params.page to decide whether the data replaces items, is appended, or signals NoData or NoMore.
 * Setting page back to 1 makes the next call replace the list.
 */
package com.ld.technology.driver.viewmodel.workorder

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.OrderListParams
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.OrderApi
import com.ld.technology.driver.viewmodel.BaseListViewModel
import com.ld.technology.driver.viewmodel.LoadDataResponse
import android.net.ParseException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONException

class MyOrderListViewModel : BaseListViewModel() {
    /**
     * Holds the request filters and the current page; the collector reads page and advances it
     * after each non-empty result.
     */
    var params = OrderListParams()

    fun getData() {
        viewModelScope.launch {
            flow {
                try {
                    val apiService = LDClient.retrofit.create(OrderApi::class.java)
                    val result = apiService.getOrderList(params)
                    when (result.code) {
                        200 -> {
                            emit(HttpSuccessResponse(result.data, result.msg))
                        }
                        // Session expired: ask the user to log in again
                        403 -> {
                            // Nothing is emitted here, so the collector does not run and items
                            // stay as they were.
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
                    // cancelled instead of reporting it as a connection error.
                    if (e is CancellationException) throw e
                    val msg = when (e) {
                        is UnknownHostException -> {
                            "~网络错误,请重试~"
                        }
                        is SocketTimeoutException -> {
                            "~请求网络超时,请重试~"
                        }
                        is JsonParseException -> {
                            "~数据解析错误~"
                        }
                        is ParseException -> {
                            "~数据解析错误~"
                        }
                        is JSONException -> "~数据解析错误~"
                        else -> {
                            "~连接异常,请重试~"
                        }
                    }
                    // An exception only reports a message; items and page are left unchanged.
                    errorResponse.emit(ErrorResponse("", errorMsg = msg))
                } finally {
                    // The finally block runs after success, error codes, exceptions and
                    // cancellation alike, so loading is always ended and completion is always
                    // signalled.
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                // This catch sees only exceptions that escape the try block upstream, such as one
                // thrown inside finally; failures inside collect are not caught here.
                errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO).collect {
                // For example, an empty page 1 adds the no-data placeholder and emits NoData,
                // while an empty page 3 emits NoMore and leaves page at 3.
                if (it.data.isNullOrEmpty()) {
                    if (params.page == 1) {
                        addNoData()
                        loadDataResponse.emit(LoadDataResponse.NoData)
                    } else {
                        loadDataResponse.emit(LoadDataResponse.NoMore)
                    }
                } else {
                    // Clearing on page 1 makes a refresh replace the list. For example, page 1
                    // with 20 orders clears items, adds them and sets page to 2 for the next call.
                    if (params.page == 1) {
                        items.clear()
                    }
                    params.page++
                    items.addAll(it.data!!)
                    loadDataResponse.emit(LoadDataResponse.AddData)
                }
            }
        }
    }
}
