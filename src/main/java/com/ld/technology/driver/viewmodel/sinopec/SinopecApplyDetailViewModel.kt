/*
 * Fetches one application record by id and turns it into labelled rows for a list screen. A
 * coroutine in viewModelScope builds a flow that runs the API call on Dispatchers.IO. A 200 reply
 * passes the data to the collector, a 403 posts a "login_again" event, and other codes or
 * exceptions go to errorResponse. The collector then rebuilds the inherited items list and signals
 * the list with AddData.
 */
package com.ld.technology.driver.viewmodel.sinopec

import android.net.ParseException
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.global.placeholder
import com.ld.technology.driver.model.InfoBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.OilCardApi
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

/**
 * Holds no state of its own; it writes into the items list and the flows it inherits from
 * BaseListViewModel.
 */
class SinopecApplyDetailViewModel : BaseListViewModel() {

    /**
     * Each call launches a new coroutine. When a call succeeds it replaces the whole item list.
     */
    fun getDetail(id: String) {
        viewModelScope.launch {
            flow {
                try {
                    val oilCardApi =
                        LDClient.retrofit.create(OilCardApi::class.java)
                    val httpResponse =
                        oilCardApi.getSinopecApplyDetail(id)
                    // Only a 200 code emits downstream. For 403 or any other code the collector
                    // never runs, so items keep their earlier content.
                    when (httpResponse.code) {
                        200 -> emit(
                            HttpSuccessResponse(
                                httpResponse.data,
                                httpResponse.msg
                            )
                        )
                        // 403: the session is no longer valid
                        403 -> LocalEventBus.postEvent(EventItem("login_again"))
                        else -> {
                            // Server errors keep the reply's code, message and data, so observers
                            // can act on them.
                            errorResponse.emit(
                                ErrorResponse(
                                    "",
                                    httpResponse.code,
                                    httpResponse.msg,
                                    httpResponse.data,
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so that cancelling viewModelScope is not reported
                    // as a connection error.
                    if (e is CancellationException) throw e
                    // The message is chosen by exception type. For example, a
                    // SocketTimeoutException gives the timeout message, and any type not listed
                    // gives the generic connection message.
                    val msg = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(
                        ErrorResponse(
                            "",
                            errorMsg = msg
                        )
                    )
                } finally {
                    // Runs after success, server error or a caught exception, so the loading view
                    // is hidden and completion is emitted in each case.
                    hideLoadingView()
                    completeResponse.emit(
                        CompleteResponse(
                            ""
                        )
                    )
                }
            }.catch {
                // Handles exceptions that escape the try block, such as ones thrown by the emits
                // in finally.
                errorResponse.emit(
                    ErrorResponse(
                        "",
                        errorMsg = "~连接异常,请重试~"
                    )
                )
            }.flowOn(Dispatchers.IO).collect {
                // If data is null, the list is left untouched and AddData is not sent.
                it.data?.let { data ->
                    items.clear()
                    // Every field passes through placeholder(). The third argument is 0 for the
                    // first row, 2 for the last and 1 for the rows between.
                    items.add(InfoBean("申请金额", data.applyAmount.placeholder(), 0))
                    items.add(InfoBean("申请备注", data.remark.placeholder(), 1))
                    items.add(InfoBean("申请时间", data.createTime.placeholder(), 1))
                    items.add(InfoBean("审核状态", data.examineState.placeholder(), 1))
                    items.add(InfoBean("审核后金额", data.rechargeAmount.placeholder(), 1))
                    items.add(InfoBean("审核备注", data.examineRemark.placeholder(), 1))
                    items.add(InfoBean("审核时间", data.examineTime.placeholder(), 1))
                    items.add(InfoBean("到账状态", data.rechargeState.placeholder(), 1))
                    items.add(InfoBean("到账时间", data.rechargeTime.placeholder(), 2))
                    // Sent only after all nine rows are in place.
                    loadDataResponse.emit(LoadDataResponse.AddData)
                }
            }
        }
    }
}
