/*
 * Wraps a location SDK's authorisation call and starts and stops the app's LocationService.
 * locationAuth signs in with the fixed app id, security code, sender code and environment
 * constants, then forwards the result to the caller's lambdas. The SDK_CODE constants name the
 * error codes that onFailure can report. Starting goes through startLocationServiceByPermission,
 * which asks the system to skip battery optimisation and requests location permission before
 * startLocationService sends the optional shipping note to the service.
 */
package com.ld.technology.driver.location

import android.content.Intent
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.hdgq.locationlib.LocationOpenApi
import com.hdgq.locationlib.entity.ShippingNoteInfo
import com.hdgq.locationlib.listener.OnResultListener
import com.ld.technology.driver.LDApplication
import com.ld.technology.driver.global.ignoreOptimizations
import com.ld.technology.driver.global.locationPermission
import com.ld.technology.driver.util.LogUtil

/**
 * 自定义事件
 */
const val LOCATION_API_AUTH = "auth"
const val LOCATION_API_SEND = "send"
const val LOCATION_API_START = "start"
const val LOCATION_API_PAUSE = "pause"
const val LOCATION_API_RESTART = "reStart"
const val LOCATION_API_STOP = "stop"
const val LOCATION_API_FAILED = "failed"
// 已在应用中申请的 APPID，必填
const val LOCATION_APP_ID = "YOUR_LOCATION_APP_ID"
// 应用 APPID 对应的安全签名码，必填
const val LOCATION_APP_SECURITY = "YOUR_LOCATION_APP_SECURITY"
// 接单企业编码，必填
const val LOCATION_ENTERPRISE_SENDER_CODE = "YOUR_ENTERPRISE_SENDER_CODE"
// 运行环境（release-正式环境，debug-测试环境），必填
const val LOCATION_ENVIRONMENT = "release"
// 401 APPID不合法
const val SDK_CODE_100013 = "100013"
// 非法企业联运编码
const val SDK_CODE_100026 = "100026"
// 请求参数不能为空
const val SDK_CODE_110000 = "110000"
// 请求参数不合法
const val SDK_CODE_110001 = "110001"
// 555 HTTP请求异常
const val SDK_CODE_888882 = "888882"
// 旧版SDK无法对接高光版定位服务
const val SDK_CODE_888884 = "888884"
// 406 数据异常
const val SDK_CODE_888888 = "888888"
// 明细重复
const val SDK_CODE_888889 = "888889"
// 511 地图服务异常
const val SDK_CODE_999999 = "999999"
/**
 * （集成接口）：初始化授权
 *
 * @param onSuccess 授权成功的方法回调
 * @param onFailed 授权失败的方法回调（回调中的字段服务详见code）
 * code：
 * SDK_CODE_100013 401 APPID不合法
 * SDK_CODE_100026 非法企业联运编码
 * SDK_CODE_110000 请求参数不能为空
 * SDK_CODE_110001 请求参数不合法
 * SDK_CODE_888882 555 HTTP请求异常
 * SDK_CODE_888884 旧版SDK无法对接高光版定位服务
 * SDK_CODE_888888 406 数据异常
 * SDK_CODE_888889 明细重复
 * SDK_CODE_999999 511 地图服务异常
 */
fun locationAuth(onFailed: (code: String, msg: String) -> Unit, onSuccess: (list: List<ShippingNoteInfo>) -> Unit) {
    // Uses the application instance as the context, so any caller can authorise without passing
    // one.
    LocationOpenApi.auth(LDApplication.instance, LOCATION_APP_ID, LOCATION_APP_SECURITY, LOCATION_ENTERPRISE_SENDER_CODE,
        LOCATION_ENVIRONMENT, object : OnResultListener {
            //授权失败
            override fun onFailure(errorCode: String, errorMsg: String) {
                LogUtil.i(LOCATION_TAG, "LocationOpenApi.auth-onfailed--$errorCode--$errorMsg")
                onFailed.invoke(errorCode, errorMsg)
            }

            //授权成功
            override fun onSuccess(shippingNoteInfos: MutableList<ShippingNoteInfo>?) {
                LogUtil.i(LOCATION_TAG, "LocationOpenApi.auth-onSuccess")
                // A null list from the SDK invokes neither lambda, so the caller gets no callback
                // at all in that case.
                shippingNoteInfos?.let {
                    onSuccess.invoke(it)
                }

            }
        })
}

/**
 * Only the second lambda given to locationPermission starts the service, and the first does
 * nothing.
 */
fun startLocationServiceByPermission(activity: FragmentActivity, shippingNoteInfo: MyShippingNoteInfo? = null) {
    ignoreOptimizations(activity)
    activity.locationPermission({

    }, {
        startLocationService(shippingNoteInfo)
    })
}

fun startLocationService(shippingNoteInfo: MyShippingNoteInfo? = null) {
    val applicationContext = LDApplication.instance.applicationContext
    val startIntent = Intent(applicationContext, LocationService::class.java)
    // The note is stored under the key "shippingNoteInfo", and a null note is put as it is.
    startIntent.putExtra("shippingNoteInfo", shippingNoteInfo)
    //兼容8.0
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // From API 26, a service started this way must call startForeground soon after it starts,
        // or the system stops the app.
        applicationContext.startForegroundService(startIntent)
    } else {
        applicationContext.startService(startIntent)
    }
}

fun stopLocationService() {
    val applicationContext = LDApplication.instance.applicationContext
    val stopIntent = Intent(applicationContext, LocationService::class.java)
    // Stopping needs no extras, because the explicit component is enough to match the running
    // service.
    applicationContext.stopService(stopIntent)
}
