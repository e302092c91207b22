/*
 * Submits the maintenance detail to one of three step-one edit endpoints, picked by the step-one
 * view model's page type, and turns the reply into one outcome. A 200 code sends the data and
 * message to the flow collector, 403 posts a login-again event, and any other code emits an
 * ErrorResponse on the base view model. Thrown exceptions become a user-facing message chosen by
 * exception type, except cancellation, which is rethrown. The finally block hides the loading view
 * when asked and emits a CompleteResponse on every path, including the 403 return.
 */
package com.ld.technology.driver.viewmodel.service

import android.net.ParseException
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.MaintenanceDetailBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.ServiceApi
import com.ld.technology.driver.viewmodel.BaseViewModel
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException

class MaintenanceStepOneSubmitFlow(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val apiName: String,
    private val hideLoading: Boolean,
    private val stepOneViewModel: MaintenanceStepOneViewModel,
    private val maintenanceDetailBean: MaintenanceDetailBean
) {
    suspend fun run(collector: FlowCollector<HttpSuccessResponse<Any>>) {

        try {
            if (showLoading) {
                baseViewModel.showLoadingView()
            }
            // Any page type other than the two listed strings falls to the major-repair endpoint.
            val bean = when(stepOneViewModel.pageType){
                "保养"->{
                    LDClient.retrofit.create(ServiceApi::class.java).maintainStepOneEdit(maintenanceDetailBean)
                }
                "维修"->{
                    LDClient.retrofit.create(ServiceApi::class.java).repairStepOneEdit(maintenanceDetailBean)
                }
                else->{
                    LDClient.retrofit.create(ServiceApi::class.java).majorRepairStepOneEdit(maintenanceDetailBean)
                }
            }
            // A null errorMsg marks success, and a non-null one is reported as an error before the
            // success emit is reached.
            val errorMsg = when (bean.code) {
                200 -> {
                    null
                }
                403 -> {
                    // Session expired: ask for a new login, no error response is emitted
                    LocalEventBus.postEvent(EventItem("login_again"))
                    // This return still runs the finally block, so loading is hidden and
                    // completion is emitted.
                    return
                }
                else -> {
                    bean.msg
                }
            }
            if (errorMsg != null) {
                baseViewModel.errorResponse.emit(ErrorResponse(apiName, bean.code, errorMsg, bean.data))
                return
            }
            collector.emit(HttpSuccessResponse(bean.data, bean.msg))

        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops rather than being reported as a
            // connection error. The finally block still runs.
            if (e is CancellationException) throw e
            // For example, a DNS failure (UnknownHostException) gives the network-error text, a
            // malformed Gson body gives the parse-error text, and any other exception gives the
            // generic connection text.
            val errorMessage = when (e) {
                is UnknownHostException -> {
                    "~网络错误,请重试~"
                }
                is SocketTimeoutException -> {
                    "~请求网络超时,请重试~"
                }
                is JsonParseException , is ParseException , is JSONException -> {
                    "~数据解析错误~"
                }
                else -> {
                    "~连接异常,请重试~"
                }
            }
            baseViewModel.errorResponse.emit(ErrorResponse(apiName, errorMsg = errorMessage))
        } finally {
            if (hideLoading) {
                baseViewModel.hideLoadingView()
            }
            // This is emitted after both success and failure, so observers can match the end of
            // this request by apiName.
            baseViewModel.completeResponse.emit(CompleteResponse(apiName))
        }
    }
}
