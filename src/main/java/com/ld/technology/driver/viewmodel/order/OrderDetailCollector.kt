/*
 * Copies a successful order-detail payload into TransportTrilogyViewModel's fields and derives the
 * transport state and tab. It then runs the address and shipping-note setup and signals success. A
 * null payload is skipped, and nothing is emitted for it.
 */
package com.ld.technology.driver.viewmodel.order

import com.ld.technology.driver.global.default
import com.ld.technology.driver.model.OrderDetailBean
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.SuccessResponse

import kotlinx.coroutines.flow.FlowCollector

internal class OrderDetailCollector(private val viewModel: TransportTrilogyViewModel) : FlowCollector<HttpSuccessResponse<OrderDetailBean>> {
    override suspend fun emit(value: HttpSuccessResponse<OrderDetailBean>) {
        value.data?.let {
            viewModel.orderOfferInfoData = it.orderOfferData
            viewModel.orderStateDataBean = it.orderStateData
            viewModel.orderOrgReceiptData = it.orgReceiptData
            viewModel.orderTransportData = it.transportData
            viewModel.abnormalTypeData = it.errorTypeData
            viewModel.dispatchPhone = it.dispatchTel.default("")
            // A missing state object or a null state falls back to 1, and the tab page follows
            // this value.
            viewModel.transportState = viewModel.orderStateDataBean?.state ?: 1
            viewModel.tabPage = viewModel.transportState
            viewModel.proprietaryDriver = it.isProprietaryDriver
            viewModel.geoAddressData()
            viewModel.initShippingNoteInfo()
            // This is emitted only after every field is filled, so observers read the new data.
            viewModel.successResponse.emit(SuccessResponse("App/AppSource/OrderTransportData"))
        }
    }
}
