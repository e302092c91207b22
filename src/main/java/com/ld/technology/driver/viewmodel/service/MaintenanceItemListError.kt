/*
 * Error path for the maintenance item list flow. It emits one ErrorResponse for apiName to the
 * view model's errorResponse, using the generic connection-error message. The collector receiver
 * itself gets no value.
 */
package com.ld.technology.driver.viewmodel.service

import com.ld.technology.driver.model.MaintenanceItemBean
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.viewmodel.BaseViewModel

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<HttpSuccessResponse<ArrayList<MaintenanceItemBean>>>.emitMaintenanceItemListError(
    viewModel: BaseViewModel,
    apiName: String,
    e: Throwable
) {
    val errorResponse = ErrorResponse(apiName, errorMsg = "~连接异常,请重试~")
    viewModel.errorResponse.emit(errorResponse)
}
