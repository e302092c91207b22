/*
 * Lets any BaseViewModel report a fixed connection-error message, tagged with the API name, on its
 * errorResponse flow.
 */
package com.ld.technology.driver.viewmodel.service

import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.viewmodel.BaseViewModel

internal suspend fun BaseViewModel.emitConnectionError(apiName: String) {
    errorResponse.emit(ErrorResponse(apiName, errorMsg = "~连接异常,请重试~"))
}
