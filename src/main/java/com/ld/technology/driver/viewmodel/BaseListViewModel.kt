/*
 * Keeps a mutable item list on top of BaseViewModel, where the strings "item_loading" and
 * "item_nodata" mark a loading row or an empty row.
 */
package com.ld.technology.driver.viewmodel

import kotlinx.coroutines.flow.MutableSharedFlow

open class BaseListViewModel: BaseViewModel(){
    var loadDataResponse: MutableSharedFlow<LoadDataResponse> = MutableSharedFlow()
    var items:MutableList<Any> = mutableListOf()
        set(value) {
            field = value
        }

    fun addLoading(){
        // Clearing first means the list shows only the loading marker; earlier items are
        // discarded.
        items.clear()
        items.add(0,"item_loading")
    }

    fun removeLoading(){
        if(items.contains("item_loading")){
            items.remove("item_loading")
        }
    }

    fun addNoData(){
        items.clear()
        items.add(0,"item_nodata")
    }

    fun removeNoData(){
        if(items.contains("item_nodata")){
            items.remove("item_nodata")
        }
    }
}
