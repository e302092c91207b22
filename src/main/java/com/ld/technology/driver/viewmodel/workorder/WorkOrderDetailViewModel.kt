/*
 * Holds the work order id and loads its detail into the inherited list by running the request flow
 * on IO and feeding it to WorkOrderDetailCollector.
 */
package com.ld.technology.driver.viewmodel.workorder

import androidx.lifecycle.viewModelScope
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.viewmodel.BaseListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class WorkOrderDetailViewModel : BaseListViewModel() {

    /**
     * Read when the request runs, so it must be set before getDetail.
     */
    var id = ""

    fun getDetail() {
        viewModelScope.launch {
            requestWorkOrderDetail(this@WorkOrderDetailViewModel, this@WorkOrderDetailViewModel)
                .catch {
                    errorResponse.emit(ErrorResponse("", 0, "~连接异常,请重试~"))
                }
                .flowOn(Dispatchers.IO).collect(WorkOrderDetailCollector(this@WorkOrderDetailViewModel))
        }
    }
}
