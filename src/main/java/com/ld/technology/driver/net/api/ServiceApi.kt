/*
 * Declares the Retrofit service for vehicle service records: repairs, major three-item repairs,
 * routine maintenance, tire repair, change and adjustment, payments, repair shops and vehicle
 * choices. Repair, major repair and maintenance follow one pattern: a POST list call with
 * MaintenanceListParams, a GET fill call by id, a drop-down of items, and step one, two and three
 * edit calls. Step one posts back a MaintenanceDetailBean, the same type the fill call returns.
 * The tire flows each have their own first and third step, and tire change reuses tireStepTwo for
 * its second step. Every reply is wrapped in BaseResult.
 */
package com.ld.technology.driver.net.api

import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.model.KilometreListBean
import com.ld.technology.driver.model.MaintenanceCarListBean
import com.ld.technology.driver.model.MaintenanceDetailBean
import com.ld.technology.driver.model.MaintenanceItemBean
import com.ld.technology.driver.model.MaintenanceListBean
import com.ld.technology.driver.model.MaintenanceListParams
import com.ld.technology.driver.model.MaintenanceOpinionBean
import com.ld.technology.driver.model.MaintenancePhotoListBean
import com.ld.technology.driver.model.MaintenanceStepThreeParams
import com.ld.technology.driver.model.MaintenanceStepTwoParams
import com.ld.technology.driver.model.RepairFactoryDetailBean
import com.ld.technology.driver.model.RepairFactoryDetailDataBean
import com.ld.technology.driver.model.RepairFactoryListBean
import com.ld.technology.driver.model.RepairFactoryListParams
import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.model.TireDetailBean
import com.ld.technology.driver.model.TireListBean
import com.ld.technology.driver.model.TireListParams
import com.ld.technology.driver.model.TirePositionBean
import com.ld.technology.driver.model.TireStepThreeParams
import com.ld.technology.driver.model.TireStepTwoParams

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Repair, maintenance and major-repair lists all take MaintenanceListParams and return
 * MaintenanceListBean, so a change to either model affects all three lists.
 */
interface ServiceApi {
    //维修
    @POST("app/AppRepair/RepairList")
    suspend fun getRepairList(@Body params: MaintenanceListParams): BaseResult<MaintenanceListBean>

    /**
     * type defaults to 1, so a Kotlin caller that omits it sends type=1. The id goes out under the
     * query name recordId, not id.
     */
    @GET("app/AppMaintain/OpinionList")
    suspend fun getMaintenanceOpinionList(
        @Query("recordId") id: String,
        @Query("type") type: Int = 1
    ): BaseResult<ArrayList<MaintenanceOpinionBean>>

    /**
     * Shares recordId and the default type=1 with getMaintenanceOpinionList. For example,
     * getMaintenancePhoto("42") requests GetFiles?recordId=42&type=1.
     */
    @GET("app/AppDropDownData/GetFiles")
    suspend fun getMaintenancePhoto(
        @Query("recordId") id: String,
        @Query("type") type: Int = 1
    ): BaseResult<MaintenancePhotoListBean>

    /**
     * Fill call for a repair record; repairStepOneEdit posts the same MaintenanceDetailBean type
     * back.
     */
    @GET("app/AppRepair/RepairFill")
    suspend fun getRepairDetail(@Query("id") id: String): BaseResult<MaintenanceDetailBean>

    /**
     * Takes no parameters and returns the repair item choices.
     */
    @GET("app/AppDropDownData/RepairDropBox")
    suspend fun getRepairItemList(): BaseResult<ArrayList<MaintenanceItemBean>>
    //维修

    //三大项维修
    @POST("app/AppThreeItems/MajorMaintenanceList")
    suspend fun getMajorRepairList(@Body params: MaintenanceListParams): BaseResult<MaintenanceListBean>

    /**
     * Major-repair counterpart of getRepairDetail, with the same bean type under the AppThreeItems
     * path.
     */
    @GET("app/AppThreeItems/ThreeItemsFill")
    suspend fun getMajorRepairDetail(@Query("id") id: String): BaseResult<MaintenanceDetailBean>

