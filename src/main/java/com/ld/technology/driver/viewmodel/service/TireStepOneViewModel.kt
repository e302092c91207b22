package com.ld.technology.driver.viewmodel.service

import androidx.lifecycle.viewModelScope
import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.model.TireDetailBean
import com.ld.technology.driver.model.TireExchangeItemBean
import com.ld.technology.driver.model.TirePositionBean
import com.ld.technology.driver.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow

class TireStepOneViewModel : BaseViewModel() {
    var photoItems: MutableList<String> = ArrayList()
    var exchangeItems: MutableList<TireExchangeItemBean> = ArrayList()
    var carListData = ArrayList<TextValueBean>()
    var repairerListData = ArrayList<TextValueBean>()
    var bankListData = ArrayList<TextValueBean>()
    var tirePositionItemData = ArrayList<TirePositionBean>()

    val echoData: MutableSharedFlow<Int> = MutableSharedFlow()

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
        viewModelScope.launch {
            launchRequest { apiService.getTirePositionItem(carId) }.collect {
                tirePositionItemData = arrayListOf()
                it.forEach {
                    val chinese = it.chinese
                    // Only positions whose label contains "挂拖一" are kept, each tagged with
                    // position 0.
                    if (chinese.contains("挂拖一")) {
                        tirePositionItemData.add(TirePositionBean(it, 0))
                    }
                }
                val vehicleType = tireDetailBean.vehicleType
                tireDetailBean.items.forEach {
                    for (item in tirePositionItemData) {
                        // A detail item is attached when both seat and vehicle type match. If
                        // several items share a seat, the last one wins.
                        if (it.tireSeat == item.tireSeat && vehicleType == item.type) {
                            item.available = it
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取车辆可交换轮胎位置图
     */
    fun getTireTargetPositionItemList(
        position: Int,
        carId: String,
    ) {
        viewModelScope.launch {
            launchRequest { apiService.getTirePositionItem(carId) }.collect {
                // Each response builds a new list tagged with the caller's position, so earlier
                // references keep the old list.
                tirePositionItemData = arrayListOf<TirePositionBean>().apply {
                    it.forEach { item -> add(TirePositionBean(item, position)) }
                }
            }
        }
    }

    /**
     * 获取车辆维护车
     */
    private fun getMaintenanceCarList(tireDetailBean: TireDetailBean) {
        viewModelScope.launch {
            loadingResponse.emit(true)
            launchRequest { apiService.getCarList(1, "", 2) }.collect {
                carListData = arrayListOf<TextValueBean>().apply {
                    addAll(it)
                }
                // The position layout is requested only after the car list arrives, and it uses
                // the logged-in work vehicle's id rather than an entry from that list.
                getTirePositionItemList(loginWorkVehicle().vehicleId, tireDetailBean)
            }
        }
    }

    /**
     * 获取维修商列表
     */
    private fun getRepairerList() {
        viewModelScope.launch {
            launchRequest { apiService.getAccountList() }.collect {
                repairerListData = arrayListOf<TextValueBean>().apply {
                    it.forEach { result ->
                        this.add(TextValueBean(result, result.name, result.shopId))
                    }
                }
            }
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
            launchRequest { apiService.getShopBankList(id) }.collect {
                // Cleared and refilled in place, so existing references to this list see the new
                // banks.
                bankListData.clear()
                it.forEach { accountsub ->
                    var shopBankAccount = accountsub.shopBankAccount
                    var str: String? = ""
                    // Shows only the last four characters, e.g. "6222001234" gives "(1234)".
                    // Numbers of four characters or fewer are shown whole.
                    if (shopBankAccount.length > 4) {
                        str =
                            "(${shopBankAccount.substring(shopBankAccount.length - 4, shopBankAccount.length)})"
                    } else {
                        str =
                            "(${shopBankAccount.substring(0, shopBankAccount.length)})"
                    }
                    bankListData.add(TextValueBean(accountsub, "${accountsub.shopBankName}$str"))
                }
                // With no replay, this signal is lost if nothing is collecting echoData at that
                // moment.
                if (needEcho) echoData.emit(2)
            }
        }
    }

    /**
     * 提交
     */
    fun submit(tireDetailBean: TireDetailBean) {
        viewModelScope.launch {
            loadingResponse.emit(true)
            launchRequest { apiService.saveOrUpdateBatchTire(tireDetailBean) }.collect {
                showMsg("收货成功")
                // Reached only after the save response is collected.
                finishToResult()
            }
        }
    }


}
