/*
 * Reports a tire position failure by emitting a fixed connection-error message on errorResponse,
 * tagged with apiName.
 */
package com.ld.technology.driver.viewmodel.service

import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.viewmodel.BaseViewModel

internal suspend fun BaseViewModel.tireTargetPositionFailure(
    apiName: String,
) {
    errorResponse.emit(ErrorResponse(apiName, errorMsg = "~连接异常,请重试~"))
}
