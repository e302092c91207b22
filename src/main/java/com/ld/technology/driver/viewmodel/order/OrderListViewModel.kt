/*
 * Loads one page of orders from the network for a paged list and keeps the list state in step with
 * it. getOrderList builds a flow that calls the order API on the IO dispatcher and emits only
 * results with code 200. It reports other codes and exceptions through errorResponse. The
 * collector replaces or appends items, advances params.page and reports whether data was added,
 * absent or exhausted. The loading view is hidden and completion is signalled in finally, whatever
 * the outcome.
 */
package com.ld.technology.driver.viewmodel.order

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.OrderBean
import com.ld.technology.driver.model.OrderListParams
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.OrderApi
import com.ld.technology.driver.viewmodel.BaseListViewModel
import com.ld.technology.driver.viewmodel.LoadDataResponse
import android.net.ParseException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class OrderListViewModel : BaseListViewModel() {
    /**
     * Holds the request parameters, including the page number; page 1 marks a fresh load.
     */
    var params = OrderListParams()

    fun getOrderList() {
        viewModelScope.launch {
            flow<HttpSuccessResponse<ArrayList<OrderBean>>> {
                try {
                    val api =
                        LDClient.retrofit.create(OrderApi::class.java)
                    val result = api.getOrderList(params)
                    when (result.code) {
                        200 -> {
                            // Only this branch emits a value, so only a code 200 result reaches
                            // the collector.
                            emit(HttpSuccessResponse(result.data, result.msg))
                        }

                        // token expired: ask the user to log in again
                        403 -> {
                            // A 403 emits no error and no data, so after the login event only the
                            // finally steps run.
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }

                        else -> {
                            errorResponse.emit(
                                ErrorResponse(
                                    "",
                                    errorCode = result.code,
                                    errorMsg = result.msg,
                                    data = result.data
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Rethrows cancellation so the coroutine stops instead of reporting it as a
                    // connection error.
                    if (e is CancellationException) throw e
                    // Maps the exception type to a user message; any type not listed gets the
                    // generic connection message.
                    val str = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException -> "~数据解析错误~"
                        is ParseException -> "~数据解析错误~"
                        is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(ErrorResponse("", errorMsg = str))
                } finally {
                    hideLoadingView()
                    // Runs after success, error code or exception alike, so listeners can always
                    // end their refresh or load-more state.
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch { e ->
                errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO)
                .collect { response ->
                    if (response.data.isNullOrEmpty()) {
                        // An empty first page means the list has no data at all; an empty later
                        // page means there is nothing more to load.
                        if (params.page == 1) {
                            addNoData()
                            loadDataResponse.emit(LoadDataResponse.NoData)
                        } else {
                            loadDataResponse.emit(LoadDataResponse.NoMore)
                        }
                        return@collect
                    }
                    // For example, page 1 clears the old items and then becomes page 2, so the
                    // next call appends. The page only advances when data arrives.
                    if (params.page == 1) {
                        items.clear()
                    }
                    params.page++
                    items.addAll(response.data)
                    loadDataResponse.emit(LoadDataResponse.AddData)
                }
        }
    }
}
