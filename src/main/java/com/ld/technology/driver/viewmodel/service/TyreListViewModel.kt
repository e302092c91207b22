/*
 * Loads a paged tyre list and applies search filters to it. searchData replaces the filter,
 * cancels any load in progress, resets to page 1 and calls getData. getData launches a coroutine
 * whose flow calls the list API on the IO dispatcher and passes only successful responses on to
 * the collector. The collector then updates the shared items list and page counter and reports
 * whether data was added, absent or exhausted.
 */
package com.ld.technology.driver.viewmodel.service

import android.net.ParseException
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.model.TireListBean
import com.ld.technology.driver.model.TireListParams
import com.ld.technology.driver.model.TireListWhere
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.ServiceApi
import com.ld.technology.driver.viewmodel.BaseListViewModel
import com.ld.technology.driver.viewmodel.LoadDataResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 轮胎列表
 */
class TyreListViewModel : BaseListViewModel() {

    /**
     * Request body shared by every load; searchData and the collector change its page and
     * list_where, so each request carries the current page and filter.
     */
    val params = TireListParams()

    /**
     * Matched by position against searchType in searchData; only the first two entries are
     * compared, and any other text falls through to the else branch.
     */
    val searchData = arrayListOf(
        TextValueBean("车牌号", "carNumber_custom"),
        TextValueBean("修理厂", "repairer_custom"),
        TextValueBean("申请类别", "tyreChangeType")
    )

    val tyreChangeTypeData = arrayListOf(
        TextValueBean("补胎", "0"),
        TextValueBean("换胎", "1"),
        TextValueBean("调胎", "2")
    )

    /**
     * Read only in searchData's else branch, so it must be set before searching by any type other
     * than the first two entries.
     */
    var tyreChangeTypeValue = ""
    private var loadJob: Job? = null

    fun searchData(searchType: String, searchStr: String) {
        // A fresh TireListWhere replaces the old filter, so only one criterion is active;
        // searching by plate after searching by repairer drops the repairer filter.
        params.list_where = TireListWhere().apply {
            when (searchType) {
                searchData[0].text -> {
                    carNumber_custom = searchStr
                }
                searchData[1].text -> {
                    repairer_custom = searchStr
                }
                else -> {
                    // searchStr is ignored here and the stored type value is used instead.
                    tyreChangeType = tyreChangeTypeValue
                }
            }
        }
        // Stops an older request so its late result cannot be collected after the page is reset
        // below.
        loadJob?.cancel()
        params.page = 1
        showLoadingView()
        getData()
    }

    fun getData() {
        // Each call overwrites loadJob, so only the latest load can be cancelled by searchData.
        loadJob = viewModelScope.launch {
            flow<HttpSuccessResponse<TireListBean?>> {
                try {
                    val api = LDClient.retrofit.create(ServiceApi::class.java)
                    val result = api.getTireList(
                        params
                    )
                    // Only code 200 reaches the collector; 403 and other codes emit nothing, so
                    // items and page stay unchanged.
                    if (result.code == 200) {
                        this.emit(HttpSuccessResponse(result.data, result.msg))
                    } else if (result.code == 403) {
                        //重新登录
                        LocalEventBus.postEvent(EventItem("login_again"))
                    } else {
                        errorResponse.emit(ErrorResponse("", result.code, result.msg, result.data))
                    }
                } catch (e: Exception) {
                    // Rethrown so that cancel() ends the coroutine instead of being reported as a
                    // connection error.
                    if (e is CancellationException) throw e
                    when (e) {
                        is UnknownHostException -> {
                            errorResponse.emit(ErrorResponse("", errorMsg = "~网络错误,请重试~"))
                        }
                        is SocketTimeoutException -> {
                            errorResponse.emit(ErrorResponse("", errorMsg = "~请求网络超时,请重试~"))
                        }
                        else -> {
                            if (e is JsonParseException
                                || e is ParseException
                                || e is JSONException
                            ) {
                                //数据解析错误
                                errorResponse.emit(ErrorResponse("", errorMsg = "~数据解析错误~"))
                            } else {
                                errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
                            }
                        }
                    }
                } finally {
                    // Runs after every outcome, including non-200 codes that never reach the
                    // collector.
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }
                .catch {
                    // Handles exceptions from upstream that the try block does not absorb.
                    errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
                }
                .flowOn(Dispatchers.IO)
                .collect {
                    val bean = it.data
                    if (bean != null
                        && bean.list != null
                        && bean.list.isNotEmpty()
                    ) {
                        // Example: page 1 returns 10 rows, so items are cleared and refilled, and
                        // page becomes 2 for the next getData call.
                        if (params.page == 1) {
                            items.clear()
                        }
                        params.page++
                        items.addAll(bean.list)
                        loadDataResponse.emit(LoadDataResponse.AddData)
                    } else {
                        // An empty page 1 means no results; an empty later page means the end of
                        // the list, and page is not advanced.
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
