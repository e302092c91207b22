/*
 * Fetches the transport detail for the view model's orderId and routes the result. A 200 reply is
 * emitted to the receiving collector, a 403 posts a re-login event, and other codes or exceptions
 * go to the base view model's error stream.
 */
package com.ld.technology.driver.viewmodel.order

import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.OrderDetailBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.OrderApi
import com.ld.technology.driver.viewmodel.BaseViewModel

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * As an inline extension on the collector, the emit below sends into whichever flow is running
 * this code.
 */
internal suspend inline fun FlowCollector<HttpSuccessResponse<OrderDetailBean>>.orderDetailRequest(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    apiName: String,
    hideLoading: Boolean,
    model: TransportTrilogyViewModel
) {
    try {
        if (showLoading) {
            baseViewModel.showLoadingView()
        }
        val res = LDClient.retrofit.create(OrderApi::class.java)
            .getOrderTransportData(model.orderId)
        // Only code 200 reaches the collector. For example, code 500 becomes an ErrorResponse
        // tagged apiName that carries code 500 with the reply's msg and data.
        if (res.code == 200) {
            emit(HttpSuccessResponse(res.data, res.msg))
        } else {
            // A 403 emits nothing to the collector or to errorResponse, but the finally block
            // still runs.
            if (res.code == 403) {
                LocalEventBus.postEvent(EventItem("login_again"))
            } else {
                baseViewModel.errorResponse.emit(
                    ErrorResponse(apiName, res.code, res.msg, res.data)
                )
            }
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine still stops.
        if (e is CancellationException) throw e
        orderDetailConnectionError(e, baseViewModel, apiName)
    } finally {
        // Hiding depends only on hideLoading, not on showLoading.
        if (hideLoading) {
            baseViewModel.hideLoadingView()
        }
        // Every outcome ends with a completion event carrying apiName.
        baseViewModel.completeResponse.emit(CompleteResponse(apiName))
    }
}
