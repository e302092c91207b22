/*
 * Declares the driver app's HTTP endpoints as a Retrofit interface, whose implementation Retrofit
 * generates at runtime. Every method takes a value for the HTTP_HEADER_TAG header first and
 * returns an unsent Call, so nothing goes over the network until the caller executes or enqueues
 * it. Responses are parsed into BaseResult wrapping the declared bean, except getGeocode, which
 * returns a bare GeoResult from the URL passed in url, defaulting to GEOCODE_URL. Requests carry
 * data in one of three ways: form fields (@FormUrlEncoded with @Field), a converter-serialized
 * @Body object, or @Query and @Path values on the URL. Every path string lacks a leading slash, so
 * it resolves against the Retrofit base URL.
 */
package com.ld.technology.driver.net

import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.model.ConfigBean
import com.ld.technology.driver.model.GeoResult
import com.ld.technology.driver.model.MyBaseInfoDataBean
import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.module.bankcard.bean.EditBankCardParams
import com.ld.technology.driver.module.bankcard.bean.IsHaveOwnerBankBean
import com.ld.technology.driver.module.car.bean.AddCarParams
import com.ld.technology.driver.module.login.bean.BankcardInfoBean
import com.ld.technology.driver.module.login.bean.CarBean
import com.ld.technology.driver.module.login.bean.DrivingLicenseBean
import com.ld.technology.driver.module.login.bean.PersonalCardBean
import com.ld.technology.driver.module.login.bean.QualificationLicenseBean
import com.ld.technology.driver.module.login.bean.RegisterInfoParams
import com.ld.technology.driver.module.login.bean.VehicleLicenseBean
import com.ld.technology.driver.module.mine.bean.AddQualificationParams
import com.ld.technology.driver.module.mine.bean.AnnualDetailBean
import com.ld.technology.driver.module.mine.bean.AnnualListBean
import com.ld.technology.driver.module.mine.bean.CardRejectBean
import com.ld.technology.driver.module.mine.bean.ChangePasswordParams
import com.ld.technology.driver.module.mine.bean.EditCarBean
import com.ld.technology.driver.module.mine.bean.InsuranceDetailBean
import com.ld.technology.driver.module.mine.bean.InsuranceListBean
import com.ld.technology.driver.module.mine.bean.TransportLicenseDetailBean
import com.ld.technology.driver.module.mine.bean.UpdateCarImageParams
import com.ld.technology.driver.module.oilcard.bean.OilCardInOutListBean
import com.ld.technology.driver.module.oilcard.bean.OilCardListBean
import com.ld.technology.driver.module.oilcard.bean.OilCardRecordListBean
import com.ld.technology.driver.module.oilcard.bean.OilCardRecordParams
import com.ld.technology.driver.module.oilcard.bean.OilStationBean
import com.ld.technology.driver.module.oilcard.bean.OilStationParams
import com.ld.technology.driver.module.oilcard.bean.TransferParams

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 *
 *      配置地址
 */
interface APIService {
    /**
     * 获取配置信息
     */
    @GET("App/AppCommon/GetConfig")
    fun getConfig(@Header("HTTP_HEADER_TAG") header: String): Call<BaseResult<ConfigBean>>

    /* 验证码 */
    @POST("App/AppMy/SendSMSCode")
    fun sendSMSCode(@Header("HTTP_HEADER_TAG") header: String): Call<BaseResult<Any>>
    //-------------- 登录注册

    /**
     * 注册
     */
    @POST("app/appRegist/DriverRegist")
    fun register(@Header("HTTP_HEADER_TAG") header: String, @Body params: RegisterInfoParams): Call<BaseResult<String>>

    /**
     * 身份证识别
     */
    @FormUrlEncoded
    @POST("app/appRegist/UploadImgs")
    fun ocrPhoto(@Header("HTTP_HEADER_TAG") header: String, @Field("file") file: String, @Field("type") type: Int): Call<BaseResult<Any>>

    /**
     * 身份证识别
     */
    @FormUrlEncoded
    @POST("app/appRegist/UploadImgs")
    fun ocrEditIdCard(
        @Header("HTTP_HEADER_TAG") header: String,
        @Field("file") file: String,
        @Field("type") type: Int,
        @Field("editCard") editCard: Int
    ): Call<BaseResult<Any>>


    /**
     * 银行卡识别接口
     */
    @FormUrlEncoded
    @POST("app/appRegist/UploadBank")
    fun bankIdentify(@Header("HTTP_HEADER_TAG") header: String, @Field("file") file: String): Call<BaseResult<BankcardInfoBean>>

