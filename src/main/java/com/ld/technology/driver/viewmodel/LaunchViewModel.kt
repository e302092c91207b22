/*
 * Runs app start-up work: it fetches upgrade info and system config over the network, and initSdk
 * starts third-party SDKs with the application context. Each fetch launches a flow in
 * viewModelScope. flowOn runs the flow body on Dispatchers.IO, where the response code becomes a
 * value emitted downstream, a login_again event or an errorResponse, and completeResponse is
 * always emitted in finally. The collector stores or saves the data and then emits
 * successResponse. flowOn buffers between the IO body and the collector, so completeResponse can
 * be emitted before successResponse.
 */
package com.ld.technology.driver.viewmodel

import android.net.ParseException
import androidx.lifecycle.viewModelScope
import cn.jpush.android.api.JPushInterface
import com.amap.api.location.AMapLocationClient
import com.google.gson.JsonParseException
import com.hdgq.locationlib.LocationOpenApi
import com.iflytek.cloud.SpeechUtility
import com.ld.technology.driver.LDApplication
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.global.getVersionName
import com.ld.technology.driver.model.AppUpgradeBean
import com.ld.technology.driver.model.ConfigBean
import com.ld.technology.driver.model.saveConfig
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.net.api.CommonApi
import com.tencent.bugly.crashreport.CrashReport
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException

class LaunchViewModel :BaseViewModel(){
    var tokenExpire = false//token失效
    /**
     * Holds the last non-null upgrade data. A response without data leaves the earlier value in
     * place.
     */
    var appUpgradeBean : AppUpgradeBean? = null


