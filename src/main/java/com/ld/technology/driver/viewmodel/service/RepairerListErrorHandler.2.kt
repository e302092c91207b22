package com.ld.technology.driver.viewmodel.service

import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.viewmodel.BaseViewModel
import java.util.ArrayList
import kotlinx.coroutines.flow.FlowCollector

/** 服务人员信息 请求异常回调*/
private class RepairerListErrorHandler(private val viewModel: BaseViewModel, private val apiName: String) {
    /**
     * The throwable and collector are ignored, so every failure gives the same generic connection
     * message under apiName.
     */
    suspend fun invoke(collector: FlowCollector<HttpSuccessResponse<ArrayList<TextValueBean>>>, e: Throwable) {
        viewModel.errorResponse.emit(ErrorResponse(apiName, msg = "~连接异常,请重试~"))
    }
}
