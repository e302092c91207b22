package com.ld.technology.driver.net.api

import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.module.car.bean.CarInfoBean
import com.ld.technology.driver.module.login.bean.VehicleLicenseBean
import java.util.ArrayList
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 车辆功能API接口
 */
interface CarApi {

    /**
     * 获取车辆列表
     */
    @GET("App/AppMy/TravelLicensesData")
    suspend fun getCarList(): BaseResult<ArrayList<CarInfoBean>>

    /**
     * 获取车辆详情
     */
    @GET("App/AppMy/TravelLicense")
    suspend fun getCarDetailInfo(@Query("id") id: String?): BaseResult<VehicleLicenseBean>


    /**
     * 设置默认车辆
     */
    @GET("App/AppMy/SetDefaultCar")
    suspend fun setDefaultCar(@Query("id") carId: String?): BaseResult<Any>
}
