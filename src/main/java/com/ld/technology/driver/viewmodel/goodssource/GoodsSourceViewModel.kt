/*
 * Loads goods source listings page by page into the item list kept by BaseListViewModel.
 * getGoodsSourceList requests the page held in params, emits NoData or NoMore on an empty result,
 * and otherwise fills items and emits AddData. A refresh needs params.page set back to 1 before
 * the call.
 */
package com.ld.technology.driver.viewmodel.goodssource

import androidx.lifecycle.viewModelScope
import com.ld.technology.driver.model.GoodsSourceListParams
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.GoodsSourceApi
import com.ld.technology.driver.viewmodel.BaseListViewModel
import com.ld.technology.driver.viewmodel.LoadDataResponse
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class GoodsSourceViewModel : BaseListViewModel() {

    /**
     * Filter and paging state sent with every request; page only advances after a non-empty
     * response.
     */
    var params = GoodsSourceListParams()

    var chooseStartAddress = true

    fun getGoodsSourceList(){
        viewModelScope.launch {
            launchRequest(showLoading = false, apiName = "", hideLoading = true) {
                LDClient.retrofit.create(GoodsSourceApi::class.java)
                    .getGoodsSourceList(params)
            }.collect {
                val data = it.data
                // An empty first page means no data at all, a later empty page means the end of the list
                if (data?.list.isNullOrEmpty()) {
                    if (params.page == 1) {
                        loadDataResponse.emit(LoadDataResponse.NoData)
                        addNoData()
                    } else {
                        loadDataResponse.emit(LoadDataResponse.NoMore)
                    }
                } else {
                    // Clearing on page 1 makes a refresh replace old results instead of appending
                    // to them.
                    if (params.page == 1) { items.clear() }
                    // After page 1 loads, page becomes 2, so the next call fetches the following
                    // page.
                    params.page += 1
                    items.addAll(data?.list!!)
                    loadDataResponse.emit(LoadDataResponse.AddData)
                }
            }
        }
    }
}