    /**
     * Item choices for major repairs, in the same ArrayList<MaintenanceItemBean> shape as the
     * repair and maintenance drop-downs.
     */
    @GET("app/AppDropDownData/ThreeBigDropBoxApp")
    suspend fun getMajorRepairItemList(): BaseResult<ArrayList<MaintenanceItemBean>>
    //三大项维修

    //维护
    @POST("app/AppMaintain/MaintenanceList")
    suspend fun getMaintenanceList(@Body params: MaintenanceListParams): BaseResult<MaintenanceListBean>

    /**
     * Maintenance fill call; maintainStepOneEdit posts this bean type back.
     */
    @GET("app/AppMaintain/MaintainFill")
    suspend fun getMaintenanceDetail(@Query("id") id: String): BaseResult<MaintenanceDetailBean>

    /**
     * Item choices for maintenance, in the same shape as the other two drop-downs.
     */
    @GET("app/AppDropDownData/MaintainDropBox")
    suspend fun getMaintenanceItemList(): BaseResult<ArrayList<MaintenanceItemBean>>
    //维护

    //轮胎
    @POST("app/AppTire/MajorTireList")
    suspend fun getTireList(@Body params: TireListParams): BaseResult<TireListBean>

    /**
     * Returns a TireDetailBean, the body type of all three tire step-one calls (repair, change and
     * adjustment).
     */
    @GET("app/AppTire/TyreFill")
    suspend fun getTireDetail(@Query("id") id: String): BaseResult<TireDetailBean>

    /**
     * Keyed by carId rather than a record id, so positions are fetched per vehicle.
     */
    @GET("app/AppDropDownData/GetVehicleTirePosition")
    suspend fun getTirePositionInfo(@Query("carId") carId: String): BaseResult<ArrayList<TirePositionBean>>

    /**
     * Returns TextValueBean pairs, the same type used by the bank and repairer drop-downs.
     */
    @GET("app/AppDropDownData/ListOfUnusedTires")
    suspend fun getTireType(): BaseResult<ArrayList<TextValueBean>>
    //轮胎

    //胎补
    @POST("app/AppTire/FirstRepairFetus")
    suspend fun tireRepairStepOne(@Body tireDetailBean: TireDetailBean): BaseResult<Any>

    /**
     * Shared second step: the tire change flow also posts its TireStepTwoParams here.
     */
    @POST("app/AppTire/SecondTyreApplication")
    suspend fun tireStepTwo(@Body params: TireStepTwoParams): BaseResult<Any>

    /**
     * Tire repair's third step. Change and adjustment each have their own third-step path, but all
     * three take TireStepThreeParams.
     */
    @POST("app/AppTire/ThirdTyreApplication")
    suspend fun tireRepairStepThree(@Body params: TireStepThreeParams): BaseResult<Any>
    //胎补

    //换胎
    @POST("app/AppTire/FirstChangeTire")
    suspend fun tireChangeStepOne(@Body tireDetailBean: TireDetailBean): BaseResult<Any>

    //第二步调用胎补第二步接口

    @POST("app/AppTire/ThirdChangeTire")
    suspend fun tireChangeStepThree(@Body params: TireStepThreeParams): BaseResult<Any>
    //换胎

    //调胎
    @POST("app/AppTire/FirstTireAdjustment")
    suspend fun tireExChangeStepOne(@Body tireDetailBean: TireDetailBean): BaseResult<Any>

    /**
     * Adjustment's third step takes the same TireStepThreeParams as the repair and change third
     * steps.
     */
    @POST("app/AppTire/ThirdExChangeTyre")
    suspend fun tireExchangeStepThree(@Body params: TireStepThreeParams): BaseResult<Any>
    //调胎

    //轮胎支付
    @GET("app/AppPay/TyrePay")
    suspend fun tirePay(
        @Query("recordID") recordID: String,
        @Query("bankID") bankID: String
    ): BaseResult<Any>

    /**
     * Mirrors tirePay: both send recordID and bankID as query strings on a GET, so the values
     * appear in the URL.
     */
    @GET("app/AppPay/Pay")
    suspend fun maintenancePay(
        @Query("recordID") recordID: String,
        @Query("bankID") bankID: String
    ): BaseResult<Any>

    //轮胎支付

