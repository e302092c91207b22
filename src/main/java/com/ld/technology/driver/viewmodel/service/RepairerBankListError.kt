/*
 * Reports a failed repairer bank list call by emitting, under the given apiName, the same generic
 * connection-error message that the request paths use for unclassified exceptions.
 */
package com.ld.technology.driver.viewmodel.service

import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.viewmodel.BaseViewModel

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<HttpSuccessResponse<ArrayList<TextValueBean>>>.repairerBankListError(
    viewModel : BaseViewModel,
    apiName : String,
    e: Throwable
) {
    viewModel.errorResponse.emit(ErrorResponse(apiName, errorMsg = "~连接异常,请重试~"))
}
