package com.ld.technology.driver.viewmodel.order

import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.SuccessResponse

import kotlinx.coroutines.flow.FlowCollector

internal class SetMatchingOrderCollector<T>(
    private val model: TransportTrilogyViewModel
) : FlowCollector<HttpSuccessResponse<Any?>> {
    /**
     * value.data is dropped; only msg is forwarded, under a fixed api name.
     */
    override suspend fun emit(value: HttpSuccessResponse<Any?>) {
        model.successResponse.emit(
            SuccessResponse("App/AppSource/DriverOrderTurnmatch", msg = value.msg)
        )
    }
}
