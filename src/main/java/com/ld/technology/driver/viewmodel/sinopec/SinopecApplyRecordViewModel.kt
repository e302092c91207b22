/*
 * Loads paged Sinopec apply records over the network and adds them to the list kept by the base
 * list view model. getData runs the request on the IO dispatcher inside a flow. Non-200 codes and
 * exceptions are reported through errorResponse, and the finally block hides loading and emits
 * completion. Only successful results reach collect, where the shared params.page counter decides
 * whether to replace or append items and which load state to report.
 */
package com.ld.technology.driver.viewmodel.sinopec

import android.net.ParseException
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.SinopecApplyListParams
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.OilCardApi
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

class SinopecApplyRecordViewModel : BaseListViewModel() {
    /**
     * Sent as the request body; its page is advanced after each non-empty result, so setting page
     * to 1 makes the next call replace items instead of appending.
     */
    var params: SinopecApplyListParams = SinopecApplyListParams()
    fun getData() {
        viewModelScope.launch {
            flow {
                try {
                    val service = LDClient.retrofit.create(OilCardApi::class.java)
                    val result = service.getSinopecApplyList(params)
                    if (result.code != 200) {
                        // A 403 posts a login_again event instead of an error response, and
                        // neither branch emits data.
                        if (result.code == 403) {
                            LocalEventBus.postEvent(EventItem("login_again"))
                        } else {
                            errorResponse.emit(
                                ErrorResponse(
                                    "",
                                    result.code,
                                    result.msg,
                                    result.data
                                )
                            )
                        }
                        // Returning ends the flow without emitting, so collect does nothing for
                        // failed codes while finally still runs.
                        return@flow
                    }
                    emit(HttpSuccessResponse(result.data, result.msg))
                } catch (e: Exception) {
                    // Cancellation is rethrown so a cancelled scope stops instead of showing a
                    // connection error.
                    if (e is CancellationException) throw e
                    // Each exception type maps to a fixed user message, and anything unmatched
                    // gets the generic connection message.
                    val errorMsg = when (e) {
                        is UnknownHostException -> {
                            "~\u7f51\u7edc\u9519\u8bef,\u8bf7\u91cd\u8bd5~"
                        }
                        is SocketTimeoutException -> {
                            "~\u8bf7\u6c42\u7f51\u7edc\u8d85\u65f6,\u8bf7\u91cd\u8bd5~"
                        }
                        is JsonParseException, is ParseException, is JSONException -> {
                            "~\u6570\u636e\u89e3\u6790\u9519\u8bef~"
                        }
                        else -> {
                            "~\u8fde\u63a5\u5f02\u5e38,\u8bf7\u91cd\u8bd5~"
                        }
                    }
                    errorResponse.emit(ErrorResponse("", errorMsg = errorMsg))
                } finally {
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                // Handles upstream failures the inner try does not catch, such as an exception
                // thrown from the finally block.
                errorResponse.emit(ErrorResponse("", errorMsg = "~\u8fde\u63a5\u5f02\u5e38,\u8bf7\u91cd\u8bd5~"))
            }.flowOn(Dispatchers.IO)
                .collect {
                    // For example, page 1 with ten rows clears items, adds ten and moves page to
                    // 2; an empty page 2 then reports NoMore.
                    if (it.data?.list?.isNotEmpty() == true) {
                        if (params.page == 1) {
                            items.clear()
                        }
                        // Incremented before AddData is emitted so the next getData call fetches
                        // the following page.
                        params.page++
                        items.addAll(it.data.list!!)
                        loadDataResponse.emit(LoadDataResponse.AddData)
                    } else {
                        // An empty first page means there are no records at all, so NoData is
                        // reported and addNoData runs.
                        if (params.page == 1) {
                            loadDataResponse.emit(LoadDataResponse.NoData)
                            addNoData()
                        } else {
                            loadDataResponse.emit(LoadDataResponse.NoMore)
                        }
                    }
                }
        }
    }
}
