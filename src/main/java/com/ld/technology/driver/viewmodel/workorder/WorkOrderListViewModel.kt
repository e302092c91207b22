/*
 * Loads work orders page by page, 10 per request, and keeps them in the inherited items list.
 * getData runs the request on the IO dispatcher inside a flow that emits only when the code is
 * 200. A 403 posts a re-login event, while other codes and exceptions go to errorResponse. Every
 * attempt ends by hiding the loading view and emitting a completion. The collector picks NoData,
 * NoMore or AddData from the current page and moves page forward only when rows arrive.
 */
package com.ld.technology.driver.viewmodel.workorder

import android.net.ParseException
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.WorkOrderBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.WorkOrderApi
import com.ld.technology.driver.viewmodel.BaseListViewModel
import com.ld.technology.driver.viewmodel.LoadDataResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class WorkOrderListViewModel : BaseListViewModel() {


    /**
     * Next page to request, starting at 1; an empty or failed load leaves it unchanged, so the
     * next call asks for the same page again.
     */
    var page = 1

    fun getData() {
        viewModelScope.launch {
            flow<HttpSuccessResponse<ArrayList<WorkOrderBean>>> {
                try {
                    val data = LDClient
                        .retrofit
                        .create(WorkOrderApi::class.java)
                        .getWorkOrderList(page, 10)
                    when (data.code) {
                        200 -> {
                            emit(HttpSuccessResponse(data = data.data, msg = data.msg))
                        }
                        // Nothing is emitted here, so the collector never runs and only the
                        // completion signal follows.
                        403 -> {
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }
                        else -> {
                            errorResponse.emit(ErrorResponse("", data.code, data.msg, data.data))
                        }
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so that leaving the scope is not reported as a
                    // connection error.
                    if (e is CancellationException) throw e
                    // Map the failure to a user-facing message
                    val msg = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(ErrorResponse("", errorMsg = msg))
                } finally {
                    // This runs after success, error codes and exceptions alike.
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }
                .catch {
                    // This handles only failures that escape the try block, such as one thrown
                    // from its finally block.
                    errorResponse.emit(
                        ErrorResponse(
                            "",
                            errorMsg = "~连接异常,请重试~"
                        )
                    )
                }.flowOn(Dispatchers.IO)
                .collect {
                    // On page 1, an empty result shows the placeholder with NoData; on page 3 it
                    // emits NoMore and keeps the existing items.
                    if (it.data.isNullOrEmpty()) {
                        if (page == 1) {
                            addNoData()
                            loadDataResponse.emit(LoadDataResponse.NoData)
                        } else {
                            loadDataResponse.emit(LoadDataResponse.NoMore)
                        }
                    } else {
                        if (page == 1) {
                            // Page 1 replaces the list, so a refresh needs page set back to 1. For
                            // example, 10 rows on page 1 clear the items, add 10 rows and set page
                            // to 2.
                            items.clear()
                        }
                        page++
                        items.addAll(it.data!!)
                        loadDataResponse.emit(LoadDataResponse.AddData)
                    }
                }
        }
    }
}
