/*
 * Defines the callbacks a re-upload screen implements: loading on/off and final submit success.
 * There is one result callback for each recognised document kind: driving licence, personal card
 * and vehicle licence. Each carries its parsed bean.
 */
package com.ld.technology.driver.module.mine.view

import com.ld.technology.driver.base.view.IBaseView
import com.ld.technology.driver.module.login.bean.DrivingLicenseBean
import com.ld.technology.driver.module.login.bean.PersonalCardBean
import com.ld.technology.driver.module.mine.bean.VehicleLicenseDetailBean

interface IReuploadView : IBaseView {
    fun showLoading()
    fun hideLoading()
    fun ocrDrivingLicenseSuccess(drivingLicenseBean: DrivingLicenseBean)
    fun ocrPersonalCardSuccess(personalCardBean: PersonalCardBean)
    fun ocrVehicleLicenseSuccess(vehicleLicenseDetailBean: VehicleLicenseDetailBean)
    fun submitSuccess()
}
