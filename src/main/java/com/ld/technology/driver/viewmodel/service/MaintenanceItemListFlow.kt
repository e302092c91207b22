/*
 * Fetches the maintenance, repair or major-repair item list, depending on the step-one view
 * model's pageType. Success data goes into this collector. A 403 posts a login_again event, and
 * other codes or exceptions become ErrorResponse emissions on the view model. The loading view is
 * shown and hidden as the two flags ask. A CompleteResponse for apiName is emitted in the finally
 * block, after success or failure.
 */
package com.ld.technology.driver.viewmodel.service

import android.net.ParseException

import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.MaintenanceItemBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.ServiceApi
import com.ld.technology.driver.viewmodel.BaseViewModel

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.ArrayList

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONException

/**
 * @Description: 保养项目 查看维修保养项目
 */

internal suspend fun FlowCollector<HttpSuccessResponse<ArrayList<MaintenanceItemBean>>>.emitMaintenanceItemList(
    isShowProgress: Boolean,
    viewModel: BaseViewModel,
    apiName: String,
    isHideProgress: Boolean,
    mStepOneViewModel: MaintenanceStepOneViewModel
) {
    try {
        if (isShowProgress) {
            viewModel.showLoadingView()
        }
        val mApi = LDClient.retrofit.create(ServiceApi::class.java)
        //"保养" "维修" "大修"
        val response = when (mStepOneViewModel.pageType) {
            "保养" -> {
                mApi.getMaintenanceItemList()
            }
            "维修" -> {
                mApi.getRepairItemList()
            }
            else -> {
                mApi.getMajorRepairItemList()
            }
        }
        //请求数据正确
        when (response.code) {
            200 -> {
                val result = HttpSuccessResponse(response.data, response.msg)
                // Only code 200 emits into the collector, so downstream collectors see no value
                // for 403 or other codes.
                emit(result)
            }
            // A 403 emits no ErrorResponse; the login_again event is its only signal.
            403 -> {
                LocalEventBus.postEvent(EventItem("login_again"))
            }
            else -> {
                val errorResponse =
                    ErrorResponse(apiName, response.code, response.msg, response.data)
                viewModel.errorResponse.emit(errorResponse)
            }
        }
    } catch (e: Exception) {
        // Cancellation is rethrown instead of being reported as a connection error; the finally
        // block still runs.
        if (e is CancellationException) throw e
        // Each exception type maps to one message. For example, a DNS failure
        // (UnknownHostException) gives the network-error text, and anything unlisted gives the
        // connection-error text.
        when (e) {
            is UnknownHostException -> {
                val errorResponse = ErrorResponse(apiName, errorMsg = "~网络错误,请重试~")
                viewModel.errorResponse.emit(errorResponse)
            }
            is SocketTimeoutException -> {
                val errorResponse = ErrorResponse(apiName, errorMsg = "~请求网络超时,请重试~")
                viewModel.errorResponse.emit(errorResponse)
            }
            is JsonParseException, is ParseException, is JSONException -> {
                val errorResponse = ErrorResponse(apiName, errorMsg = "~数据解析错误~")
                viewModel.errorResponse.emit(errorResponse)
            }
            else -> {
                val errorResponse = ErrorResponse(apiName, errorMsg = "~连接异常,请重试~")
                viewModel.errorResponse.emit(errorResponse)
            }
        }
    } finally {
        // The show and hide flags are independent. Hiding depends only on isHideProgress, even if
        // this call did not show the loader.
        if (isHideProgress) {
            viewModel.hideLoadingView()
        }
        val completeResponse = CompleteResponse(apiName)
        viewModel.completeResponse.emit(completeResponse)
    }
}
