/*
 * Turns a receipt-upload failure into one generic connection error on the shared view model's
 * error stream, tagged with the API name.
 */
package com.ld.technology.driver.viewmodel.order

import com.ld.technology.driver.model.TransportResultBean
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.viewmodel.BaseViewModel

import kotlinx.coroutines.flow.FlowCollector

class UploadReceiptErrorHandler(
    private val baseViewModel: BaseViewModel,
    private val apiName: String
) {
    /**
     * Both arguments go unused: nothing reaches the flow, and every error gets the same message.
     */
    suspend fun invoke(
        collector: FlowCollector<HttpSuccessResponse<TransportResultBean>>,
        e: Throwable
    ) {
        baseViewModel.errorResponse.emit(
            ErrorResponse(
                apiName = apiName, errorMsg = "~连接异常,请重试~"
            )
        )
    }
}
