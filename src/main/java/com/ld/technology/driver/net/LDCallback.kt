/*
 * Base Retrofit callback that turns each HTTP outcome into one of onSuccess, onFail or a re-login
 * broadcast, always calling onComplete first. Replies with a body are routed by the body's code.
 * Missing bodies and transport exceptions become onFail with code 0 and a fixed user message.
 */
package com.ld.technology.driver.net

import android.net.ParseException
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.LiveDataBus
import com.ld.technology.driver.model.BaseResult
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class LDCallback<T : BaseResult<*>> : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        onComplete()
        // Retrofit leaves the body null for non-2xx replies, so those also land here with code 0
        // rather than the server's code.
        if (response.body() == null) { //body为空
            onFail("~连接异常,请重试~", 0)
        } else {
            val result = response.body()
            result?.let {
                if (response.isSuccessful) {
                    when (it.code) {
                        200 -> onSuccess(it)
                        // Code 403 calls neither onSuccess nor onFail; it only posts to the
                        // login_again channel, so any loading reset must live in onComplete.
                        403 -> {
                            LiveDataBus.getInstance().with("login_again", String::class.java)
                                .value = "登录过期，请重新登录"

                        }
                        else -> onFail(it.msg, it.code)
                    }
                } else {
                    onFail(it.msg, it.code)
                }
            }
        }
    }

    override fun onFailure(call: Call<T>, throwable: Throwable) {
        onComplete()
        var msg: String// 请求失败
        when (throwable) {
            is UnknownHostException -> {
                msg = "~网络错误,请重试~"
            }
            is SocketTimeoutException -> {
                msg = "~请求网络超时,请重试~"
            }
            is JsonParseException, is ParseException, is JSONException -> {
                msg = "~数据解析错误~"
            }
            else -> {
                msg = "~连接异常,请重试~"
            }
        }
        onFail(msg, 0)
    }

    abstract fun onComplete()//加载完成

    abstract fun onSuccess(result: T)//请求成功

    abstract fun onFail(errorMsg: String, code: Int)//请求失败

}
