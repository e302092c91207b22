package com.ld.technology.driver.viewmodel.service

import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.net.HttpSuccessResponse

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

internal class RepairerListCollector(private val viewModel: MaintenanceStepOneViewModel): FlowCollector<HttpSuccessResponse<ArrayList<TextValueBean>>> {
    override suspend fun emit(model : HttpSuccessResponse<ArrayList<TextValueBean>>){
        // Null data is skipped, so repairerListData keeps its previous value rather than being
        // cleared.
        model.data?.let { viewModel.repairerListData =  it}
    }

}

internal class TireStepOneRepairerListCollector(private val model: TireStepOneViewModel) :
    FlowCollector<HttpSuccessResponse<ArrayList<TextValueBean>>> {

    override suspend fun emit(value: HttpSuccessResponse<ArrayList<TextValueBean>>) {
        // A response with null data is dropped, so repairerListData is not set and the list
        // is left as it was.
        value.data?.let {
            model.repairerListData = it
        }
    }
}
