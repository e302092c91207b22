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
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Only a 200 reply reaches the collector. A 403 posts a login event and sends no error. Other
 * codes go to errorResponse with the server's code, message and data.
 */
internal suspend fun FlowCollector<HttpSuccessResponse<ArrayList<TextValueBean>>>.requestRepairerBankList(
    loading: Boolean,
    viewModel: BaseViewModel,
    apiName: String,
    hideView: Boolean,
    id: String
) {
    try {
        if (loading) {
            viewModel.showLoadingView()
        }
        val service = LDClient.retrofit.create(ServiceApi::class.java)
        val response = service.getRepairerBankList(id)
        when (response.code) {
            200 -> {
                emit(HttpSuccessResponse(response.data, response.msg))
            }

            // Session is no longer valid; ask the user to log in again
            403 -> LocalEventBus.postEvent(EventItem("login_again"))
            else -> viewModel.errorResponse.emit(
                ErrorResponse(
                    apiName,
                    response.code,
                    response.msg,
                    response.data
                )
            )
        }
    } catch (e: Exception) {
        // Chooses the user message by exception type. Failures of other types get the generic
        // connection message.
        val msg = when (e) {
            is UnknownHostException -> {
                "~网络错误,请重试~"
            }

            is SocketTimeoutException -> {
                "~请求网络超时,请重试~"
            }

            is JsonParseException, is ParseException, is JSONException -> {
                "~数据解析错误~"
            }

            else -> {
                "~连接异常,请重试~"
            }
        }
        viewModel.errorResponse.emit(ErrorResponse(apiName, msg = msg))
    } finally {
        // Runs on success, on a server error code and on an exception. Loading is shown and hidden
        // under separate flags, so a caller can chain requests behind one spinner.
        if (hideView) {
            viewModel.hideLoadingView()
        }
        // Sent after every request, after the loading view is hidden.
        viewModel.completeResponse.emit(CompleteResponse(apiName))
    }
}