    /**
     * 行驶证识别接口
     */
    @FormUrlEncoded
    @POST("app/appRegist/UploadImgs")
    fun ocrVehicleLicense(
        @Header("HTTP_HEADER_TAG") header: String,
        @Field("file") file: String,
        @Field("type") type: Int
    ): Call<BaseResult<VehicleLicenseBean>>


    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("app/appRegist/SendSMSCode")
    fun sendSmsCode(@Header("HTTP_HEADER_TAG") header: String, @Field("phone") phone: String): Call<BaseResult<Any>>


    //-------------- 登录注册

    //--------------- 司机信息
    /**
     * 请求司机基础信息
     */
    @GET("App/AppMy/BasicInfoData")
    fun getMyBaseInfo(
        @Header("HTTP_HEADER_TAG") header: String,
    ): Call<BaseResult<MyBaseInfoDataBean>>

    //--------------- 司机信息


    //--------------- 行驶证/资格证
    /**
     * 请求我的资格证信息
     */
    @GET("App/AppMy/QualificationList")
    fun getQualificationInfo(@Header("HTTP_HEADER_TAG") header: String): Call<BaseResult<QualificationLicenseBean>>

    /**
     * 请求我的驾驶证信息
     */
    @GET("App/AppMy/DriverLicenseInfoData")
    fun getDrivingLicenseInfo(@Header("HTTP_HEADER_TAG") header: String): Call<BaseResult<DrivingLicenseBean>>

    /**
     * 是否绑定车主银行卡
     */
    @GET("App/AppMy/IsHaveOnwerBank")
    fun isHaveOwnerBank(@Header("HTTP_HEADER_TAG") header: String): Call<BaseResult<IsHaveOwnerBankBean>>


    /**
     * Sends the image string and type as form fields, like ocrVehicleLicense, but to the AppMy
     * upload endpoint rather than the registration one. The recognized data is parsed into a
     * VehicleLicenseBean.
     */
    @FormUrlEncoded
    @POST("App/AppMy/UploadTravelLicense")
    fun uploadVehicleLicense(@Header("HTTP_HEADER_TAG") header: String, @Field("file") file: String, @Field("type") type: Int): Call<BaseResult<VehicleLicenseBean>>

    /**
     * The whole AddCarParams object is serialized as the request body. The result type is Any, so
     * a caller can only read the status and message, not typed data.
     */
    @POST("App/AppMy/AddTravelLicense")
    fun addCar(@Header("HTTP_HEADER_TAG") header: String, @Body params: AddCarParams): Call<BaseResult<Any>>

    /**
     * 修改密码
     */
    @POST("App/AppMy/ChangePassword")
    fun changePassword(
        @Header("HTTP_HEADER_TAG") header: String,
        @Body changePasswordParams: ChangePasswordParams
    ): Call<BaseResult<Any>>

    /**
     * 获取我的驾龄信息
     */
    @GET("App/AppMy/DrivingTime")
    fun queryDrivingTime(@Header("HTTP_HEADER_TAG") header: String): Call<BaseResult<ArrayList<DrivingLicenseBean>>>

    /**
     * 获取资格证有效期
     */
    @POST("App/AppMy/DriverEmpolyeesList")
    fun queryQualificationTime(@Header("HTTP_HEADER_TAG") header: String): Call<BaseResult<ArrayList<QualificationLicenseBean>>>

    /**
     * 添加我的资格证
     */
    @POST("App/AppMy/AddQualification")
    fun addQualification(
        @Header("HTTP_HEADER_TAG") header: String,
        @Body addQualificationParams: AddQualificationParams
    ): Call<BaseResult<Any>>

    /**
     * 更换头像
     */
    @FormUrlEncoded
    @POST("App/AppMy/UpdateAvatar")
    fun updateAvatar(
        @Header("HTTP_HEADER_TAG") header: String,
        @Field("headPortrait") headPortrait: String
    ): Call<BaseResult<Any>>


    /**
     * 修改车辆图片
     */
    @POST("App/AppCar/EditCarImage")
    fun updateCarImage(
        @Header("HTTP_HEADER_TAG") header: String,
        @Body updateCarImageParams: UpdateCarImageParams
    ): Call<BaseResult<Any>>


    /**
     * 解绑公司
     */
    @GET("App/AppMy/UnbindOrgData")
    fun unbindCompany(@Header("HTTP_HEADER_TAG") header: String): Call<BaseResult<Any>>

    /**
     *  获取经纬度
     */
    @GET
    fun getGeocode(
        @Header("HTTP_HEADER_TAG") header: String,
        @retrofit2.http.Url url: String = GEOCODE_URL,
        @Query("key") key: String,
        @Query("address") address: String,
        @Query("batch") batch: Boolean
    ): Call<GeoResult>


    //---------------------------司机端网络请求

