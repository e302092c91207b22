/*
 * Loads one page at a time of the maintenance, repair or major repair list, with an optional
 * filter by plate number or repair shop. searchData builds a new filter, cancels any running load,
 * resets to page 1 and calls getData. getData picks the endpoint from pageType and requests it on
 * the IO dispatcher. Results are collected in viewModelScope, where params.page and items are
 * updated. A 403 code posts a re-login event, other failures go to errorResponse, and every
 * attempt ends with hideLoadingView and completeResponse.
 */
package com.ld.technology.driver.viewmodel.service

import android.net.ParseException
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.MaintenanceListParams
import com.ld.technology.driver.model.MaintenanceListWhere
import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.ServiceApi
import com.ld.technology.driver.viewmodel.BaseListViewModel
import com.ld.technology.driver.viewmodel.LoadDataResponse
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException

/* 保养列表和维修列表 */
class MaintenanceListViewModel : BaseListViewModel() {
    val params by lazy { MaintenanceListParams() }
    /**
     * Only the first entry's text is compared in searchData(); any other search type sets
     * repairerID_custom.
     */
    val searchData by lazy {
        arrayListOf(
            TextValueBean("车牌号", "carNumber_custom"),
            TextValueBean("修理厂", "repairerID_custom")
        )
    }
    /**
     * "保养" and "维修" pick their own endpoints in getData; any other value falls through to
     * getMajorRepairList.
     */
    var pageType = "保养"
    /**
     * Holds the latest launched load so a new search can cancel it; getData itself overwrites it
     * without cancelling.
     */
    private var loadJob: Job? = null

    fun searchData(searchType: String, searchStr: String) {
        // A fresh where object replaces the old one, so at most one field is set per search;
        // searching "车牌号" leaves repairerID_custom unset.
        params.list_where = MaintenanceListWhere().apply {
            if (searchData[0].text == searchType) carNumber_custom = searchStr
            else repairerID_custom = searchStr
        }
        // Cancelling before the page reset stops a late response for the old filter from appending
        // items or advancing page.
        loadJob?.cancel()
        params.page = 1
        showLoadingView()
        getData()
    }

    fun getData() {
        val apiName = ""
        loadJob = viewModelScope.launch {
            flow {
                try {
                    val api = LDClient.retrofit.create(ServiceApi::class.java)
                    val response = when (pageType) {
                        "保养" -> api.getMaintenanceList(params)
                        "维修" -> api.getRepairList(params)
                        else -> api.getMajorRepairList(params)
                    }
                    // Non-200 codes emit nothing downstream, so collect never runs and params.page
                    // stays unchanged.
                    if (response.code != 200) {
                        if (response.code != 403) {
                            errorResponse.emit(
                                ErrorResponse(
                                    apiName,
                                    response.code,
                                    response.msg,
                                    response.data,
                                )
                            )
                        } else {
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }
                    } else {
                        emit(HttpSuccessResponse(response.data, response.msg))
                    }
                } catch (e: Exception) {
                    // Rethrown so a cancelled load ends quietly instead of being reported as a
                    // connection error.
                    if (e is CancellationException) throw e
                    val errorMsg = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(ErrorResponse(apiName, errorMsg = errorMsg))
                } finally {
                    // Runs on success, failure and cancellation alike, so the loading view is
                    // always hidden.
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(apiName))
                }
            }
                .catch { errorResponse.emit(ErrorResponse(apiName, errorMsg = "~连接异常,请重试~")) }
                .flowOn(Dispatchers.IO)
                .collect {
                    // Only a non-null, non-empty list counts as data; a null list is treated like
                    // an empty one.
                    if (it.data?.list != null && (it.data?.list ?: listOf()).isNotEmpty()) {
                        if (params.page == 1)  //第一页，初始化数据
                            items.clear()
                        // The counter moves past the page just loaded, so after page 1 arrives the
                        // next getData asks for page 2.
                        params.page += 1
                        items.addAll(it.data!!.list!!)
                        loadDataResponse.emit(LoadDataResponse.AddData)
                    } else {
                        // An empty first page means no results at all; an empty later page only
                        // means the list is exhausted.
                        if (params.page == 1) {
                            loadDataResponse.emit(LoadDataResponse.NoData)
                            addNoData()
                        } else {
                            loadDataResponse.emit(LoadDataResponse.NoMore)
                        }
                    }
                }
        }
    }
}
