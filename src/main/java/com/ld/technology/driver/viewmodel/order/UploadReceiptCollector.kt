/*
 * Collects the receipt-upload response. It stores non-null data into viewModel.transportResult,
 * then signals success on the view model's successResponse under a fixed api name.
 */
package com.ld.technology.driver.viewmodel.order

import com.ld.technology.driver.model.TransportResultBean
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.SuccessResponse

import kotlinx.coroutines.flow.FlowCollector

internal class UploadReceiptCollector(
    private val viewModel: TransportTrilogyViewModel
) : FlowCollector<HttpSuccessResponse<TransportResultBean>> {
    override suspend fun emit(value: HttpSuccessResponse<TransportResultBean>) {

        // Null data keeps the previous transportResult, but success is still emitted.
        value.data?.let {
            viewModel.transportResult = it
        }
        viewModel.successResponse.emit(
            SuccessResponse(
                apiName = "App/AppSource/DriverReceipt",
            )
        )
    }
}