    fun appUpgrade(){
        val apiName = "App/AppCommon/VersionRetrievalUpdate"
        // The loader is never shown here, but hideLoadingView still runs in finally on every call.
        viewModelScope.launch {
            flow<HttpSuccessResponse<AppUpgradeBean>> {
                try {
                    val api = LDClient.retrofit.create(CommonApi::class.java)
                    val response = api.appUpgrade(getVersionName())
                    // For example, code 403 emits nothing, so the collector never runs and no
                    // successResponse follows; only the login_again event and completeResponse are
                    // sent. Any code other than 200 or 403, such as 500, goes to errorResponse
                    // with the server's code, msg and data.
                    when (response.code) {
                        200 -> {
                            emit(HttpSuccessResponse(response.data,response.msg))
                        }
                        403 -> {
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }
                        else -> {
                            errorResponse.emit(
                                ErrorResponse(
                                    apiName,
                                    response.code,
                                    response.msg,
                                    response.data
                                )
                            )
                        }
                    }
                }catch (e: Exception){
                    // Rethrown so that cancelling viewModelScope stops the coroutine instead of
                    // being reported as a connection error.
                    if (e is CancellationException) throw e
                    // Picks the user message by exception type. Any type not listed falls to the
                    // same generic message that the outer catch uses.
                    val errMsg: String = when (e) {
                        is UnknownHostException -> {
                            "~\u7f51\u7edc\u9519\u8bef,\u8bf7\u91cd\u8bd5~"
                        }
                        is SocketTimeoutException -> {
                            "~\u8bf7\u6c42\u7f51\u7edc\u8d85\u65f6,\u8bf7\u91cd\u8bd5~"
                        }
                        is JsonParseException, is ParseException, is JSONException  -> {
                            "~\u6570\u636e\u89e3\u6790\u9519\u8bef~"
                        }
                        else -> {
                            "~\u8fde\u63a5\u5f02\u5e38,\u8bf7\u91cd\u8bd5~"
                        }
                    }
                    errorResponse.emit(ErrorResponse(apiName, errorMsg = errMsg))
                }finally {
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(apiName))
                }
            }.catch {
                // Reached only for exceptions that escape the inner try, such as one thrown inside
                // the finally block.
                errorResponse.emit(ErrorResponse(apiName, errorMsg = "~\u8fde\u63a5\u5f02\u5e38,\u8bf7\u91cd\u8bd5~"))
            }.flowOn(Dispatchers.IO).collect{
                if (it.data != null) {
                    appUpgradeBean = it.data
                }
                successResponse.emit(SuccessResponse(apiName))
            }
        }
    }


    /**
     * 获取系统配置
     */
    fun getConfig(){
        val apiName = "App/AppCommon/GetConfig"
        viewModelScope.launch {
            // Same code handling and error mapping as appUpgrade. Only the endpoint and what the
            // collector does with the data differ.
            flow<HttpSuccessResponse<ConfigBean>> {
                try {
                    val api = LDClient.retrofit.create(CommonApi::class.java)
                    val response = api.getConfig()
                    when (response.code) {
                        200 -> {
                            emit(HttpSuccessResponse(response.data,response.msg))
                        }
                        403 -> {
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }
                        else -> {
                            errorResponse.emit(
                                ErrorResponse(
                                    apiName,
                                    response.code,
                                    response.msg,
                                    response.data
                                )
                            )
                        }
                    }
                }catch (e: Exception){
                    // Rethrown so that cancellation propagates instead of being turned into an
                    // errorResponse.
                    if (e is CancellationException) throw e
                    val errMsg: String = when (e) {
                        is UnknownHostException -> {
                            "~\u7f51\u7edc\u9519\u8bef,\u8bf7\u91cd\u8bd5~"
                        }
                        is SocketTimeoutException -> {
                            "~\u8bf7\u6c42\u7f51\u7edc\u8d85\u65f6,\u8bf7\u91cd\u8bd5~"
                        }
                        is JsonParseException, is ParseException, is JSONException  -> {
                            "~\u6570\u636e\u89e3\u6790\u9519\u8bef~"
                        }
                        else -> {
                            "~\u8fde\u63a5\u5f02\u5e38,\u8bf7\u91cd\u8bd5~"
                        }
                    }
                    errorResponse.emit(ErrorResponse(apiName, errorMsg = errMsg))
                }finally {
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(apiName))
                }
            }.catch {
                errorResponse.emit(ErrorResponse(apiName, errorMsg = "~\u8fde\u63a5\u5f02\u5e38,\u8bf7\u91cd\u8bd5~"))
            }.flowOn(Dispatchers.IO).collect{
                // The data is passed on unchecked, so a 200 response with null data still reaches
                // saveConfig. appUpgrade instead skips null.
                saveConfig(it.data)

                successResponse.emit(SuccessResponse(apiName))
            }
        }
    }



    /**
     * amapUpdate runs first because AMap requires its privacy-compliance calls before an
     * AMapLocationClient is created.
     */
    fun initSdk(){
        //高德定位SDK
        amapUpdate()
        //Bugly
        initBugly()
        //LocationOpenApi
        initLocationOpenApi()
        //极光推送
        initJPush()
        //语音
        initSpeech()
    }

    /**
     * 高德更新隐私合规
     **/
    private fun amapUpdate(){
        // Declares that the privacy policy includes AMap's terms and was shown, then that the user
        // agreed. Without these calls, creating an AMapLocationClient fails.
        AMapLocationClient.updatePrivacyShow(LDApplication.instance,true,true)
        AMapLocationClient.updatePrivacyAgree(LDApplication.instance,true)
    }

    /**
     * LocationOpenApi SDK
     */
    private fun initLocationOpenApi(){
        LocationOpenApi.init(LDApplication.instance)
    }

    /**
     * 极光
     */
    private fun initJPush(){
        // Debug mode is set before init so that init's own logging is verbose.
        JPushInterface.setDebugMode(true)
        JPushInterface.init(LDApplication.instance)
        // Calling this right after init does not wait for registration to finish.
        JPushInterface.getRegistrationID(LDApplication.instance)
    }

    /**
     * Bugly
     */
    private fun initBugly(){
        // The last argument turns Bugly's debug mode off.
        CrashReport.initCrashReport(LDApplication.instance, "YOUR_BUGLY_APP_ID", false)
    }

    /**
     * 语音
     */
    private fun initSpeech(){
        // iFlytek takes its parameters as a key=value string.
        SpeechUtility.createUtility(LDApplication.instance, "appid=YOUR_IFLYTEK_APP_ID")
    }

}
