/*
 * Reports a failed maintenance car list request by emitting the generic connection message to
 * errorResponse, tagged with apiName. Nothing goes to the collector, whichever throwable is
 * passed.
 */
package com.ld.technology.driver.viewmodel.service

import com.ld.technology.driver.model.MaintenanceCarListBean
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.viewmodel.BaseViewModel

import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<HttpSuccessResponse<MaintenanceCarListBean>>.maintenanceCarListRequestError(
    model: BaseViewModel,
    apiName: String,
    e: Throwable
) {
    model.errorResponse.emit(ErrorResponse(apiName, errorMsg = "~连接异常,请重试~"))
}
