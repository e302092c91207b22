/*
 * Loads the cumulative order list one page at a time and feeds the results into the list state
 * held by BaseListViewModel. getList sends the current page, a page size of 10, keyStr and
 * screenType to OrderApi, and the request flow runs on the IO dispatcher. A successful page goes
 * to the collector, which clears, appends or reports NoData or NoMore. Business errors and
 * exceptions go to errorResponse instead. Setting the filters and resetting page to 1 before
 * calling getList gives a fresh first page.
 */
package com.ld.technology.driver.viewmodel.order

import android.net.ParseException

import androidx.lifecycle.viewModelScope

import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.CumulativeOrderListBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.OrderApi
import com.ld.technology.driver.viewmodel.BaseListViewModel
import com.ld.technology.driver.viewmodel.LoadDataResponse

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import org.json.JSONException

class CumulativeOrderViewModel : BaseListViewModel() {

    /**
     * Next page to request. It starts at 1 and grows only after a non-empty page is added, so an
     * empty or failed response leaves it unchanged.
     */
    var page = 1

    /** 筛选 **/
    @JvmField var screenType: Int? = null

    @JvmField var keyStr: String? = null

    fun getKeyStr(): String? {
        return keyStr
    }

    fun setKeyStr(keyStr: String?) {
        this.keyStr = keyStr
    }

    fun getScreenType(): Int? {
        return this.screenType
    }

    fun setScreenType(screenType: Int?) {
        this.screenType = screenType
    }

    fun getList() {
        viewModelScope.launch {
            flow<HttpSuccessResponse<CumulativeOrderListBean>> {
                //调用接口
                try {
                    val orderApi = LDClient.retrofit.create(OrderApi::class.java)
                    val response =
                        orderApi.getCumulativeOrderList(page,
                            10,
                            keyStr,
                            screenType)
                    //判断返回的业务状态码
                    when (response.code) {
                        200 -> //正常返回数据,发送数据到主线程
                            emit(HttpSuccessResponse(response.data, msg = response.msg))

                        // A 403 emits nothing to the collector, so the list is left as it was.
                        // Only the login event is posted, and then the finally block runs.
                        403 -> {
                            //需要登录(Token 过期)
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }

                        else -> //业务异常,其他的错误消息 -> 不是成功 -> 发送异常
                            errorResponse.emit(ErrorResponse("",
                                response.code,
                                response.msg,
                                response.data))
                    }
                } catch (ex: Exception) {
                    // Cancellation is rethrown so that a cleared scope stops the flow instead of
                    // being shown as a connection error. The finally block still runs.
                    if (ex is CancellationException) throw ex
                    //接口异常
                    var errText = ""
                    // Maps the exception type to a user message, and each one is sent with code 0.
                    when (ex) {
                        is UnknownHostException -> {
                            errText = "~网络错误,请重试~"
                        }

                        is SocketTimeoutException -> {
                            errText = "~请求网络超时,请重试~"
                        }

                        is JsonParseException,
                        is ParseException,
                        is JSONException,
                        -> {
                            errText = "~数据解析错误~"
                        }

                        else -> {
                            errText = "~连接异常,请重试~"
                        }
                    }
                    errorResponse.emit(ErrorResponse("", 0, errText))
                } finally {
                    //完成
                    hideLoadingView()
                    // Runs on every path (success, business error, 403 or exception), so the
                    // loading view is hidden and completion is signalled once per request.
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                //异常处理
                errorResponse.emit(ErrorResponse("", 0, "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO).collect {
                //更新数据
                if (it.data?.list.isNullOrEmpty()) {
                    // An empty first page means the filters match nothing at all, while an empty
                    // later page only means the end of the list was reached.
                    if (page == 1) {
                        loadDataResponse.emit(LoadDataResponse.NoData)
                        this@CumulativeOrderViewModel.addNoData()
                    } else {
                        loadDataResponse.emit(LoadDataResponse.NoMore)
                    }
                } else {
                    if (page == 1) {
                        items.clear()
                    }
                    // Example: page 1 returns 10 orders, so items is cleared, page becomes 2 and
                    // the 10 orders are appended. If page 2 then comes back empty, NoMore is
                    // emitted and page stays 2.
                    page++
                    items.addAll(it.data?.list!!)
                    loadDataResponse.emit(LoadDataResponse.AddData)
                }
            }
        }
    }

}
