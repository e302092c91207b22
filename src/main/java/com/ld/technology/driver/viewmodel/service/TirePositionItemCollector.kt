/*
 * Receives tire-position lists from a response flow, stores them on the TireStepOneViewModel, and
 * marks positions already named by the TireDetailBean's tasks. For tyreChangeType 0, positions are
 * matched against repairList by repairPosition; for 1, against changeList by needChangePosition.
 */
package com.ld.technology.driver.viewmodel.service

import com.ld.technology.driver.model.TireDetailBean
import com.ld.technology.driver.model.TirePositionBean
import com.ld.technology.driver.net.HttpSuccessResponse

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

class TirePositionItemCollector(
    private val model: TireStepOneViewModel,
    private val tireDetailBean: TireDetailBean
) : FlowCollector<HttpSuccessResponse<ArrayList<TirePositionBean>>> {
    override suspend fun emit(value: HttpSuccessResponse<ArrayList<TirePositionBean>>) {
        // A null data leaves the view model's earlier list untouched.
        value.data?.let {
            // The list is stored before marking, so the checked flags set below show through the
            // view model.
            model.tirePositionItemData = it
            // Any other type stores the list without checking anything.
            when (tireDetailBean.tyreChangeType) {
                0 -> {
                    if (tireDetailBean.repairList.isNullOrEmpty().not()) {
                        for (item in model.tirePositionItemData) {
                            tireDetailBean.repairList?.let { list ->
                                for (task in list) {
                                    // A position whose value equals any task's repairPosition is
                                    // checked. Positions with no match keep the checked value they
                                    // arrived with.
                                    if (item.value == task.repairPosition) {
                                        item.checked = true
                                    }
                                }
                            }
                        }
                    }
                }

                1 -> {
                    if (tireDetailBean.changeList.isNullOrEmpty().not()) {
                        for (item in model.tirePositionItemData) {
                            tireDetailBean.changeList?.let { list ->
                                for (task in list) {
                                    // This is the same matching as the repair branch, here by
                                    // needChangePosition.
                                    if (item.value == task.needChangePosition) {
                                        item.checked = true
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
