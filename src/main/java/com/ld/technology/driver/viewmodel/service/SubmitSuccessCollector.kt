/*
 * Turns each successful submit response into a fixed success message on the view model's
 * successResponse flow, ignoring the response body and message.
 */
package com.ld.technology.driver.viewmodel.service

import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.SuccessResponse

import kotlinx.coroutines.flow.FlowCollector

internal class SubmitSuccessCollector(
    private val model: TireStepThreeViewModel,
) : FlowCollector<HttpSuccessResponse<Any?>> {
    override suspend fun emit(value: HttpSuccessResponse<Any?>) {
        model.successResponse.emit(SuccessResponse(msg = "申请成功"))
    }
}
