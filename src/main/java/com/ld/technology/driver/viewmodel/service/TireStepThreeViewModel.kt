package com.ld.technology.driver.viewmodel.service

import androidx.lifecycle.viewModelScope
import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.model.TireStepThreeParams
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

    val params = TireStepThreeParams()

    var repairerListData = arrayListOf<TextValueBean>()

    var bankListData = arrayListOf<TextValueBean>()

    var tireTypeData = arrayListOf<TextValueBean>()
    val echoBankData = MutableSharedFlow<Boolean>()

    fun submit(tyreChangeType:Int) {
        // Each call launches a separate submit, so repeated calls send repeated requests.
        viewModelScope.launch {
            loadingResponse.emit(true)
            flow { submitRequest1(false,this@TireStepThreeViewModel,loadingMsg="",isLoading = true,errorJob = null,tyreChangeType,this@TireStepThreeViewModel) }
                .catch {
                    submitRequest2(this@TireStepThreeViewModel,loadingMsg="",errorJob = null)
                }.flowOn(Dispatchers.IO)
                .collect {
                    submitCollector(this@TireStepThreeViewModel)
                }
        }
    }

    fun getData(tyreChangeType:Int){
        getRepairerList()
        // The tire type list is fetched only for type 1. Otherwise tireTypeData keeps its earlier
        // contents, which start empty.
        if(tyreChangeType == 1){
            getTireTypeList()
        }
    }

    //维修商列表
    fun getRepairerList() {
        viewModelScope.launch {
            flow { repairerListRequest1(false,this@TireStepThreeViewModel,loadingMsg="",isLoading = true,errorJob = null) }
                .catch {
                    repairerListRequest2(this@TireStepThreeViewModel,loadingMsg="",errorJob = null)
                }.flowOn(Dispatchers.IO)
                .collect {
                    repairerListCollector(this@TireStepThreeViewModel)
                }
        }
    }

    //维修商银行卡列表
    fun getRepairerBankList(id: String) {
        viewModelScope.launch {
            flow { bankListRequest1 (false,this@TireStepThreeViewModel,loadingMsg="",isLoading = true,errorJob = null,id) }
                .catch {
                    bankListRequest2(this@TireStepThreeViewModel,loadingMsg="",errorJob = null)
                }.flowOn(Dispatchers.IO)
                .collect {
                    // Only a non-null data field replaces bankListData. Calls are never cancelled,
                    // so when several bank requests overlap, whichever finishes last wins.
                    it.data?.let { data ->
                        bankListData = data
                        // Assign before emitting so collectors read the new list. echoBankData has
                        // no replay, so a signal sent while nothing is collecting is lost.
                        echoBankData.emit(true)
                    }
                }
        }
    }

    //轮胎类型列表
    private fun getTireTypeList() {
        viewModelScope.launch {
            flow { tireTypeRequest1(false,this@TireStepThreeViewModel,loadingMsg="",isLoading = true,errorJob = null) }
                .catch {
                    tireTypeRequest2(this@TireStepThreeViewModel,loadingMsg="",errorJob = null)
                }.flowOn(Dispatchers.IO)
                .collect {
                    tireTypeCollector(this@TireStepThreeViewModel)
                }
        }
    }
}
