/*
 * Reports every failure of the vehicle-list flow as the same connection-error message on
 * errorResponse, tagged with apiName; the collector and throwable are not used.
 */
package com.ld.technology.driver.viewmodel.service

import com.ld.technology.driver.model.MaintenanceCarListBean
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.viewmodel.BaseViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class TireStepOneMaintenanceCarListErrorHandler(private val model: BaseViewModel, private val apiName: String) {
    suspend operator fun invoke(collector: FlowCollector<HttpSuccessResponse<MaintenanceCarListBean>>, e: Throwable) {
        model.errorResponse.emit(ErrorResponse(apiName, errorMsg = "~连接异常,请重试~"))
    }
}
