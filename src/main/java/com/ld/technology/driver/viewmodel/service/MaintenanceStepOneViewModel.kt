/*
 * Backs the first step of a maintenance form: it loads the service-item, vehicle and repairer
 * drop-down data and later submits the edited detail. Each request is a cold flow launched in
 * viewModelScope. Its body and its catch handler run on Dispatchers.IO, and results reach the
 * collectors on the scope's own dispatcher. pageType must be set before getData or submit, because
 * it chooses the item-list and submit endpoints. maintenanceItemData is rebuilt from the server
 * response and then marked against the detail's carServiceList.
 */
package com.ld.technology.driver.viewmodel.service

import androidx.lifecycle.viewModelScope
import com.ld.technology.driver.model.MaintenanceCarListBean
import com.ld.technology.driver.model.MaintenanceDetailBean
import com.ld.technology.driver.model.MaintenanceItemBean
import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class MaintenanceStepOneViewModel : BaseViewModel() {

    /**
     * The last value is replayed to a collector that subscribes after it was emitted.
     */
    val echoData: MutableSharedFlow<Int> = MutableSharedFlow(replay = 1)

    var photoItems: MutableList<String> = arrayListOf()

    //页面类型,默认保养
    var pageType = "保养"

    var carListData = arrayListOf<TextValueBean>()
    var repairerListData = arrayListOf<TextValueBean>()
    var bankListData = arrayListOf<TextValueBean>()
    /**
     * getItemList replaces this list with the fetched one instead of appending, so check marks set
     * by an earlier load do not carry over.
     */
    var maintenanceItemData =
        arrayListOf<MaintenanceItemBean>()

    /**
     * Launches three independent coroutines, so their results can arrive in any order. Of these,
     * only the vehicle request emits loadingResponse.
     */
    fun getData(maintenanceDetailBean: MaintenanceDetailBean) {
        getItemList(maintenanceDetailBean)
        getMaintenanceCarList(maintenanceDetailBean)
        getRepairerList()
    }

    //获取项目列表,并勾选已选中的项目
    private fun getItemList(maintenanceDetailBean: MaintenanceDetailBean) {
        viewModelScope.launch {

            // Example: pageType "维修" selects RepairDropBox. Any value other than "保养" or "维修"
            // falls through to ThreeBigDropBoxApp.
            val path = when (pageType) { "保养" -> "app/AppDropDownData/MaintainDropBox"; "维修" -> "app/AppDropDownData/RepairDropBox"; else -> "app/AppDropDownData/ThreeBigDropBoxApp" }

            flow<HttpSuccessResponse<ArrayList<MaintenanceItemBean>>> {
                emitMaintenanceItemList(false, this@MaintenanceStepOneViewModel, path, true, this@MaintenanceStepOneViewModel)
            }.catch { emitMaintenanceItemListError(this@MaintenanceStepOneViewModel, path, it) }.flowOn(Dispatchers.IO)
                .collect {
                    // A response with null data leaves the previous item list in place.
                    it.data?.let { bean ->
                        maintenanceItemData = bean
                        // With no saved selections, marking is skipped and each item keeps the
                        // checked state it arrived with.
                        if (maintenanceDetailBean.carServiceList.isNotEmpty()) {
                            // Each parent value and each child value is compared with every saved
                            // string, and a match only ever sets checked to true. Example:
                            // carServiceList ["A","B"] with a parent "A" holding child "B" marks
                            // both.
                            maintenanceItemData.forEach { itemBean ->
                                itemBean.haveChildList.forEach { childItem ->
                                    maintenanceDetailBean.carServiceList.forEach { str ->
                                        if (str == childItem.value) {
                                            childItem.checked = true
                                        }
                                    }
                                }
                                maintenanceDetailBean.carServiceList.forEach { str ->
                                    if (str == itemBean.value) {
                                        itemBean.checked = true
                                    }
                                }
                            }
                        }
                    }
                }
        }
    }

    //获取车辆列表
    private fun getMaintenanceCarList(maintenanceDetailBean: MaintenanceDetailBean) {

        viewModelScope.launch {
            // Emitted on the scope's dispatcher before the vehicle request starts.
            loadingResponse.emit(true)

            // Because catch sits before flowOn, both the request and its error handling run on
            // Dispatchers.IO, while the collector does not.
            flow<HttpSuccessResponse<MaintenanceCarListBean>> {
                maintenanceCarListRequest(false, this@MaintenanceStepOneViewModel, "app/AppDropDownData/VehicleDropBox", true)
            }.catch { maintenanceCarListRequestError(this@MaintenanceStepOneViewModel, "app/AppDropDownData/VehicleDropBox", it) }.flowOn(Dispatchers.IO).collect(
                MaintenanceCarListCollector<Any>(
                    maintenanceDetailBean,
                    this@MaintenanceStepOneViewModel
                )
            )
        }
    }

    //获取护修厂家
    private fun getRepairerList() {
        viewModelScope.launch {
            flow<HttpSuccessResponse<ArrayList<TextValueBean>>> {
                // collect(this) forwards every value from the inner request flow into this outer
                // flow.
                RepairerListRequest(false, this@MaintenanceStepOneViewModel, "app/AppRepairFactory/RepairerDropBox", true).collect(this)
            }.catch { RepairerListErrorHandler(this@MaintenanceStepOneViewModel, "app/AppRepairFactory/RepairerDropBox")(this, it) }.flowOn(Dispatchers.IO).collect(
                RepairerListCollector(this@MaintenanceStepOneViewModel)
            )
        }
    }

    //获取厂家银行列表
    fun getRepairerBankList(id: String) {
        // This is not part of getData, and the caller supplies the repairer id. Each call starts a
        // separate coroutine, so earlier calls are not cancelled, and with several calls their
        // responses may be collected in any order.
        viewModelScope.launch {
            flow<HttpSuccessResponse<ArrayList<TextValueBean>>> {
                repairerBankListRequest(this@MaintenanceStepOneViewModel, false, "app/AppRepairFactory/BankDropBox", true, id)
            }.catch { repairerBankListError(this@MaintenanceStepOneViewModel, "app/AppRepairFactory/BankDropBox", it) }.flowOn(Dispatchers.IO).collect(
                RepairerBankListCollector(this@MaintenanceStepOneViewModel)
            )
        }
    }

    fun submit(maintenanceDetailBean: MaintenanceDetailBean) {
        viewModelScope.launch {
            // This uses the same three-way pageType switch as the item list. Example: "保养" posts
            // to MaintainOneEdit, and an unrecognized type posts to the AppThreeItems endpoint.
            val path = when (pageType) { "保养" -> "app/AppMaintain/MaintainOneEdit"; "维修" -> "app/AppRepair/RepairOneEdit"; else -> "app/AppThreeItems/MaintainOneEdit" }
            flow<HttpSuccessResponse<Any>> {
                MaintenanceStepOneSubmitFlow(false, this@MaintenanceStepOneViewModel, path, true, this@MaintenanceStepOneViewModel, maintenanceDetailBean).run(this)
            }.catch { MaintenanceStepOneSubmitErrorHandler(this@MaintenanceStepOneViewModel, path).handle(this, it) }.flowOn(Dispatchers.IO).collect(
                SubmitResponseCollector(this@MaintenanceStepOneViewModel)
            )
        }
    }
}
