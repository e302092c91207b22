/*
 * Serves as a catch-style handler for the tire position flow, reporting any escaping exception as
 * one fixed connection error tagged with apiName on the view model's errorResponse.
 */
package com.ld.technology.driver.viewmodel.service

import com.ld.technology.driver.model.TirePositionBean
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handler for exceptions that escape the tire position flow; reports a generic connection error.
 */
class TirePositionInfoErrorHandler(
    private val viewModel: BaseViewModel,
    private val apiName: String,
) {

    suspend operator fun invoke(
        collector: FlowCollector<HttpSuccessResponse<ArrayList<TirePositionBean>>>,
        cause: Throwable
    ) {
        // Neither collector nor cause is read, so every exception type yields this same message.
        viewModel.errorResponse.emit(ErrorResponse(apiName, errorMsg = "~连接异常,请重试~"))
    }
}
