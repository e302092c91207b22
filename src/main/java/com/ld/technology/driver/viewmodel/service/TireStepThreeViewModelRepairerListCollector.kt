/*
 * Collects repairer list responses and stores each one's data on the tire step-three view model.
 */
package com.ld.technology.driver.viewmodel.service

import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.net.HttpSuccessResponse
import kotlinx.coroutines.flow.FlowCollector

internal class TireStepThreeViewModelRepairerListCollector(private val viewModel: TireStepThreeViewModel) :
    FlowCollector<HttpSuccessResponse<ArrayList<TextValueBean>>> {

    override suspend fun emit(value: HttpSuccessResponse<ArrayList<TextValueBean>>) {
        // A response with null data is skipped, so the previously stored list stays as it was.
        value.data?.let {
            viewModel.repairerListData = it
        }
    }

}
