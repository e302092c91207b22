/*
 * Handles a failed repairer-list request by emitting an ErrorResponse on the view model's error
 * stream; it emits nothing to the list collector itself.
 */
package com.ld.technology.driver.viewmodel.service

import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.viewmodel.BaseViewModel

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<HttpSuccessResponse<ArrayList<TextValueBean>>>.repairerListFailure(
    model: BaseViewModel, apiName: String, e: Throwable
) {
    // The error is tagged with apiName and carries a fixed retry message.
    model.errorResponse.emit(
        ErrorResponse(
            apiName, errorMsg = "~连接异常,请重试~"
        )
    )
}
