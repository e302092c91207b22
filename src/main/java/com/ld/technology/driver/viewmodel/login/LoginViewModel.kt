/*
 * Handles phone login by password or by verification code, requests a login code, and fetches app
 * configuration. Each public method launches in viewModelScope, checks the mutable input fields,
 * reports a missing value through errorResponse and stops. Otherwise it builds request parameters
 * and runs a flow whose upstream work flowOn moves to Dispatchers.IO, while collection stays in
 * viewModelScope. Callers set phoneNo, password or verifyCode before calling, and results come
 * back through the inherited response flows.
 */
package com.ld.technology.driver.viewmodel.login

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import com.ld.technology.driver.global.RSAEncode
import com.ld.technology.driver.global.getDeviceInfo
import com.ld.technology.driver.global.getVersionName
import com.ld.technology.driver.model.CodeLoginParams
import com.ld.technology.driver.model.ConfigBean
import com.ld.technology.driver.model.LoginParams
import com.ld.technology.driver.model.saveConfig
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.util.MMKVManager
import com.ld.technology.driver.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoginViewModel : BaseViewModel() {

    //设置验证码倒计时计时器
    var countDownTimer: CountDownTimer? = null

    var isPasswordLogin = false
    /**
     * These fields are read when a request method runs; a blank value, empty or whitespace only
     * such as "  ", fails the isBlank check before any request is built.
     */
    var phoneNo: String = ""
    var password: String = ""
    var verifyCode: String = ""

    fun loginByPassword() {
        viewModelScope.launch {
            // The checks run in order, so when both fields are blank only the phone-number message
            // is emitted.
            if (phoneNo.isBlank()) {
                errorResponse.emit(ErrorResponse(errorMsg = "请输入您的手机号码"))
                return@launch
            }
            if (password.isBlank()) {
                errorResponse.emit(ErrorResponse(errorMsg = "请输入密码"))
                return@launch
            }
            // Loading is emitted only after validation passes, so a validation error never turns
            // the loading state on.
            loadingResponse.emit(true)
            val path = "app/appLogin/LoginByPassWord"
            val params = LoginParams()
            params.x = phoneNo.RSAEncode()
            params.z = password.RSAEncode()
            // Phone and password are each also encoded a second time with the package name
            // appended, so the request carries both forms.
            params.user = (phoneNo + "com.ld.technology.driver").RSAEncode()
            params.pwd = (password + "com.ld.technology.driver").RSAEncode()
            // The push id is read from MMKV under "jpush_id" each time a request is built.
            params.pushID = MMKVManager.decodeString("jpush_id")
            // deviceType is fixed at 1 on both login paths.
            params.deviceType = 1
            params.deviceInfo = getDeviceInfo()
            params.version = getVersionName()
            // Loading stays shown: getConfig hides it on success, LoginActivity on a login error.
            flow<HttpSuccessResponse<String>> {
                loginByPasswordRequest(false, this@LoginViewModel, path, false, params)
            }.catch {
                loginByPasswordError(it, this@LoginViewModel, path)
            }.flowOn(Dispatchers.IO).collect(LoginByPasswordCollector(this@LoginViewModel))
        }
    }

    fun loginByCode() {
        viewModelScope.launch {
            if (phoneNo.isBlank()) {
                errorResponse.emit(ErrorResponse(errorMsg = "请输入您的手机号码"))
                return@launch
            }
            if (verifyCode.isBlank()) {
                errorResponse.emit(ErrorResponse(errorMsg = "请输入验证码"))
                return@launch
            }
            loadingResponse.emit(true)
            val path = "app/appLogin/LoginByCode"
            val params = CodeLoginParams()
            // Unlike the password path, code and phone are sent without RSAEncode.
            params.code = verifyCode
            params.mobilePhone = phoneNo
            params.pushID = MMKVManager.decodeString("jpush_id")
            params.deviceType = 1
            params.deviceInfo = getDeviceInfo()
            params.version = getVersionName()
            flow(LoginByCodeFlow(false, this@LoginViewModel, path, false, params))
                .catch(LoginByCodeErrorHandler(this@LoginViewModel, path))
                .flowOn(Dispatchers.IO).collect(LoginByCodeCollector<Any>(this@LoginViewModel))
        }
    }

    fun getLoginCode() {
        viewModelScope.launch {
            if (phoneNo.isBlank()) {
                errorResponse.emit(ErrorResponse(errorMsg = "请输入您的手机号码"))
                return@launch
            }
            // Only the phone number is checked here, and no loading state is emitted, unlike the
            // two login methods.
            val path = "app/appLogin/GetLoginCode"
            flow<HttpSuccessResponse<Any>> {
                loginCodeRequest(false, this@LoginViewModel, path, true, this@LoginViewModel)
            }.catch {
                loginCodeConnectionError(this@LoginViewModel, path)
            }.flowOn(Dispatchers.IO).collect(LoginCodeCollector<Any>(this@LoginViewModel))
        }
    }

    fun getConfig() {
        viewModelScope.launch {
            // The same path string goes to the request, the error handler and the success
            // response, so all three refer to one endpoint.
            requestConfig(this@LoginViewModel, "App/AppCommon/GetConfig", false, true)
                .handleConfigError(this@LoginViewModel, "App/AppCommon/GetConfig")
                .flowOn(Dispatchers.IO).collect(object : FlowCollector<HttpSuccessResponse<ConfigBean>> {
                override suspend fun emit(value: HttpSuccessResponse<ConfigBean>) {
                    // saveConfig returns before success is emitted, so any observer reacting to
                    // the success runs after the config has been handed to saveConfig.
                    saveConfig(value.data)
                    successResponse.emit(SuccessResponse("App/AppCommon/GetConfig"))
                }
            })
        }
    }
}
