/*
 * Declares the Retrofit calls for complaint work orders: a paged list, a detail by id, and
 * submission, all under App/AppMy and wrapped in BaseResult.
 */
package com.ld.technology.driver.net.api

import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.model.WorkOrderBean
import com.ld.technology.driver.model.WorkOrderSubmitParams

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * For example, getWorkOrderList(2, 10) requests ComplaintWorkOrderList?page=2&limit=10. The list
 * holds the same WorkOrderBean type that the detail call returns.
 */
interface WorkOrderApi {
    //工单
    /**
     * 工单列表
     */
    @GET("App/AppMy/ComplaintWorkOrderList")
    suspend fun getWorkOrderList(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseResult<ArrayList<WorkOrderBean>>

    /**
     * 工单详情
     */
    @GET("App/AppMy/ComplaintWorkOrder")
    suspend fun getWorkOrderDetail(@Query("id") id: String): BaseResult<WorkOrderBean>

    /**
     * 提交工单
     */
    @POST("App/AppMy/WorkOrderSubmit")
    suspend fun submitWorkOrder(@Body params: WorkOrderSubmitParams): BaseResult<Any>
}
