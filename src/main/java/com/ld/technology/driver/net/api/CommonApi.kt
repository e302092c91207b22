package com.ld.technology.driver.net.api

import com.ld.technology.driver.model.AppTrackParams
import com.ld.technology.driver.model.AppUpgradeBean
import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.model.ConfigBean
import com.ld.technology.driver.model.SdkAbnormalRecordParams
import com.ld.technology.driver.module.mine.bean.CityBean
import java.util.ArrayList
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 公共模块API接口--通用接口
 */
interface CommonApi {


    /**
     * 获取App版本信息
     */
    @GET(API_APP_UPGRADE)
    suspend fun appUpgrade(@Query("versionNum") versionNum: String): BaseResult<AppUpgradeBean>


    /**
     * 更新推送ID
     */
    @FormUrlEncoded
    @POST("app/AppCommon/SetUserPushID")
    suspend fun updatePushId(@Field("pushID") pushID: String): BaseResult<Any>

    /**
     * 获取App配置信息
     */
    @GET(API_APP_CONFIG)
    suspend fun getConfig(): BaseResult<ConfigBean>

    /**
     * 获取全国地区数据
     */
    @GET("app/AppCommon/GetAreaData")
    suspend fun getCityData(): BaseResult<ArrayList<CityBean>>


    /**
     * 上报定位异常记录
     */
    @POST("app/AppCommon/AbnormalPosition")
    suspend fun sdkAbnormalRecord(@Body params: SdkAbnormalRecordParams?): BaseResult<Any>



    /***
     * 下载文件
     */
    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): ResponseBody

    /**
     * 上传Track数据
     */
    @POST("datacenter/RealTimeControl/ReceiveAppTrack")
    suspend fun receiveAppTrack(@Body appTrackParams: AppTrackParams): BaseResult<Any>
}
