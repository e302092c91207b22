package com.ld.technology.driver.viewmodel.login

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import com.ld.technology.driver.global.RSAEncode
import com.ld.technology.driver.global.deviceInfo
import com.ld.technology.driver.global.versionName
import com.ld.technology.driver.model.CodeLoginParams
import com.ld.technology.driver.model.ConfigBean
import com.ld.technology.driver.model.LoginParams
import com.ld.technology.driver.model.saveConfig
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.util.MMKVManager
import com.ld.technology.driver.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds the login form fields that the login and code requests read.
 */
class LoginViewModel : BaseViewModel() {

    //设置验证码倒计时计时器
    var countDownTimer: CountDownTimer? = null

    var isPasswordLogin = false
    var phoneNo: String = ""
    var password: String = ""
    var verifyCode: String = ""

    fun loginByPassword() {
        viewModelScope.launch {
            // The phone is checked first, so only one message is shown per attempt, and a blank
            // field stops the coroutine before any loading state or request.
            if (phoneNo.isBlank()) {
                errorResponse.emit(ErrorResponse(msg = "请输入您的手机号码"))
                return@launch
            }
            if (password.isBlank()) {
                errorResponse.emit(ErrorResponse(msg = "请输入密码"))
                return@launch
            }
            loadingResponse.emit(true)
            val path = "app/appLogin/LoginByPassWord"
            val params = LoginParams()
            params.x = phoneNo.RSAEncode()
            params.z = password.RSAEncode()
            // The phone number and password are each encoded twice, once bare and once with the
            // package name appended, and all four results go into the request.
            params.user = (phoneNo + "com.ld.technology.driver").RSAEncode()
            params.pwd = (password + "com.ld.technology.driver").RSAEncode()
            params.pushID = MMKVManager.decodeString("jpush_id")
            params.deviceType = 1
            params.deviceInfo = deviceInfo
            params.version = versionName
            launchRequest<Any>(
                isCache = true,
                path = path,
                isEncrypted = false,
                params = params
            ).collect {
                // Success carries the request path so a shared observer can tell which call
                // finished.
                successResponse.emit(SuccessResponse(path))
            }
        }
    }

    fun loginByCode() {
        viewModelScope.launch {
            if (phoneNo.isBlank()) {
                errorResponse.emit(ErrorResponse(msg = "请输入您的手机号码"))
                return@launch
            }
            if (verifyCode.isBlank()) {
                errorResponse.emit(ErrorResponse(msg = "请输入验证码"))
                return@launch
            }
            loadingResponse.emit(true)
            val path = "app/appLogin/LoginByCode"
            val params = CodeLoginParams()
            params.code = verifyCode
            params.mobilePhone = phoneNo
            params.pushID = MMKVManager.decodeString("jpush_id")
            params.deviceType = 1
            params.deviceInfo = deviceInfo
            params.version = versionName
            launchRequest<Any>(
                isCache = true,
                path = path,
                isEncrypted = false,
                params = params
            ).collect {
                successResponse.emit(SuccessResponse(path))
            }
        }
    }

    fun getLoginCode() {
        viewModelScope.launch {
            if (phoneNo.isBlank()) {
                errorResponse.emit(ErrorResponse(msg = "请输入您的手机号码"))
                return@launch
            }
            val path = "app/appLogin/GetLoginCode"
            // This view model itself is passed as params, unlike the two login calls, and here the
            // request is marked encrypted.
            launchRequest<Any>(
                isCache = true,
                path = path,
                isEncrypted = true,
                params = this@LoginViewModel
            ).collect {
                successResponse.emit(SuccessResponse(path))
            }
        }
    }

    private fun getConfig() {
        viewModelScope.launch {
            launchRequest<ConfigBean>(
                isCache = false,
                path = "",
                isEncrypted = true,
                params = null
            ).collect(object : FlowCollector<HttpSuccessResponse<ConfigBean>> {
                override suspend fun emit(value: HttpSuccessResponse<ConfigBean>) {
                    // The config is saved before success is emitted, so observers reacting to that
                    // success can already read the stored config.
                    value.data.saveConfig()
                    successResponse.emit(SuccessResponse("App/AppCommon/GetConfig"))
                }
            })
        }
    }
}
