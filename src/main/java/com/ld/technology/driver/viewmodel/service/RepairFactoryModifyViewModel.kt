/*
 * Holds the data and requests for editing a repair factory's details. Each request method launches
 * a coroutine in viewModelScope and builds a flow whose body runs on Dispatchers.IO and calls
 * ServiceApi. Code 200 emits the result to the collector. Code 403 posts a "login_again" event.
 * Any other code, or an exception, becomes an errorResponse. On every path the body hides the
 * loading view and emits completeResponse. The collector then stores the dropdown data or reports
 * a successful save.
 */
package com.ld.technology.driver.viewmodel.service

import android.net.ParseException
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.RepairFactoryDetailDataBean
import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.net.api.ServiceApi
import com.ld.technology.driver.viewmodel.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 功能：修改修理厂信息
 */
class RepairFactoryModifyViewModel : BaseViewModel() {

    /**
     * Filled only by getParentData; left unchanged when the request fails, returns 403 or
     * returns null data.
     */
    val parentData = ArrayList<TextValueBean>()

    /**
     * Fixed choices built from a text and a value; the value strings are used exactly as written
     * here.
     */
    val repairerType = arrayListOf(TextValueBean("个人", "340"), TextValueBean("公司", "341"))
    val settleType = arrayListOf(TextValueBean("单独结算", "1"), TextValueBean("不单独结算", "0"))

    /**
     * 获取下拉框数据
     */
    fun getParentData() {
        viewModelScope.launch {
            flow<HttpSuccessResponse<ArrayList<TextValueBean>>> {
                try {
                    // A new ServiceApi proxy is created from the shared Retrofit instance on every
                    // call.
                    val dropBox = LDClient.retrofit.create(ServiceApi::class.java).getRepairerDropBox()
                    if (dropBox.code == 200) {
                        emit(HttpSuccessResponse(dropBox.data, dropBox.msg))
                    } else if (dropBox.code == 403) {
                        // No data is emitted here, so the collector does not run and parentData
                        // keeps its old contents.
                        LocalEventBus.postEvent(EventItem("login_again"))
                    } else {
                        errorResponse.emit(ErrorResponse("", dropBox.code, dropBox.msg, dropBox.data))
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so that cancelling the scope stops the coroutine
                    // instead of showing a connection error.
                    if (e is CancellationException) throw e
                    // The first match wins; for example, a SocketTimeoutException yields the
                    // timeout message.
                    val msg = when {
                        e is UnknownHostException -> "~网络错误,请重试~"
                        e is SocketTimeoutException -> "~请求网络超时,请重试~"
                        e is JsonParseException || e is ParseException || e is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(ErrorResponse("", errorMsg = msg))
                } finally {
                    // The finally block also runs after a 403 or a cancellation, so the loading
                    // view is hidden and completeResponse fires even then.
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                // Catches exceptions raised in the flow body outside the try, such as from the
                // emits in the finally block.
                errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO)
                .collect {
                    it.data?.let { data ->
                        parentData.clear()
                        parentData.addAll(data)
                    }
                }
        }
    }

    /**
     * 修改修理厂信息
     */
    fun editRepairerInfo(repairFactoryDetailDataBean: RepairFactoryDetailDataBean) {
        viewModelScope.launch {
            // Loading is shown before the request; the flow's finally block hides it.
            loadingResponse.emit(true)
            flow<HttpSuccessResponse<Any>> {
                try {
                    val editRepairerInfo = LDClient.retrofit.create(ServiceApi::class.java)
                        .editRepairerInfo(repairFactoryDetailDataBean)
                    if (editRepairerInfo.code == 200) {
                        emit(HttpSuccessResponse(editRepairerInfo.data, editRepairerInfo.msg))
                    } else if (editRepairerInfo.code == 403) {
                        LocalEventBus.postEvent(EventItem("login_again"))
                    } else {
                        errorResponse.emit(ErrorResponse("", editRepairerInfo.code, editRepairerInfo.msg, editRepairerInfo.data))
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    val msg = when {
                        e is UnknownHostException -> "~网络错误,请重试~"
                        e is SocketTimeoutException -> "~请求网络超时,请重试~"
                        e is JsonParseException || e is ParseException || e is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(ErrorResponse("", errorMsg = msg))
                } finally {
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO)
                .collect {
                    // Runs only on a 200 result; the returned data is ignored and a fixed success
                    // message is sent.
                    successResponse.emit(SuccessResponse(msg = "提交成功"))
                }
        }
    }
}
