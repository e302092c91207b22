/*
 * Handles bank-list responses for MaintenanceStepOneViewModel. A null or empty list is ignored,
 * which leaves earlier bankListData unchanged.
 */
package com.ld.technology.driver.viewmodel.service

import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.net.HttpSuccessResponse

import kotlinx.coroutines.flow.FlowCollector

class RepairerBankListCollector(private val model: MaintenanceStepOneViewModel) :
    FlowCollector<HttpSuccessResponse<ArrayList<TextValueBean>>> {
    override suspend fun emit(value: HttpSuccessResponse<ArrayList<TextValueBean>>) {
        value.data?.let {
            if (it.size <= 0) return
            // The list is stored before echoData gets 2, so observers reacting to 2 read the new
            // list.
            model.bankListData = it
            model.echoData.emit(2)
        }
    }
}
