/*
 * Emits the generic connection-failure error for the given API name on the model's errorResponse,
 * using the same text as the fallback in confirmDepartureRequest.
 */
package com.ld.technology.driver.viewmodel.order

import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.viewmodel.BaseViewModel

/**
 * 处理连接异常的辅助函数
 */
suspend fun handleConnectionError(model: BaseViewModel, apiName: String) {
    model.errorResponse.emit(
        ErrorResponse(
            apiName = apiName, errorMsg = "~连接异常,请重试~"
        )
    )
}
