/*
 * Receives successful tire-type list responses and stores their data on the TireStepThreeViewModel
 * as tireTypeData.
 */
package com.ld.technology.driver.viewmodel.service

import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.net.HttpSuccessResponse
import java.util.ArrayList
import kotlinx.coroutines.flow.FlowCollector

/** 轮胎类型 请求结果*/
internal class TireTypeListCollector(private val viewModel: TireStepThreeViewModel) : FlowCollector<HttpSuccessResponse<ArrayList<TextValueBean>>> {
    override suspend fun emit(response: HttpSuccessResponse<ArrayList<TextValueBean>>) {
        // A null data leaves the earlier tireTypeData unchanged.
        response.data?.let { viewModel.tireTypeData = it }
    }
}
