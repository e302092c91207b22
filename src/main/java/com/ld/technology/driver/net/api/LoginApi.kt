package com.ld.technology.driver.net.api

import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.model.CodeLoginParams
import com.ld.technology.driver.model.ForgetPasswordParams
import com.ld.technology.driver.model.LoginParams
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 登录注册功能API接口
 */
interface LoginApi {

    /**
     * 用户名、密码登录
     */
    @POST(API_LOGIN_BY_PASSWORD)
    suspend fun loginByPassword(@Body loginParams: LoginParams?): BaseResult<String>

    /**
     * 获取验证码
     */
    @GET(API_GET_LOGIN_CODE)
    suspend fun getLoginCode(@Query("phone") phone: String?): BaseResult<Any>

    /**
     * 手机号、验证码登录
     */
    @POST(API_LOGIN_BY_CODE)
    suspend fun loginByCode(@Body codeLoginParams: CodeLoginParams?): BaseResult<String>


    /**
     * 获取忘记密码的验证码
     */
    @GET(API_GET_FORGET_PASSSWORD_CODE)
    suspend fun getForgetPwdCode(@Query("phone") phone: String?): BaseResult<Any>

    /**
     * 忘记密码修改密码
     */
    @POST(API_CHANGE_PASSWORD)
    suspend fun changePassword(@Body params: ForgetPasswordParams?): BaseResult<Any>

}
