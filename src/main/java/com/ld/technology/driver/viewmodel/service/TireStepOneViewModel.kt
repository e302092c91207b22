/*
 * Backs the first step of a tire service form: it loads dropdown data (vehicles, repairers,
 * repairer banks and tire position layouts) and submits the step. Every call launches a coroutine
 * in viewModelScope that builds a cold flow from a request object. The flow runs on
 * Dispatchers.IO, routes failures to a handler inside catch, and passes each response to a
 * collector that is given this view model. Nothing orders the separate launches, so their results
 * can arrive in any order.
 */
package com.ld.technology.driver.viewmodel.service

import androidx.lifecycle.viewModelScope
import com.ld.technology.driver.model.MaintenanceCarListBean
import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.model.TireDetailBean
import com.ld.technology.driver.model.TireExchangeItemBean
import com.ld.technology.driver.model.TirePositionBean
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TireStepOneViewModel : BaseViewModel() {
    var photoItems: MutableList<String> = ArrayList()
    var exchangeItems: MutableList<TireExchangeItemBean> = ArrayList()
    var carListData = ArrayList<TextValueBean>()
    var repairerListData = ArrayList<TextValueBean>()
    var bankListData = ArrayList<TextValueBean>()
    var tirePositionItemData = ArrayList<TirePositionBean>()

    /**
     * With replay = 1, a subscriber that attaches after an emission still receives the latest Int,
     * so a screen that starts collecting late does not miss it.
     */
    val echoData: MutableSharedFlow<Int> = MutableSharedFlow(replay = 1)

    /**
     * Starts two independent coroutines and returns at once; the vehicle list and repairer list
     * may finish in either order, or one may fail alone.
     */
    fun getData(tireDetailBean: TireDetailBean) {
        getMaintenanceCarList(tireDetailBean)
        getRepairerList()
    }

    /**
     * 获取车辆轮胎位置图
     */
    fun getTirePositionItemList(
        carId: String,
        tireDetailBean: TireDetailBean,
    ) {
        // flowOn(Dispatchers.IO) moves only the request and catch upstream onto IO; collect still
        // runs in viewModelScope, and the whole job is cancelled when the view model is cleared.
        viewModelScope.launch {
            flow<HttpSuccessResponse<ArrayList<TirePositionBean>>> {
                TirePositionInfoFlow(false, this@TireStepOneViewModel, "app/AppDropDownData/GetVehicleTirePosition", true, carId)(this)
            }.catch {
                TirePositionInfoErrorHandler(this@TireStepOneViewModel, "app/AppDropDownData/GetVehicleTirePosition")(this, it)
            }.flowOn(Dispatchers.IO).collect(TirePositionItemCollector(this@TireStepOneViewModel, tireDetailBean))
        }
    }

    /**
     * 获取车辆可交换轮胎位置图
     */
    fun getTireTargetPositionItemList(
        position: Int,
        carId: String,
    ) {
        // Uses the same endpoint as getTirePositionItemList; position goes only to the collector,
        // not the request, so it selects what happens with the returned layout.
        viewModelScope.launch {
            flow<HttpSuccessResponse<ArrayList<TirePositionBean>>> {
                tireTargetPositionRequest(this, false, "app/AppDropDownData/GetVehicleTirePosition", true, carId)
            }.catch {
                // Unlike the other handlers, this receives only the path, not the thrown cause.
                tireTargetPositionFailure("app/AppDropDownData/GetVehicleTirePosition")
            }.flowOn(Dispatchers.IO).collect(ExchangeTargetPositionCollector(this@TireStepOneViewModel, position))
        }
    }

    /**
     * 获取车辆维护车
     */
    private fun getMaintenanceCarList(tireDetailBean: TireDetailBean) {
        viewModelScope.launch {
            // Loading is signalled only here and in submit; the repairer, bank and position
            // requests run without it.
            loadingResponse.emit(true)
            flow<HttpSuccessResponse<MaintenanceCarListBean>> {
                TireStepOneMaintenanceCarListRequest(false, this@TireStepOneViewModel, "app/AppDropDownData/VehicleDropBox", true)(this)
            }.catch {
                TireStepOneMaintenanceCarListErrorHandler(this@TireStepOneViewModel, "app/AppDropDownData/VehicleDropBox")(this, it)
            }.flowOn(Dispatchers.IO).collect(TireStepOneMaintenanceCarListCollector(this@TireStepOneViewModel, tireDetailBean))
        }
    }

    /**
     * 获取维修商列表
     */
    private fun getRepairerList() {
        viewModelScope.launch {
            flow<HttpSuccessResponse<ArrayList<TextValueBean>>> {
                RepairerListRequestFlow(false, this@TireStepOneViewModel, "app/AppRepairFactory/RepairerDropBox", true).invoke(this)
            }.catch {
                RepairerListErrorHandler(this@TireStepOneViewModel, "app/AppRepairFactory/RepairerDropBox")(this, it)
            }.flowOn(Dispatchers.IO).collect(TireStepOneRepairerListCollector(this@TireStepOneViewModel))
        }
    }

    /**
     * 根据维修商获取对应银行
     */
    fun getRepairerBankList(
        id: String,
        needEcho: Boolean = true,
    ) {
        viewModelScope.launch {
            flow<HttpSuccessResponse<ArrayList<TextValueBean>>> {
                // needEcho reaches only the collector, so it changes how the result is handled,
                // not what is requested.
                with(RepairerBankListRequest(false, this@TireStepOneViewModel, "app/AppRepairFactory/BankDropBox", true, id)) { this@flow.invoke() }
            }.catch { cause ->
                with(RepairerBankListErrorHandler(this@TireStepOneViewModel, "app/AppRepairFactory/BankDropBox")) { this@catch.invoke(cause) }
            }.flowOn(Dispatchers.IO).collect(TireStepOneRepairerBankListCollector(this@TireStepOneViewModel, needEcho))
        }
    }

    /**
     * 提交
     */
    fun submit(tireDetailBean: TireDetailBean) {
        viewModelScope.launch {
            loadingResponse.emit(true)
            // 0 = repair, 1 = change, anything else = exchange
            val path = when (tireDetailBean.tyreChangeType) { 0 -> "app/AppTire/FirstRepairFetus"; 1 -> "app/AppTire/FirstChangeTire"; else -> "app/AppTire/FirstTireAdjustment" }
            // The same path goes to both the submit flow and its error handler, so a failure is
            // reported against the endpoint that was actually called.
            flow(TireStepOneSubmitFlow(false, this@TireStepOneViewModel, path, true, tireDetailBean))
                .catch(TireStepOneSubmitErrorHandler(this@TireStepOneViewModel, path))
                .flowOn(Dispatchers.IO).collect(TireStepOneSubmitCollector<Any>(this@TireStepOneViewModel))
        }
    }


}
