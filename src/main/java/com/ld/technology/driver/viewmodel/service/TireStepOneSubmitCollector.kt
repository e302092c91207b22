/*
 * Passes on each successful response from the submit flow as a fixed success message on the view
 * model's successResponse flow.
 */
package com.ld.technology.driver.viewmodel.service

import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.SuccessResponse

import kotlinx.coroutines.flow.FlowCollector

internal class TireStepOneSubmitCollector<T>(
    private val viewModel: TireStepOneViewModel
) : FlowCollector<HttpSuccessResponse<Any>> {
    override suspend fun emit(value: HttpSuccessResponse<Any>) {
        with(viewModel) {
            successResponse.emit(SuccessResponse(msg = "提交成功"))
        }
    }
}