    @GET("app/AppTire/TyreChangeRecordInfo")
    suspend fun getTyreChangeRecordInfo(@Query("recordID") recordID: String)
            : BaseResult<KilometreListBean>

    //维修
    @POST("app/AppRepair/RepairOneEdit")
    suspend fun repairStepOneEdit(@Body maintenanceDetailBean: MaintenanceDetailBean): BaseResult<Any>

    /**
     * Repair, maintenance and major-repair second steps all take MaintenanceStepTwoParams.
     */
    @POST("app/AppRepair/RepairTwoEdit")
    suspend fun repairStepTwoEdit(@Body params: MaintenanceStepTwoParams): BaseResult<Any>

    /**
     * Third repair step, sharing MaintenanceStepThreeParams with the other two record types.
     */
    @POST("app/AppRepair/RepairThreeEdit")
    suspend fun repairStepThreeEdit(@Body params: MaintenanceStepThreeParams): BaseResult<Any>
    //维修

    //维护
    @POST("app/AppMaintain/MaintainOneEdit")
    suspend fun maintainStepOneEdit(@Body maintenanceDetailBean: MaintenanceDetailBean): BaseResult<Any>

    /**
     * Maintenance second step under AppMaintain, with the same params type as the repair step.
     */
    @POST("app/AppMaintain/MaintainTwoEdit")
    suspend fun maintainStepTwoEdit(@Body params: MaintenanceStepTwoParams): BaseResult<Any>

    /**
     * Maintenance third step under AppMaintain.
     */
    @POST("app/AppMaintain/MaintainThreeEdit")
    suspend fun maintainStepThreeEdit(@Body params: MaintenanceStepThreeParams): BaseResult<Any>
    //维护

    //三大项维修
    @POST("app/AppThreeItems/MaintainOneEdit")
    suspend fun majorRepairStepOneEdit(@Body maintenanceDetailBean: MaintenanceDetailBean): BaseResult<Any>

    /**
     * Major-repair steps sit under AppThreeItems but reuse the MaintainOneEdit, MaintainTwoEdit
     * and MaintainThreeEdit names of the maintenance paths, so only the controller segment tells
     * the two apart.
     */
    @POST("app/AppThreeItems/MaintainTwoEdit")
    suspend fun majorRepairStepTwoEdit(@Body params: MaintenanceStepTwoParams): BaseResult<Any>

    /**
     * Third major-repair step, with the same params type as the repair and maintenance third
     * steps.
     */
    @POST("app/AppThreeItems/MaintainThreeEdit")
    suspend fun majorRepairStepThreeEdit(@Body params: MaintenanceStepThreeParams): BaseResult<Any>
    //三大项维修

    @GET("app/AppDropDownData/PayBankInfoDropBox")
    suspend fun getPayBankInfo(): BaseResult<ArrayList<TextValueBean>>


    //维修厂
    @POST("app/AppRepairFactory/RepairerList")
    suspend fun getRepairerListOrder(@Body params: RepairFactoryListParams): BaseResult<RepairFactoryListBean>

    /**
     * The reply is a RepairFactoryDetailBean, while editRepairerInfo posts a different type,
     * RepairFactoryDetailDataBean.
     */
    @GET("app/AppRepairFactory/GetRepairerInfo")
    suspend fun getRepairerDetail(@Query("id") id: String): BaseResult<RepairFactoryDetailBean>

    /**
     * Repairer choices as TextValueBean pairs.
     */
    @GET("app/AppRepairFactory/RepairerDropBox")
    suspend fun getRepairerDropBox(): BaseResult<ArrayList<TextValueBean>>

    /**
     * Bank choices for one repairer, selected by the id query.
     */
    @GET("app/AppRepairFactory/BankDropBox")
    suspend fun getRepairerBankList(@Query("id") id: String): BaseResult<ArrayList<TextValueBean>>

    /**
     * Posts the edited repairer data as the request body.
     */
    @POST("app/AppRepairFactory/Edit")
    suspend fun editRepairerInfo(@Body params: RepairFactoryDetailDataBean): BaseResult<Any>
    //维修厂

    //车辆维护
    @GET("app/AppDropDownData/VehicleDropBox")
    suspend fun getMaintenanceCarList(): BaseResult<MaintenanceCarListBean>
    //车辆维护
}
