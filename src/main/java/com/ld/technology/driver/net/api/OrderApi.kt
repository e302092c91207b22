/*
 * Declares the Retrofit service for the driver's order work: current and past order lists and
 * details, contract signing, WeChat payment data, site sign-in, departure and receipt uploads,
 * driver or vehicle changes, address updates, exception reports and do-not-disturb. Each suspend
 * method becomes one HTTP call. Its path is resolved against the client's base URL, except for
 * getGeocode, which takes an absolute URL. Query parameters travel in the URL, and @Body objects
 * are serialized by the configured converter. Every reply except getGeocode's is wrapped in
 * BaseResult, and calls whose payload is not read use BaseResult<Any>.
 */
package com.ld.technology.driver.net.api

import com.ld.technology.driver.model.AbnormalReportParams
import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.model.ChangeDriverCarInfoBean
import com.ld.technology.driver.model.ChangeDriverCarSubmitParams
import com.ld.technology.driver.model.ChangeDriverInfoBean
import com.ld.technology.driver.model.ConfirmDepartureParams
import com.ld.technology.driver.model.CumulativeOrderDetailBean
import com.ld.technology.driver.model.CumulativeOrderListBean
import com.ld.technology.driver.model.GeoResult
import com.ld.technology.driver.model.LineSiteSignParams
import com.ld.technology.driver.model.NoDisturbingParams
import com.ld.technology.driver.model.OnLineStatus
import com.ld.technology.driver.model.OrderBean
import com.ld.technology.driver.model.OrderDetailBean
import com.ld.technology.driver.model.OrderListParams
import com.ld.technology.driver.model.OrderOfferRankInfoBean
import com.ld.technology.driver.model.ReceiptParams
import com.ld.technology.driver.model.SdkAbnormalRecordParams
import com.ld.technology.driver.model.SignDataBean
import com.ld.technology.driver.model.SignOrderParams
import com.ld.technology.driver.model.SubmitAppealParams
import com.ld.technology.driver.model.SubmitDebtParams
import com.ld.technology.driver.model.TransportResultBean
import com.ld.technology.driver.model.UpdateOrderAddressParams
import com.tencent.mm.opensdk.modelpay.PayReq

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

const val API_ORDER_OFFER_RANK = "App/AppSource/OrderOfferRank" //订单报价排名
/**
 * Without a leading slash, Retrofit appends this path to the base URL's path. It sits under
 * DataCenter/ rather than App/.
 */
const val API_BEIDOU_SIGN = "DataCenter/RealTimeControl/GetLocationOnLineStatus" //北斗设备在线状态
/**
 * Path segments keep their exact case, so the app/ and App/ prefixes in this file must not be
 * unified without checking each endpoint.
 */
const val API_SEARCH_DRIVER = "app/appDriver/ChangeDriverListApp" //查询司机
const val API_SEARCH_DRIVER_CAR = "app/appDriver/ChangeDriverCarList" //查询司机车辆
const val API_CHANGE_DRIVER_CAR = "app/appDriver/ChangeDriverOrCarApp" //员工信息变更
/**
 * Holds the same string as the literal path on getCumulativeOrderDetail.
 */
const val API_CUMULATIVE_ORDER_DETAIL = "App/AppMy/OrderInfoDetail" //订单历史 订单详情
/**
 * Used by confirmDeparture, a POST whose reply carries a TransportResultBean.
 */
const val API_CONFIRM_DEPARTURE = "App/AppSource/DriverConfirmDeparture" //确认出发/离厂
/**
 * Used by setMatchingOrder as a GET that sends only the order id.
 */
const val API_DRIVER_ORDER_TURNMATCH = "App/AppSource/DriverOrderTurnmatch" //装车中车辆更換
/**
 * Used by uploadReceipt, which returns the same TransportResultBean type as confirmDeparture.
 */
const val API_UPLOAD_RECEIPT = "App/AppSource/DriverReceipt" //回执单
/**
 * Used by getOrderTransportData, whose reply reuses OrderDetailBean.
 */
