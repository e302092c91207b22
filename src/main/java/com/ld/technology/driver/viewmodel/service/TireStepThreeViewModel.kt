/*
 * Holds the state for the third step of a tire request and sends it to the server. getData fetches
 * dropdown lists, getRepairerBankList loads the banks for one repairer id and signals through
 * echoBankData, and submit picks an endpoint from tyreChangeType. Each request runs in
 * viewModelScope, with flowOn moving the network work to Dispatchers.IO, and failures go to a
 * handler given the same path.
 */
package com.ld.technology.driver.viewmodel.service

import androidx.lifecycle.viewModelScope
import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.model.TireStepThreeParams
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class TireStepThreeViewModel: BaseViewModel()  {

    var twoPhotoItems: MutableList<String> = arrayListOf()
    var threePhotoItems: MutableList<String> = arrayListOf()

    /**
     * params is a val, so a single TireStepThreeParams instance is filled in place and kept across
     * every submit call.
     */
    val params = TireStepThreeParams()

    var repairerListData = arrayListOf<TextValueBean>()

    var bankListData = arrayListOf<TextValueBean>()

    var tireTypeData = arrayListOf<TextValueBean>()
    val echoBankData = MutableSharedFlow<Boolean>()

    fun submit(tyreChangeType:Int) {
        viewModelScope.launch {
            loadingResponse.emit(true)
            // For example, 0 goes to ThirdTyreApplication, 1 to ThirdChangeTire, and any other
            // value, such as 2 or -1, to ThirdExChangeTyre.
            val path = when (tyreChangeType) { 0 -> "app/AppTire/ThirdTyreApplication"; 1 -> "app/AppTire/ThirdChangeTire"; else -> "app/AppTire/ThirdExChangeTyre" }
            flow<HttpSuccessResponse<Any?>> { submitTireStepThree(false, this@TireStepThreeViewModel, path, true, tyreChangeType, this@TireStepThreeViewModel) }
                .catch {
                    // The catch is placed before flowOn, so it handles failures thrown upstream on
                    // the IO thread. Exceptions raised inside SubmitSuccessCollector are not
                    // caught here.
                    emitConnectionError(it, this@TireStepThreeViewModel, path)
                }.flowOn(Dispatchers.IO)
                .collect(SubmitSuccessCollector(this@TireStepThreeViewModel))
        }
    }

    fun getData(tyreChangeType:Int){
        getRepairerList()
        // Only type 1 needs the tire type list, so any other value loads the repairer list alone.
        if(tyreChangeType == 1){
            getTireTypeList()
        }
    }

    //维修商列表
    fun getRepairerList() {
        viewModelScope.launch {
            flow<HttpSuccessResponse<ArrayList<TextValueBean>>> { repairerListRequest(false, this@TireStepThreeViewModel, "app/AppRepairFactory/RepairerDropBox", true) }
                .catch {
                    repairerListFailure(this@TireStepThreeViewModel, "app/AppRepairFactory/RepairerDropBox", it)
                }.flowOn(Dispatchers.IO)
                .collect(TireStepThreeViewModelRepairerListCollector(this@TireStepThreeViewModel))
        }
    }

    //维修商银行卡列表
    fun getRepairerBankList(id: String) {
        viewModelScope.launch {
            flow<HttpSuccessResponse<ArrayList<TextValueBean>>> { requestRepairerBankList(false, this@TireStepThreeViewModel, "app/AppRepairFactory/BankDropBox", true, id) }
                .catch {
                    onConnectionError(this@TireStepThreeViewModel, "app/AppRepairFactory/BankDropBox", it)
                }.flowOn(Dispatchers.IO)
                .collect {
                    // A response with null data leaves bankListData unchanged and sends no signal.
                    it.data?.let { data ->
                        bankListData = data
                        // Assign before emitting so collectors read the new list. An empty list
                        // sends no signal, as the collector takes its first entry. echoBankData has
                        // no replay, so a signal sent while nothing is collecting is lost.
                        if (data.isNotEmpty()) echoBankData.emit(true)
                    }
                }
        }
    }

    //轮胎类型列表
    private fun getTireTypeList() {
        viewModelScope.launch {
            // requestTireTypeList builds its own flow. flowOn moves only that upstream work to IO,
            // and TireTypeListCollector receives the results on the scope's dispatcher.
            requestTireTypeList(false, "app/AppDropDownData/ListOfUnusedTires", true).flowOn(Dispatchers.IO)
                .collect(TireTypeListCollector(this@TireStepThreeViewModel))
        }
    }
}
