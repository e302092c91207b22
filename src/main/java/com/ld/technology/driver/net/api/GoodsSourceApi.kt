package com.ld.technology.driver.net.api

import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.model.GoodsSourceDetailBean
import com.ld.technology.driver.model.GoodsSourceFilterDataBean
import com.ld.technology.driver.model.GoodsSourceListBean
import com.ld.technology.driver.model.GoodsSourceListParams
import com.ld.technology.driver.model.OfferInfoBean
import com.ld.technology.driver.model.OrderOfferParams
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 货源功能API接口
 */
interface GoodsSourceApi {

    /**
     * 获取货源列表数据
     */
    @POST(API_GOODS_SOURCE_LIST)
    suspend fun getGoodsSourceList(@Body params: GoodsSourceListParams?): BaseResult<GoodsSourceListBean>

    /**
     * 获取货源筛选数据
     */
    @GET(API_GOODS_SOURCE_FILTER_DATA)
    suspend fun getGoodsSourceFilterData(): BaseResult<GoodsSourceFilterDataBean>

    /**
     * 获取货源详情
     */
    @GET(API_GOODS_SOURCE_DETAIL)
    suspend fun getGoodsSourceDetail(@Query("id") id: String?): BaseResult<GoodsSourceDetailBean>

    /**
     * 运力报价信息获取
     */
    @GET(API_OFFER_INFO)
    suspend fun getOfferInfo(@Query("id") id: String?): BaseResult<OfferInfoBean>

    /**
     * 运力报价编辑信息获取
     */
    @GET(API_EDIT_OFFER_INFO)
    suspend fun getEditOfferInfo(@Query("id") id: String?): BaseResult<OfferInfoBean>


    /**
     * 获取运力提交路线校验
     */
    @GET(API_VERIFY_DRIVER_OFFER)
    suspend fun verifyDriverOffer(@Query("id") id: String?): BaseResult<Any>

    /**
     * 运力提交报价信息
     */
    @POST(API_ORDER_OFFER)
    suspend fun orderOffer(@Body params: OrderOfferParams): BaseResult<Any>

    /**
     * 运力编辑报价信息
     */
    @POST(API_EDIT_OFFER_INFO)
    suspend fun editOrderOffer(@Body params: OrderOfferParams): BaseResult<Any>
}
