package com.ld.technology.driver.net.api

import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.model.DriverInfoBean
import com.ld.technology.driver.model.MyBaseInfoDataBean
import com.ld.technology.driver.model.MyInfoDataBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * 我的功能API接口
 */
interface MineApi {

    /**
     * 检测司机卡是否被驳回
     */
    @POST(API_VERIFY_DRIVER_CARD_REJECT)
    suspend fun verifyDriverCardReject(): BaseResult<Any>

    /**
     * 获取司机信息
     */
    @GET(API_DRIVER_INFO)
    suspend fun getDriverInfo(): BaseResult<DriverInfoBean>


    /**
     * 获取司机卡片需要信息
     */
    @POST("App/AppMy/InfoData")
    suspend fun getMyInfoData(): BaseResult<MyInfoDataBean>


    /**
     * 获取司机基本信息
     */
    @GET("App/AppMy/BasicInfoData")
    fun getMyBaseInfo(@Header("HTTP_HEADER_TAG") tag: String): Call<BaseResult<MyBaseInfoDataBean?>?>?

    /**
     * 解绑车队信息
     */
    @GET(API_UNBIND_COMPANY)
    suspend fun unbindCompany(): BaseResult<Any>
}
