/*
 * Request body for addCar: the vehicle license bean plus six image strings, which
 * AddNewCarActivity.submit copies in.
 */
package com.ld.technology.driver.module.car.bean

import com.ld.technology.driver.module.login.bean.VehicleLicenseBean

class AddCarParams {
    var TravelLicense: VehicleLicenseBean? = null
    var paca = ""
    var back = ""
    var audit = ""
    var licenePaca = ""
    var liceneBack = ""
    var liceneAudit = ""
}
