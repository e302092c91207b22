package com.ld.technology.driver.net.api

import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.module.bankcard.bean.EditBankCardParams
import com.ld.technology.driver.module.login.bean.BankcardInfoBean
import java.util.ArrayList
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 银行卡功能API接口
 */
interface BankCardApi {

    /**
     * 获取银行卡列表
     */
    @GET("App/AppMy/BankInfo")
    suspend fun getBankCardList(): BaseResult<ArrayList<BankcardInfoBean>>


    /**
     * 获取银行卡详情
     */
    @GET("App/AppMy/BankDetail")
    suspend fun getBankCardDetail(@Query("id") id: String?): BaseResult<BankcardInfoBean>


    /**
     * 设置默认银行卡
     */
    @FormUrlEncoded
    @POST("App/AppMy/SetDefaultBank")
    suspend fun setDefaultBankcard(@Field("id") id: String): BaseResult<Any>

    /**
     * 编辑银行卡
     */
    @POST("App/AppMy/EditBank")
    suspend fun editBankCard(@Body params: EditBankCardParams): BaseResult<Any>

}