    /**
     * 司机信-获取司机身份证信息
     */
    @GET("App/AppDriver/GetPersonalCardInfo")
    fun getPersonalCardInfo(@Header("HTTP_HEADER_TAG") header: String): Call<BaseResult<PersonalCardBean>>

    /**
     * 司机信-获取司机身份证信息以供编辑
     */
    @GET("app/AppEditCard/EditPersonalCard")
    fun getEditPersonalCardInfo(@Header("HTTP_HEADER_TAG") header: String): Call<BaseResult<PersonalCardBean>>

    /**
     * 司机证-获取驾驶证信息以供编辑
     */
    @GET("app/AppEditCard/EditDriverLicense")
    fun getEditDriverLicenseInfo(@Header("HTTP_HEADER_TAG") header: String): Call<BaseResult<DrivingLicenseBean>>

    /**
     * 司机证-获取驾资格证信息以供编辑
     */
    @GET("app/AppEditCard/EditOccuDriver")
    fun getEditQualificationInfo(@Header("HTTP_HEADER_TAG") header: String): Call<BaseResult<QualificationLicenseBean>>

    /**
     * 车辆驾驶证被驳回
     */
    @POST("app/appEditCard/RejectCardList")
    fun getRejectCardList(@Header("HTTP_HEADER_TAG") header: String): Call<BaseResult<ArrayList<CardRejectBean>>>

    /**
     * 车辆资质驳回
     */
    @POST("app/appEditCard/VerifyDriverCardReject")
    fun verifyDriverCardReject(@Header("HTTP_HEADER_TAG") header: String): Call<BaseResult<Any>>

    /**
     * 司机信-获取车辆驾驶证信息以供编辑
     */
    @GET("app/AppEditCard/EditCar")
    fun getEditCarInfo(
        @Header("HTTP_HEADER_TAG") header: String,
        @Query("id") id: String,
        @Query("type") type: String
    ): Call<BaseResult<EditCarBean>>

    /**
     * 编辑-车辆信息
     */
    @POST("app/AppEditCard/EditCar")
    fun editCarInfo(@Header("HTTP_HEADER_TAG") header: String, @Body carBean: CarBean): Call<BaseResult<Any>>

    /**
     * 编辑-驾驶证信息
     */
    @POST("app/AppEditCard/EditDriverLicense")
    fun editDriverLicenseInfo(@Header("HTTP_HEADER_TAG") header: String, @Body drivingLicenseBean: DrivingLicenseBean): Call<BaseResult<Any>>

    /**
     * 编辑-资格证信息
     */
    @POST("app/AppEditCard/EditOccuDriver")
    fun editQualificationInfo(@Header("HTTP_HEADER_TAG") header: String, @Body qualificationLicenseBean: QualificationLicenseBean): Call<BaseResult<Any>>

    /**
     * 编辑-个人信息
     */
    @POST("app/AppEditCard/EditPersonalCard")
    fun editPersonalCardInfo(@Header("HTTP_HEADER_TAG") header: String, @Body personalCardBean: PersonalCardBean): Call<BaseResult<Any>>


    /**
     * 识别身份证图片以供编辑
     */
    @FormUrlEncoded
    @POST("app/AppDriver/UploadImgForUpdating")
    fun ocrPersonalCard(
        @Header("HTTP_HEADER_TAG") header: String,
        @Field("fileType") fileType: String,
        @Field("file") file: String,
        @Field("fileBack") fileBack: String,
        @Field("type") type: Int
    ): Call<BaseResult<PersonalCardBean>>

    /**
     * Uses the same endpoint and the same four form fields as ocrPersonalCard. Only the declared
     * result type differs, so the response is parsed into a DrivingLicenseBean instead of a
     * PersonalCardBean, and the caller's fileType and type values tell the server which document
     * it is receiving.
     */
    @FormUrlEncoded
    @POST("app/AppDriver/UploadImgForUpdating")
    fun ocrDrivingLicense(
        @Header("HTTP_HEADER_TAG") header: String,
        @Field("fileType") fileType: String,
        @Field("file") file: String,
        @Field("fileBack") fileBack: String,
        @Field("type") type: Int
    ): Call<BaseResult<DrivingLicenseBean>>


    /**
     * Although this is a POST, both values travel as URL query parameters, not in a body. The
     * Kotlin parameter carId is sent under the name id.
     */
    @POST("UserCenter/CarAnnual/CarAnnualList")
    fun getCarAnnualList(
        @Header("HTTP_HEADER_TAG") header: String, @Query("id") carId: String,
        @Query("annualType") annualType: Int
    ): Call<BaseResult<AnnualListBean>>

    /**
     * Posts the edited AnnualDetailBean as the JSON body. A caller can fill it from an entry that
     * getCarAnnualList returned.
     */
    @POST("UserCenter/CarAnnual/CarAnnualEdit")
    fun updateAnnualInfo(@Header("HTTP_HEADER_TAG") header: String, @Body annualDetailBean: AnnualDetailBean): Call<BaseResult<Any>>

