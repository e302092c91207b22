package com.ld.technology.driver.viewmodel.service

import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.net.HttpSuccessResponse

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

internal class RepairerListCollector(private val model: TireStepOneViewModel) :
    FlowCollector<HttpSuccessResponse<ArrayList<TextValueBean>>> {

    override suspend fun emit(value: HttpSuccessResponse<ArrayList<TextValueBean>>) {
        // A response with null data is dropped, so setRepairerListData is not called and the list
        // is left as it was.
        value.data?.let {
            model.setRepairerListData(it)
        }
    }
}
