package com.ld.technology.driver.viewmodel.service

import android.net.ParseException

import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.ServiceApi
import com.ld.technology.driver.viewmodel.BaseViewModel

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONException

internal class RepairerBankListRequest(
    private val showLoading: Boolean, private val model: BaseViewModel,
    private val apiName: String, private val hideLoading: Boolean, private val id: String
) {
    /**
     * The collector is the receiver, so emit sends downstream; only a 200 response reaches it.
     */
    suspend operator fun FlowCollector<HttpSuccessResponse<ArrayList<TextValueBean>>>.invoke() {
        try {
            if (showLoading) model.showLoadingView()
            val api = LDClient.retrofit.create(ServiceApi::class.java)
            val result = api.getRepairerBankList(id)
            // Other codes go to errorResponse, not the flow, so the collector gets nothing for
            // them.
            when (result.code) {
                200 -> emit(HttpSuccessResponse(result.data, result.msg))
                // 403: the session is no longer valid, ask for a new login
                403 -> LocalEventBus.postEvent(EventItem("login_again"))
                else -> model.errorResponse.emit(ErrorResponse(apiName, result.code, result.msg, result.data))
            }
        } catch (e: Exception) {
            // The tip depends on the exception type; the three parse exceptions share one tip, and
            // unlisted types get the fallback.
            val tips = when (e) {
                is UnknownHostException -> "~\u7f51\u7edc\u9519\u8bef,\u8bf7\u91cd\u8bd5~"
                is SocketTimeoutException -> "~\u8bf7\u6c42\u7f51\u7edc\u8d85\u65f6,\u8bf7\u91cd\u8bd5~"
                is JsonParseException,
                is ParseException,
                is JSONException -> "~\u6570\u636e\u89e3\u6790\u9519\u8bef~"
                else -> "~\u8fde\u63a5\u5f02\u5e38,\u8bf7\u91cd\u8bd5~"
            }
            model.errorResponse.emit(ErrorResponse(apiName, msg = tips))
        } finally {
            // Runs on every path, including 403 and exceptions, so completion always fires; hiding
            // is flagged separately from showing.
            if (hideLoading) model.hideLoadingView()
            model.completeResponse.emit(CompleteResponse(apiName))
        }
    }
}
