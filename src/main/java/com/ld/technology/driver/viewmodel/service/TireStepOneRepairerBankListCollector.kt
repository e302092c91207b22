package com.ld.technology.driver.viewmodel.service

import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.net.HttpSuccessResponse

import kotlinx.coroutines.flow.FlowCollector

internal class TireStepOneRepairerBankListCollector(private val model: TireStepOneViewModel, private val needEcho: Boolean) : FlowCollector<HttpSuccessResponse<ArrayList<TextValueBean>>> {
    override suspend fun emit(value: HttpSuccessResponse<ArrayList<TextValueBean>>) {
        // A null list changes nothing; an empty list still replaces bankListData but sends no
        // echo, as echo 2 presets the first entry. Echo 2 follows the assignment.
        value.data?.let { dataList ->
            model.bankListData = dataList
            if (needEcho && dataList.isNotEmpty()) {
                model.echoData.emit(2)
            }
        }
    }
}
