/*
 * Flow collector for the maintenance submit request: each successful response it receives becomes
 * a fixed success message on the view model's successResponse flow, and the response's own data
 * and msg are not used.
 */
package com.ld.technology.driver.viewmodel.service

import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.SuccessResponse

import kotlinx.coroutines.flow.FlowCollector

/**
 * 维修提交流程成功收集器。
 *
 * 功能：
 * - 提交成功后发出成功提示
 */
internal class SubmitResponseCollector(private val viewModel: MaintenanceStepOneViewModel) :
    FlowCollector<HttpSuccessResponse<Any>> {
    override suspend fun emit(value: HttpSuccessResponse<Any>) {
        viewModel.successResponse.emit(
            SuccessResponse(
                msg = "提交成功"
            )
        )
    }
}