const val API_ORDER_TRANSPORT_DATA = "App/AppSource/OrderTransportData" //跟踪轨迹-已完成订单
/**
 * Under DataCenter/ like API_BEIDOU_SIGN, and used by setNoDisturbing as a POST.
 */
const val API_SET_NO_DISTURBING = "DataCenter/RealTimeControl/SetNoDisturb" //设置免打扰
/**
 * Used by submitAppeal as a GET carrying only orderID. The appeal with proof goes through the
 * separate SubmitAppealRemake POST.
 */
const val API_AGREE_APPEAL = "App/AppMy/SubmitAppeal" //同意申诉


/**
 * Because the methods are suspend functions, Retrofit returns the decoded body on a 2xx status,
 * throws HttpException on any other status, and throws IOException on network failure.
 */
interface OrderApi {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null screenType or keyStr
     * is not sent at all. An empty keyStr is still sent as "keyStr=".
     */
    @GET("App/AppMy/QueryMyOrderList")
    suspend fun getCumulativeOrderList(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("keyStr") keyStr: String?,
        @Query("screenType") screenType: Int?,
    ): BaseResult<CumulativeOrderListBean>

    /**
     * Looks up a past order by the id in the query string. For example,
     * getCumulativeOrderDetail("123") requests App/AppMy/OrderInfoDetail?id=123.
     */
    @GET("App/AppMy/OrderInfoDetail")
    suspend fun getCumulativeOrderDetail(@Query("id") id: String): BaseResult<CumulativeOrderDetailBean>

    //司机端接口
    @POST("App/AppSelfOrder/List")
    suspend fun getOrderList(@Body params: OrderListParams): BaseResult<ArrayList<OrderBean>>

    /**
     * OrderDetailBean is also the reply type of getCompleteOrderDetail and getOrderTransportData,
     * so a change to that model affects all three endpoints.
     */
    @GET("App/AppSelfOrder/OrderInfo")
    suspend fun getOrderDetail(@Query("id") id: String): BaseResult<OrderDetailBean>

    /**
     * The reply payload is typed Any because nothing in it is modelled.
     */
    @POST("App/AppSource/SignOrderAgreement")
    suspend fun signOrderTemporaryContract(@Body params: SignOrderParams): BaseResult<Any>

    /**
     * The payload is decoded straight into the WeChat SDK's PayReq, so the server's JSON must map
     * onto PayReq's fields under the configured converter.
     */
    @GET("App/AppSource/TunedUpWechat")
    suspend fun getWePayInfo(@Query("id") id: String): BaseResult<PayReq>

    /**
     * Returns the same ArrayList<SignDataBean> shape that sign returns after posting a sign-in.
     */
    @GET("app/AppSource/GetCarLineSiteSignData")
    suspend fun getSignData(@Query("id") id: String): BaseResult<ArrayList<SignDataBean>>

    /**
     * The absolute @Url (GEOCODE_URL, AMap unless ld.geocode.url is set) overrides the base URL, so this goes to
     * the AMap geocoding service. Its reply is GeoResult, not BaseResult. The key parameter has a
     * default, so callers normally pass only the address.
     */
    @GET
    suspend fun getGeocode(
        @retrofit2.http.Url url: String = com.ld.technology.driver.net.GEOCODE_URL,
        @Query("key") key: String = "YOUR_AMAP_KEY",
        @Query("address") address: String
    ): GeoResult

    /**
     * Posts the sign-in and gets back the list of SignDataBean in the same shape as getSignData.
     */
    @POST("App/AppSource/LineSiteSign")
    suspend fun sign(@Body lineSiteSignParams: LineSiteSignParams): BaseResult<ArrayList<SignDataBean>>

    /**
     * Sends the order id as a query string; API_ORDER_OFFER_RANK holds this same path.
     */
    @GET("App/AppSource/OrderOfferRank")
    suspend fun getOrderOfferRank(@Query("id") id: String): BaseResult<OrderOfferRankInfoBean>

    /**
     * 北斗设备在线状态
     */
    @GET(API_BEIDOU_SIGN)
    suspend fun getBeiDouStatus(@Query("id") id: String): BaseResult<OnLineStatus>

