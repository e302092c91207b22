/*
 * Gathers the vehicle-licence, transport-licence, insurance and annual-inspection parameters. The
 * three private groups are created lazily, so their getters return non-null values even though
 * their types are nullable.
 */
package com.ld.technology.driver.module.login.bean

class CarInfoParams {
    var carLicense: VehicleLicenseBean = VehicleLicenseBean() // 行驶证

    // 道路运输证相关参数
    private var carTransport: TransportLicenseBean? = null

    /** 是否有道路运输证
     *  0 是 1否  */
    var haveTransport = 0

    // 保险相关参数
    private var carInsurance: InsuranceBean? = null

    // 年审相关参数
    private var carAnnualList: ArrayList<AnnualBean>? = null

    fun setCarTransport(carTransport: TransportLicenseBean?) {
        this.carTransport = carTransport
    }

    /**
     * 获取道路运输证参数
     */
    fun getCarTransport(): TransportLicenseBean? {
        // An empty TransportLicenseBean is created and stored on first access. Later calls return
        // that same instance, so callers can fill it in place.
        if (carTransport == null) {
            carTransport = TransportLicenseBean()
        }
        return carTransport
    }

    /**
     * Passing null only clears the list; the next getCarAnnualList call replaces it with a new
     * empty list.
     */
    fun setCarAnnualList(carAnnualList: java.util.ArrayList<AnnualBean>?) {
        this.carAnnualList = carAnnualList
    }

    /**
     * 获取年审参数
     */
    fun getCarAnnualList(): ArrayList<AnnualBean>? {
        if (carAnnualList == null) {
            carAnnualList = ArrayList()
        }
        return carAnnualList
    }

    fun setCarInsurance(carInsurance: InsuranceBean?) {
        this.carInsurance = carInsurance
    }

    /**
     * 获取保险参数
     */
    fun getCarInsurance(): InsuranceBean? {
        if (carInsurance == null) {
            carInsurance = InsuranceBean()
        }
        return carInsurance
    }
}
