/*
 * Takes a car-list response and acts only when it holds at least one vehicle and the detail bean's
 * travelLisenceID is blank. In that case it stores the list on the step-one view model and then
 * emits 1 on echoData.
 */
package com.ld.technology.driver.viewmodel.service

import com.ld.technology.driver.model.MaintenanceCarListBean
import com.ld.technology.driver.model.MaintenanceDetailBean
import com.ld.technology.driver.net.HttpSuccessResponse

import kotlinx.coroutines.flow.FlowCollector

internal class MaintenanceCarListCollector<T>(
    private val maintenanceDetailBean: MaintenanceDetailBean,
    private val stepOneViewModel: MaintenanceStepOneViewModel
) : FlowCollector<HttpSuccessResponse<MaintenanceCarListBean>> {
    override suspend fun emit(value: HttpSuccessResponse<MaintenanceCarListBean>) {
        maintenanceDetailBean.let {
            value.data?.vehiclelist?.let { carList ->
                if (carList.size > 0 && it.travelLisenceID.isBlank()) {
                    stepOneViewModel.carListData = carList
                    // Sent only after carListData is set.
                    stepOneViewModel.echoData.emit(1)
                }
            }
        }
    }
}
