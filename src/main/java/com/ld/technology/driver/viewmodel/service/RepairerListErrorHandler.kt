/*
 * Turns any failure of the repairer list request into one ErrorResponse tagged with apiName and a
 * fixed connection-failure text, and emits it on the view model's errorResponse flow.
 */
package com.ld.technology.driver.viewmodel.service

import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.viewmodel.BaseViewModel

import kotlinx.coroutines.flow.FlowCollector

/**
 * 维修人员列表执行失败处理器。
 *
 * 功能：
 * - 统一发射错误响应
 * - 向 UI 提供失败文案
 *
 * @param apiName 当前接口方法标识
 */
class RepairerListErrorHandler(
    private val viewModel: BaseViewModel,
    private val apiName: String
) {
    /**
     * Declared as an operator so an instance is called like a function, e.g. handler(collector,
     * e); the same text is sent for every exception type.
     */
    suspend operator fun invoke(
        collector: FlowCollector<HttpSuccessResponse<ArrayList<TextValueBean>>>,
        e: Throwable
    ) {
        viewModel.errorResponse.emit(
            ErrorResponse(
                apiName,
                errorMsg = "~连接异常,请重试~"
            )
        )
    }
}