    /**
     * cardId replaces {id} in the path, URL-encoded by Retrofit. For example, "42" requests
     * UserCenter/CarTransportLicense/CarTransportInfo/42.
     */
    @GET("UserCenter/CarTransportLicense/CarTransportInfo/{id}")
    fun getCarTransportInfo(
        @Header("HTTP_HEADER_TAG") header: String, @Path("id") cardId: String
    ): Call<BaseResult<TransportLicenseDetailBean>>

    /**
     * Paging travels in the query string of a POST. For example, carId "7", page 1 and limit 10
     * give CarInsuranceList?id=7&page=1&limit=10.
     */
    @POST("UserCenter/CarInsurance/CarInsuranceList")
    fun getCarInsuranceList(
        @Header("HTTP_HEADER_TAG") header: String,
        @Query("id") carId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Call<BaseResult<InsuranceListBean>>

    /**
     * The edited InsuranceDetailBean is the body, and the result carries no typed data.
     */
    @POST("UserCenter/CarInsurance/EditCarInsurance")
    fun updateInsuranceInfo(@Header("HTTP_HEADER_TAG") header: String, @Body insuranceDetailBean: InsuranceDetailBean): Call<BaseResult<Any>>


    /**
     * Posts the same PersonalCardBean type as editPersonalCardInfo, but to the
     * ReCheckPersonalCardInfo endpoint instead of EditPersonalCard.
     */
    @POST("App/AppDriver/ReCheckPersonalCardInfo")
    fun updatePersonCardInfo(@Header("HTTP_HEADER_TAG") header: String, @Body personalCardBean: PersonalCardBean): Call<BaseResult<Any>>


    /**
     * A plain GET whose only input is the header value.
     */
    @GET("App/AppMy/GetOilList")
    fun getOilCardList(@Header("HTTP_HEADER_TAG") header: String): Call<BaseResult<OilCardListBean>>

    /**
     * The options come back as a list of TextValueBean text and value pairs.
     */
    @GET("App/AppMy/OilTypeDir")
    fun getOilCardTypeList(@Header("HTTP_HEADER_TAG") header: String): Call<BaseResult<ArrayList<TextValueBean>>>

    /**
     * The search criteria go in OilStationParams as the JSON body.
     */
    @POST("App/AppMy/LardGasStation")
    fun getOilStationList(@Header("HTTP_HEADER_TAG") header: String, @Body params: OilStationParams): Call<BaseResult<OilStationBean>>

    /**
     * Paged by page and limit query parameters. The signature and result type match
     * getOilCardOutRecordList, and only the path differs.
     */
    @GET("App/AppMy/OilCardInRecordList")
    fun getOilCardInRecordList(@Header("HTTP_HEADER_TAG") header: String, @Query("page") page: Int, @Query("limit") limit: Int): Call<BaseResult<OilCardInOutListBean>>

    /**
     * The outgoing counterpart of getOilCardInRecordList, parsed into the same
     * OilCardInOutListBean.
     */
    @GET("App/AppMy/OilCardOutRecordList")
    fun getOilCardOutRecordList(@Header("HTTP_HEADER_TAG") header: String, @Query("page") page: Int, @Query("limit") limit: Int): Call<BaseResult<OilCardInOutListBean>>

    /**
     * Shares OilCardRecordParams and OilCardRecordListBean with getOilCardSpendRecord, so the path
     * alone decides which records come back.
     */
    @POST("App/AppMy/RecordsGSeven")
    fun getOilCardRechargeRecord(@Header("HTTP_HEADER_TAG") header: String, @Body params: OilCardRecordParams): Call<BaseResult<OilCardRecordListBean>>

    /**
     * The same body and result types as getOilCardRechargeRecord, posted to SpendOilMoney.
     */
    @POST("App/AppMy/SpendOilMoney")
    fun getOilCardSpendRecord(@Header("HTTP_HEADER_TAG") header: String, @Body params: OilCardRecordParams): Call<BaseResult<OilCardRecordListBean>>

    /**
     * The TransferParams body describes the transfer. The result is untyped, so success is judged
     * only from the BaseResult status.
     */
    @POST("App/AppMy/AccountTransferOut")
    fun accountTransferOut(@Header("HTTP_HEADER_TAG") header: String, @Body params: TransferParams): Call<BaseResult<Any>>


    /**
     * Posts an EditBankCardParams body to AddBank, and the result carries no typed data.
     */
    @POST("App/AppMy/AddBank")
    fun addBankCard(@Header("HTTP_HEADER_TAG") header: String, @Body params: EditBankCardParams): Call<BaseResult<Any>>
}
