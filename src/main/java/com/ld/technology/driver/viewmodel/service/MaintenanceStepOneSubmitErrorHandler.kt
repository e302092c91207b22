/*
 * Reports a failed maintenance step-one submission by emitting one fixed connection-error
 * ErrorResponse, tagged with the given apiName, on the base view model's error stream.
 */
package com.ld.technology.driver.viewmodel.service

import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

class MaintenanceStepOneSubmitErrorHandler(
    private val baseViewModel: BaseViewModel,
    private val apiName: String
) {

    suspend fun handle(collector: FlowCollector<HttpSuccessResponse<Any>>, throwable: Throwable) {
        baseViewModel.errorResponse.emit(ErrorResponse(apiName, errorMsg = "~连接异常,请重试~"))
    }
}
