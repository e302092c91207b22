/*
 * Declares the Retrofit calls for complaint types, complaint submission and logout, each returning
 * a BaseResult.
 */
package com.ld.technology.driver.net.api

import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.model.ComplaintsTypeListBean
import com.ld.technology.driver.model.WorkOrderSubmitParams

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

const val API_LOGOUT = "app/appLogin/Logout"

interface SettingApi {

    /**
     * 建议投诉类型列表
     */
    @GET("App/AppMy/ComplaintsTypeFill")
    suspend fun getComplaintsType(): BaseResult<ComplaintsTypeListBean>

    /**
     * Posts the same WorkOrderSubmitParams type that WorkOrderApi.submitWorkOrder sends, but to a
     * different path.
     */
    @POST("App/AppMy/Complaints")
    suspend fun submitComplaints(@Body submitParams: WorkOrderSubmitParams): BaseResult<Any>

    /**
     * 退出
     */
    @GET(API_LOGOUT)
    suspend fun logout(): BaseResult<Any>

}
