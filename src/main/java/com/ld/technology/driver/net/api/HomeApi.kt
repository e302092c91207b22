package com.ld.technology.driver.net.api

import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.model.GetTransportOrderBean
import retrofit2.http.GET

/**
 * 首页功能API接口
 */
interface HomeApi {

    /**
     * 获取运输中订单
     */
    @GET("App/AppSource/GetTransportOrder")
    suspend fun getTransportOrder(): BaseResult<GetTransportOrderBean>
}
