/*
 * Collects the departure-confirmation result, keeping any non-null payload as the view model's
 * transportResult before emitting a success event keyed by the confirm-departure API name.
 */
package com.ld.technology.driver.viewmodel.order

import com.ld.technology.driver.model.TransportResultBean
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.SuccessResponse
import kotlinx.coroutines.flow.FlowCollector

class ConfirmDepartureCollector(private val viewModel: TransportTrilogyViewModel) :
    FlowCollector<HttpSuccessResponse<TransportResultBean>> {
    override suspend fun emit(response: HttpSuccessResponse<TransportResultBean>) {
        response.data?.let {
            viewModel.transportResult = it
        }
        // Emitted even when data is null, so listeners still learn the call succeeded.
        viewModel.successResponse.emit(SuccessResponse(apiName = "App/AppSource/DriverConfirmDeparture"))
    }
}