    /**
     * 查询司机
     */
    @GET(API_SEARCH_DRIVER)
    suspend fun searchDriver(
        @Query("driverName") driverName: String,
        @Query("persenalcard") persenalcard: String
    ): BaseResult<ChangeDriverInfoBean>

    /**
     * 查询司机车辆
     */
    @GET(API_SEARCH_DRIVER_CAR)
    suspend fun searchDriverCar(
        @Query("orderID") orderID: String,
        @Query("driverName") driverName: String,
        @Query("persenalcard") persenalcard: String
    ): BaseResult<ChangeDriverCarInfoBean>

    /**
     * 员工信息变更
     */
    @POST(API_CHANGE_DRIVER_CAR)
    suspend fun submitChangeDriverOrCar(@Body params: ChangeDriverCarSubmitParams): BaseResult<Any>

    /**
     * 已完成订单详情
     */
    @GET("App/AppSelfOrder/TransportOrderInfo")
    suspend fun getCompleteOrderDetail(@Query("id") id: String): BaseResult<OrderDetailBean>

    /**
     * 同意申诉
     */
    @GET(API_AGREE_APPEAL)
    suspend fun submitAppeal(
        @Query("orderID") orderID: String
    ): BaseResult<Any>

    /**
     * 订单历史 申诉
     */
    @POST("App/AppMy/SubmitAppealRemake")
    suspend fun submitAppealProve(@Body params: SubmitAppealParams): BaseResult<Any>

    /**
     * 订单历史 历史欠债提交凭证
     */
    @POST("App/AppMy/OweCompletion")
    suspend fun submitDebtProve(@Body params: SubmitDebtParams): BaseResult<Any>

    /**
     * 确认出发/离厂
     */
    @POST(API_CONFIRM_DEPARTURE)
    suspend fun confirmDeparture(@Body params: ConfirmDepartureParams): BaseResult<TransportResultBean>

    /**
     * 回执单
     */
    @POST(API_UPLOAD_RECEIPT)
    suspend fun uploadReceipt(@Body params: ReceiptParams): BaseResult<TransportResultBean>

    /**
     *  跟踪轨迹-已完成订单
     */
    @GET(API_ORDER_TRANSPORT_DATA)
    suspend fun getOrderTransportData(@Query("id") id: String): BaseResult<OrderDetailBean>

    /**
     * 上传异常现场照片
     */
    @POST("App/AppSource/DriverExceptionReporting")
    suspend fun abnormalReport(@Body params: AbnormalReportParams): BaseResult<Any>

    /**
     * 更新当前上报地址
     */
    @POST("app/AppSource/DriverUpBeginAddress")
    suspend fun updateOrderStartAddress(@Body params: UpdateOrderAddressParams): BaseResult<Any>

    /**
     * 更新开票地址
     */
    @POST("app/AppSource/DriverUpEndAddress")
    suspend fun updateOrderEndAddress(@Body params: UpdateOrderAddressParams): BaseResult<Any>

    /**
     * 订单转配
     */
    @GET(API_DRIVER_ORDER_TURNMATCH)
    suspend fun setMatchingOrder(@Query("id") id: String): BaseResult<Any>

    /**
     * 司机上报异常信息
     */
    @POST("app/AppCommon/AbnormalPosition")
    suspend fun sdkAbnormalRecord(@Body params: SdkAbnormalRecordParams): BaseResult<Any>

    /**
     * 同意变更司机车辆
     */
    @GET("app/appDriver/DriverAggreeChange")
    suspend fun agreeChangeDriverCar(
        @Query("isAgree") isAgree: String,//是否同意变更司机车辆 1同意  2拒绝
        @Query("typeID") typeID: String,//变更信息主键ID
        @Query("id") id: String,//变更订单主键ID
    ): BaseResult<Any>

    /**
     * 免打扰订单设置
     */
    @POST(API_SET_NO_DISTURBING)
    suspend fun setNoDisturbing(@Body params: NoDisturbingParams): BaseResult<Any>
}
