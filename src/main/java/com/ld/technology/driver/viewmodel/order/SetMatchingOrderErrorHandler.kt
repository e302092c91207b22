/*
 * Reports flow failures as an ErrorResponse, tagged with apiName and carrying a fixed
 * connection-error message, on the view model's errorResponse.
 */
package com.ld.technology.driver.viewmodel.order

import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 请求异常时发送连接异常的错误信息
 */
class SetMatchingOrderErrorHandler (
    private val model : BaseViewModel,
    private val apiName : String
) : FlowCollector<Throwable> {
    /**
     * The throwable itself is never read, so every kind of failure yields the same message.
     */
    override suspend fun emit(value: Throwable) {
        model.errorResponse.emit(
            ErrorResponse(
                apiName = apiName,
                errorMsg = "~连接异常,请重试~",
            )
        )
    }
}
