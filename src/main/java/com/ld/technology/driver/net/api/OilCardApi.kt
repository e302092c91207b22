package com.ld.technology.driver.net.api

import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.model.SinopecApplyDataBean
import com.ld.technology.driver.model.SinopecApplyListBean
import com.ld.technology.driver.model.SinopecApplyListParams
import com.ld.technology.driver.model.SinopecApplyParams
import com.ld.technology.driver.model.SinopecApplyRecordBean
import com.ld.technology.driver.model.SinopecCardBean
import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.module.oilcard.bean.GetQrCodeBean
import com.ld.technology.driver.module.oilcard.bean.OilCardInfoBean
import com.ld.technology.driver.module.oilcard.bean.PayInfoParams
import java.util.ArrayList
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 油卡功能API接口
 */
interface OilCardApi {

    /**
     * 获取油卡列表
     */
    @GET("app/AppMy/GetSinopecOilCardList")
    suspend fun getSinopecOilCardList(): BaseResult<ArrayList<SinopecCardBean>>

    /**
     * 获取中石化油卡申请补录数据
     */
    @GET(API_SINOPEC_APPLY_DATA)
    suspend fun getSinopecApplyData(): BaseResult<SinopecApplyDataBean>

    /**
     * 设置默认油卡
     */
    @FormUrlEncoded
    @POST("App/AppMy/SetThisDefault")
    suspend fun setDefaultOilCard(@Field("id") id: String?): BaseResult<Any>

    /**
     * 获取油卡详情
     */
    @GET("App/AppMy/GetOilDetial")
    suspend fun getOilCardDetail(@Query("id") id: String?): BaseResult<OilCardInfoBean>


    /**
     * 获取油枪油品
     */
    @POST("App/AppMy/GetLardInfo")
    suspend fun getOilType(@Body params: PayInfoParams): BaseResult<ArrayList<TextValueBean>>

    /**
     * 从油站获取二维码
     */
    @POST(API_OILCARD_GETLARDCODE)
    suspend fun getOilCardQrCode(@Body params: PayInfoParams): BaseResult<GetQrCodeBean>


    /**
     * 获取申请列表
     */
    @POST("app/AppEnergyUseOilCard/ApplyOilCardList")
    suspend fun getSinopecApplyList(@Body listParams: SinopecApplyListParams): BaseResult<SinopecApplyListBean>

    /**
     * 申请提交
     */
    @POST(API_SINOPEC_APPLY_SUBMIT)
    suspend fun sinopecApplySubmit(@Body params: SinopecApplyParams): BaseResult<Any>

    /**
     * 获取申请详情
     */
    @GET("app/AppEnergyUseOilCard/ApplyOilCardFill")
    suspend fun getSinopecApplyDetail(@Query("id") id: String?): BaseResult<SinopecApplyRecordBean>
}
