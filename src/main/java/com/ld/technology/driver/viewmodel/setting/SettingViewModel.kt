/*
 * Runs the settings screen's two network actions, an upgrade check and a logout, each as a cold
 * flow launched in viewModelScope, with the request part moved to Dispatchers.IO by flowOn. Both
 * follow one path: show the loading view, call a Retrofit service from LDClient, then route the
 * reply by code. A 200 reply is emitted into the flow, a 403 posts a login_again event, and any
 * other code goes to errorResponse. Exceptions become user-facing messages, and the finally block
 * hides the loading view and emits completeResponse.
 */
package com.ld.technology.driver.viewmodel.setting

import android.net.ParseException
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.global.getVersionName
import com.ld.technology.driver.model.AppUpgradeBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.net.api.CommonApi
import com.ld.technology.driver.net.api.SettingApi
import com.ld.technology.driver.viewmodel.BaseListViewModel
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException

class SettingViewModel : BaseListViewModel() {
    /**
     * Starts empty and is replaced only in checkUpgrade's collector, so readers should wait for
     * the matching successResponse before using it.
     */
    var appUpgradeBean: AppUpgradeBean = AppUpgradeBean()

    fun checkUpgrade(){
        viewModelScope.launch {
            flow {
                try {
                    showLoadingView()
                    val apiService = LDClient.retrofit.create(CommonApi::class.java)
                    // The installed version name is sent so the server can compare it with the
                    // newest build.
                    val result = apiService.appUpgrade(getVersionName())
                    when (result.code) {
                        200 -> {
                            emit(HttpSuccessResponse(result.data,result.msg))
                        }
                        // A 403 emits nothing into the flow, so the collector never runs and only
                        // the login_again event goes out.
                        403 -> {
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }
                        else -> {
                            errorResponse.emit(ErrorResponse("", result.code, result.msg, result.data))
                        }
                    }
                }catch (e: Exception){
                    // Cancellation is rethrown so the coroutine stops when the scope is cleared,
                    // instead of being reported as a connection error.
                    if (e is CancellationException) throw e
                    // An unknown host or a timeout gets its own retry message, any of the three
                    // parse exceptions gets a parsing message, and anything else gets the generic
                    // connection message.
                    val message = when(e){
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(ErrorResponse("", errorMsg = message))
                }finally {
                    // Runs after success, error and 403 alike, so observers of completeResponse
                    // can end loading states whatever the outcome.
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO).collect {
                // A 200 reply without data means no upgrade exists, and this is reported through
                // errorResponse rather than as a success.
                if (it.data == null){
                    errorResponse.emit(ErrorResponse(errorMsg = "当前版本为最新版本"))
                }else{
                    appUpgradeBean = it.data
                    // The path tag lets observers shared with other requests recognise this
                    // success.
                    successResponse.emit(SuccessResponse("App/AppCommon/VersionRetrievalUpdate"))
                }
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            flow {
                try {
                    showLoadingView()
                    val apiService = LDClient.retrofit.create(SettingApi::class.java)
                    val result = apiService.logout()
                    when (result.code) {
                        200 -> {
                            emit(HttpSuccessResponse(result.data,result.msg))
                        }
                        403 -> {
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }
                        else -> {
                            errorResponse.emit(ErrorResponse("", result.code, result.msg, result.data))
                        }
                    }
                }catch (e: Exception){
                    if (e is CancellationException) throw e
                    val message = when(e){
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(ErrorResponse("", errorMsg = message))
                }finally {
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO).collect {
                // Any 200 reply counts as a successful logout, and its data is ignored.
                successResponse.emit(SuccessResponse("app/appLogin/Logout"))
            }
        }
    }
}
