package com.ld.technology.driver.net.api

import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.model.BindCompanyParams
import com.ld.technology.driver.model.BindCompaynBean
import com.ld.technology.driver.model.MessageListBean
import com.ld.technology.driver.model.MessageListParams
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 消息功能API接口
 */
interface MessageApi {

    /**
     * 获取消息列表
     */
    @POST("App/AppMessage/List")
    suspend fun getMessageList(@Body params: MessageListParams): BaseResult<MessageListBean>


    /**
     * 获取司机绑定公司信息
     */
    @GET(API_BIND_MESSAGE_INFO)
    suspend fun getBindMessageInfo(@Query("id") id: String?): BaseResult<BindCompaynBean>

    /**
     * 司机绑定公司操作
     */
    @POST(API_BIND_COMPANY_ACTION)
    suspend fun bindCompanyAction(@Body params: BindCompanyParams): BaseResult<Any>


    /**
     * 个人消息已读修改
     */
    @FormUrlEncoded
    @POST("app/appMessage/UpdateMessageState")
    suspend fun updateMessageState(@Field("id") id: String?): BaseResult<Any>


    /**
     * 通知消息
     */
    @GET("App/AppDriver/BindNoticeData")
    fun getBindNoticeData(@Header("HTTP_HEADER_TAG") tag: String, @Query("id") id: String?): Call<BaseResult<Any?>?>
}
