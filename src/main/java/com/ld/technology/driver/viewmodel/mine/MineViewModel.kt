/*
 * Backs the driver's personal-centre screen: it holds two menu-label lists, the latest driver
 * profile, and three network requests that report back through the response streams inherited from
 * BaseViewModel. Each request launches in viewModelScope and builds a flow whose body runs on the
 * IO dispatcher. The body calls MineApi, forwards a 200 result downstream, posts a re-login event
 * on 403 and sends anything else to errorResponse. Every outcome ends with hideLoadingView and a
 * completeResponse, and only forwarded 200 results reach the collector, which emits
 * successResponse with a path-like tag telling observers which request finished.
 */
package com.ld.technology.driver.viewmodel.mine

import android.net.ParseException
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.DriverInfoBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.net.api.MineApi
import com.ld.technology.driver.viewmodel.BaseViewModel
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException

class MineViewModel :BaseViewModel(){
    /**
     * Filled by initItem; stays empty until initItem is called.
     */
    var licenseItems: MutableList<String> = mutableListOf()
    var toolItems: MutableList<String> = mutableListOf()

    /**
     * Replaced only when getDriverInfo gets a 200 response whose data is non-null; otherwise the
     * previous bean stays.
     */
    var driverInfoBean = DriverInfoBean()

    /**
     * 初始化item数据
     */
    fun initItem(){
        // Clearing first means repeated initItem calls rebuild each list to six entries instead of
        // appending duplicates.
        licenseItems.clear()
        licenseItems.add("个人信息")
        licenseItems.add("银行卡")
        licenseItems.add("车辆")
        licenseItems.add("油卡")
        licenseItems.add("从业资格证")
        licenseItems.add("中石化油卡")

        toolItems.clear()
        toolItems.add("解除公司绑定")
        toolItems.add("驾驶证查询")
        toolItems.add("从业资格证查询")
        toolItems.add("证件驳回查询")
        toolItems.add("投诉建议")
        toolItems.add("修改密码")
    }

    /**
     * 获取司机信息
     */
    fun getDriverInfo(){
        viewModelScope.launch {
            flow<HttpSuccessResponse<DriverInfoBean>> {
                try {
                    // A fresh MineApi proxy is created from the shared Retrofit instance on every
                    // call.
                    val result = LDClient.retrofit.create(MineApi::class.java).getDriverInfo()
                    when(result.code){
                        200 ->{
                            emit(HttpSuccessResponse(result.data,result.msg))
                        }
                        // Nothing is emitted on 403, so the collector never runs and no
                        // successResponse follows; the finally block still emits completeResponse.
                        403 ->{
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }
                        else -> errorResponse.emit(ErrorResponse("",errorCode = result.code,errorMsg = result.msg, data = result.data))
                    }
                }catch (e:Exception){
                    // Rethrowing cancellation keeps a cleared viewModelScope from being reported
                    // as a network error; the finally block still runs.
                    if (e is CancellationException) throw e
                    // Picks the user-facing text by exception type, for example a
                    // SocketTimeoutException selects the timeout message and a Gson
                    // JsonParseException selects the parse-error message.
                    val errorMsg = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(ErrorResponse("",errorMsg = errorMsg))
                }finally {
                    // getDriverInfo never calls showLoadingView, yet it hides the loading view
                    // like the other requests.
                    hideLoadingView()
                    //请求结束
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                // Handles throwables that escape the inner try, such as those thrown from the
                // finally block or ones that are not Exception subclasses, with the generic
                // connection message.
                errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO).collect {
                // Null data leaves driverInfoBean unchanged, but success is still signalled below.
                it.data?.let { bean->
                    driverInfoBean = bean
                }
                successResponse.emit(SuccessResponse("App/AppMy/My"))
            }
        }
    }

    /**
     * 解绑公司接口
     */
    fun unbindCompany() {
        viewModelScope.launch {
            flow<HttpSuccessResponse<Any>> {
                try {
                    // Of the three requests, only this one shows the loading view before calling
                    // the API.
                    showLoadingView()
                    val result = LDClient.retrofit.create(MineApi::class.java).unbindCompany()
                    when(result.code){
                        200 ->{
                            emit(HttpSuccessResponse(result.data,result.msg))
                        }
                        403 ->{
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }
                        else -> errorResponse.emit(ErrorResponse("",errorCode = result.code,errorMsg = result.msg, data = result.data))
                    }
                }catch (e:Exception){
                    if (e is CancellationException) throw e
                    val errorMsg = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(ErrorResponse("",errorMsg = errorMsg))
                }finally {
                    hideLoadingView()
                    //请求结束
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO).collect {
                // Passes the server's msg from the 200 response so the observer can display it.
                successResponse.emit(SuccessResponse("App/AppMy/UnbindOrgData",msg = it.msg))
            }
        }
    }

    /**
     * 证件驳回查询接口
     */
    fun verifyDriverCardReject() {
        viewModelScope.launch {
            flow<HttpSuccessResponse<Any>> {
                try {
                    val result = LDClient.retrofit.create(MineApi::class.java).verifyDriverCardReject()
                    when(result.code){
                        200 ->{
                            emit(HttpSuccessResponse(result.data,result.msg))
                        }
                        403 ->{
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }
                        else -> errorResponse.emit(ErrorResponse("app/appEditCard/VerifyDriverCardReject",errorCode = result.code,errorMsg = result.msg, data = result.data))
                    }
                }catch (e:Exception){
                    if (e is CancellationException) throw e
                    val errorMsg = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(ErrorResponse("app/appEditCard/VerifyDriverCardReject",errorMsg = errorMsg))
                }finally {
                    hideLoadingView()
                    //请求结束
                    completeResponse.emit(CompleteResponse("app/appEditCard/VerifyDriverCardReject"))
                }
            }.catch {
                errorResponse.emit(ErrorResponse("app/appEditCard/VerifyDriverCardReject", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO).collect {
                // The response data is discarded; observers learn only that the call returned 200.
                successResponse.emit(SuccessResponse("app/appEditCard/VerifyDriverCardReject"))
            }
        }
    }
}
