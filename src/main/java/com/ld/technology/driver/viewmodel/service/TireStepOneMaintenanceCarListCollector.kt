/*
 * Stores a successful vehicle-list response on the tire step-one view model and then asks it for
 * tire positions, using the detail's licence ID or else the first vehicle's value.
 */
package com.ld.technology.driver.viewmodel.service

import com.ld.technology.driver.model.MaintenanceCarListBean
import com.ld.technology.driver.model.TireDetailBean
import com.ld.technology.driver.net.HttpSuccessResponse

import kotlinx.coroutines.flow.FlowCollector

internal class TireStepOneMaintenanceCarListCollector(private val model: TireStepOneViewModel, private val tireDetailBean: TireDetailBean) : FlowCollector<HttpSuccessResponse<MaintenanceCarListBean>> {
    override suspend fun emit(value: HttpSuccessResponse<MaintenanceCarListBean>) {
        // A null body, null list or empty list is ignored, so carListData keeps its old value and
        // no tire-position request is made.
        value.data?.let { carData ->
            carData.vehiclelist?.let { dataList ->
                if (dataList.size > 0) {
                    model.carListData = dataList
                    if (tireDetailBean.travelLisenceID.isNotBlank()) {
                        model.getTirePositionItemList(tireDetailBean.travelLisenceID, tireDetailBean)
                    } else {
                        // Echo 1 goes out before the fallback lookup; index 0 is present because
                        // the list was checked non-empty.
                        model.echoData.emit(1)
                        model.getTirePositionItemList(model.carListData[0].value, tireDetailBean)
                    }
                }
            }
        }
    }
}
