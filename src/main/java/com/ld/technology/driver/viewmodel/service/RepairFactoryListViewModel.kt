/*
 * Paged repair-shop list view model: a search sets either the title or contacts filter, resets to
 * page 1 and reloads. Each load calls the service API on the IO dispatcher. Non-200 codes and
 * exceptions go to errorResponse, except 403, which posts a re-login event. The finally block
 * hides the loading view and emits completion. Non-empty pages are appended to the inherited items
 * list, and params.page advances only then, so params is state shared between searches and paging
 * calls.
 */
package com.ld.technology.driver.viewmodel.service

import android.net.ParseException
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.RepairFactoryListParams
import com.ld.technology.driver.model.RepairFactoryListWhere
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

/**
 * 修理厂列表
 */
class RepairFactoryListViewModel : BaseListViewModel() {

    val params: RepairFactoryListParams = RepairFactoryListParams()

    /**
     * Each entry pairs a display label with a field key; searchData() compares searchType only
     * with the label "修理厂", so any other type filters by contacts.
     */
    val searchData: ArrayList<TextValueBean> = arrayListOf(
        TextValueBean(
            "修理厂",
            "title"
        ),
        TextValueBean(
            "联系人",
            "contacts"
        )
    )
    /**
     * Holds the latest load so a new search can cancel an in-flight request before page is reset.
     */
    private var loadJob: Job? = null

    fun searchData(searchType: String, searchStr: String) {
        // A fresh where object replaces the previous one, so a search sets only one filter and
        // drops the other.
        params.list_where = RepairFactoryListWhere().apply {
            if ("修理厂" == searchType) {
                this.title = searchStr
            } else {
                this.contacts = searchStr
            }
        }
        // Cancelling before resetting page keeps an older response from advancing page or
        // appending to the new result.
        loadJob?.cancel()
        params.page = 1
        showLoadingView()
        getRepairerList()
    }

    /**
     * 获取修理厂列表
     */
    fun getRepairerList() {
        // Each call replaces loadJob, so searchData can cancel only the most recent load.
        loadJob = viewModelScope.launch {
            flow {
                try {
                    val result = LDClient.retrofit.create(ServiceApi::class.java).getRepairerListOrder(params)
                    when (result.code) {
                        // Only code 200 emits a value; other codes emit nothing, so collect does
                        // not run and items stay unchanged.
                        200 -> emit(HttpSuccessResponse(result.data, result.msg))
                        // 登录失效，通知重新登录
                        403 -> LocalEventBus.postEvent(EventItem("login_again"))
                        else -> errorResponse.emit(ErrorResponse("", result.code, result.msg, result.data))
                    }
                } catch (e: Exception) {
                    // Rethrowing cancellation stops the coroutine instead of reporting a cancelled
                    // load as a network error.
                    if (e is CancellationException) throw e
                    val msg = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(ErrorResponse("", errorMsg = msg))
                } finally {
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                // Receives only exceptions that escape the try block, such as ones thrown inside
                // finally.
                errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO).collect {
                // Example: page 1 returning 20 rows clears items, adds the rows and sets page to
                // 2. An empty page 2 then emits NoMore, while an empty page 1 emits NoData.
                if (it.data?.list.isNullOrEmpty().not()) {
                    if (params.page == 1) {
                        items.clear()
                    }
                    // Because page advances only for non-empty results, loading again after NoMore
                    // requests the same page.
                    params.page += 1
                    items.addAll(it.data?.list!!)
                    loadDataResponse.emit(LoadDataResponse.AddData)
                } else {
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
