/*
 * Turns any failure in a bank-list response flow into an error response emitted on the view model,
 * so nothing is rethrown to the collector.
 */
package com.ld.technology.driver.viewmodel.service

import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.viewmodel.BaseViewModel

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

internal class RepairerBankListErrorHandler(
    private val model: BaseViewModel, private val apiName: String
) {
    /**
     * The cause is never read, so every failure produces the same fixed message tagged with
     * apiName.
     */
    suspend operator fun FlowCollector<HttpSuccessResponse<ArrayList<TextValueBean>>>.invoke(cause: Throwable) {
        model.errorResponse.emit(
            ErrorResponse(
                apiName,
                errorMsg = "~\u8fde\u63a5\u5f02\u5e38,\u8bf7\u91cd\u8bd5~"
            )
        )
    }
}
