/*
 * Drives the forgotten-password screen: the UI writes the phone number, code and passwords into
 * the public fields, then calls getCode to request a verification code or changePassword to submit
 * the reset. Both requests run inside a flow moved to the IO dispatcher, and results go out
 * through the inherited errorResponse, successResponse and completeResponse streams. A server code
 * of 200 emits one value, and the collector turns it into a SuccessResponse. A 403 posts a
 * "login_again" event instead, and any other code or exception becomes an ErrorResponse.
 */
package com.ld.technology.driver.viewmodel.login

import android.net.ParseException
import android.os.CountDownTimer

import androidx.lifecycle.viewModelScope

import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.global.RSAEncode
import com.ld.technology.driver.model.ForgetPasswordParams
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.net.api.LoginApi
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

class ForgetPasswordViewModel : BaseViewModel() {


    var countDownTimer: CountDownTimer? = null

    var showNewPassword = false
    var showConfirmPassword = false
    /**
     * Form state read at call time; getCode sends phoneNo unchanged, while changePassword
     * RSA-encodes it first.
     */
    var phoneNo = ""
    var verifyCode = ""
    var newPassword = ""
    var confirmPassword = ""
    /**
     * Requests a verification code for phoneNo without checking it locally, so a blank number goes
     * straight to the server.
     */
    fun getCode() {
        viewModelScope.launch {
            flow<HttpSuccessResponse<Any>> {
                try {
                    showLoadingView()
                    val response =
                        LDClient.retrofit.create(LoginApi::class.java)
                            .getForgetPwdCode(phoneNo)
                    // Only a 200 emits into the flow, so on a 403 or an error code the collector
                    // never runs and no SuccessResponse is sent.
                    if (response.code == 403) {
                        LocalEventBus.postEvent(EventItem("login_again"))
                    } else if (response.code == 200) {
                        emit(HttpSuccessResponse(response.data, response.msg))
                    } else {
                        errorResponse.emit(
                            ErrorResponse(
                                "app/appLogin/GetChanagePwdCode",
                                response.code,
                                response.msg,
                                response.data
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Rethrown so that coroutine cancellation propagates instead of being reported
                    // as a connection error.
                    if (e is CancellationException) throw e
                    // Maps the exception type to a user-facing message; for example, a
                    // SocketTimeoutException yields the timeout text, and any unlisted type falls
                    // to the generic connection message.
                    val exception = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> {
                            "~数据解析错误~"
                        }
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(ErrorResponse(errorMsg = exception, apiName = "app/appLogin/GetChanagePwdCode"))
                } finally {
                    // Runs after success, error codes and caught exceptions alike, so every
                    // request ends with the loading view hidden and one CompleteResponse.
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse("app/appLogin/GetChanagePwdCode"))
                }
            }.catch {
                // Handles exceptions that escape the inner try, such as those thrown from the
                // finally block, and reports them with the generic connection message.
                errorResponse.emit(ErrorResponse(errorMsg = "~连接异常,请重试~", apiName = "app/appLogin/GetChanagePwdCode"))
            }.flowOn(Dispatchers.IO).collect {
                successResponse.emit(SuccessResponse("app/appLogin/GetChanagePwdCode"))
            }
        }
    }

    fun changePassword() {
        viewModelScope.launch {
            // Checks run in order and stop at the first failure, so with a phone entered and a
            // blank code only the code prompt is emitted.
            if (phoneNo.isBlank()) {
                errorResponse.emit(
                    ErrorResponse(
                        errorMsg = "请输入您的手机号码"
                    )
                )
                return@launch
            } else if (verifyCode.isBlank()) {
                errorResponse.emit(
                    ErrorResponse(
                        errorMsg = "请输入验证码"
                    )
                )
                return@launch

            } else if (newPassword.isBlank()) {
                errorResponse.emit(
                    ErrorResponse(
                        errorMsg = "请输入新密码"
                    )
                )
                return@launch
            } else if (confirmPassword.isBlank()) {
                errorResponse.emit(
                    ErrorResponse(
                        errorMsg = "请输入确认的新密码"
                    )
                )
                return@launch
            } else if (newPassword != confirmPassword) {
                errorResponse.emit(
                    ErrorResponse(
                        errorMsg = "两次输入的密码不一致"
                    )
                )
                return@launch
            }
            // Reached only after all checks pass, so a validation failure never shows loading;
            // hideLoadingView in the finally block later ends it.
            loadingResponse.emit(true)

            // Phone number and new password are sent RSA-encrypted
            val params = ForgetPasswordParams().apply {
                phone = phoneNo.RSAEncode()
                // Unlike the phone number and the new password, the verification code is sent
                // without RSA encoding.
                code = verifyCode
                newPwd = newPassword.RSAEncode()

            }
            flow<HttpSuccessResponse<Any>> {
                try {
                    val response =
                        LDClient.retrofit.create(LoginApi::class.java).changePassword(params)
                    if (response.code == 403) {
                        LocalEventBus.postEvent(EventItem("login_again"))
                    } else if (response.code == 200) {
                        emit(HttpSuccessResponse(response.data, response.msg))
                    } else {
                        // Errors and completion here carry an empty apiName, whereas the success
                        // event below names the change-password endpoint.
                        errorResponse.emit(
                            ErrorResponse(
                                "",
                                response.code,
                                response.msg,
                                response.data
                            )
                        )
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    val exception = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> {
                            "~数据解析错误~"
                        }
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(ErrorResponse(errorMsg = exception, apiName = ""))
                } finally {
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                errorResponse.emit(ErrorResponse(errorMsg = "~连接异常,请重试~", apiName = ""))

            }.flowOn(Dispatchers.IO)
                .collect{
                    // A 200 reply reaches this point exactly once per call.
                    successResponse.emit(SuccessResponse("app/appLogin/ChanagePassWord"))
                }
        }
    }


}
