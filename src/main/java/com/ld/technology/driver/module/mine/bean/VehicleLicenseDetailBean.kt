/*
 * Extends VehicleLicenseBean with audit status, car type, car image, plate colour and
 * issuing-agency fields. It stays Serializable so instances can be passed whole.
 */
package com.ld.technology.driver.module.mine.bean

import com.ld.technology.driver.module.login.bean.VehicleLicenseBean

import java.io.Serializable

class VehicleLicenseDetailBean :VehicleLicenseBean(), Serializable {
    /**
     * As in the transport bean, a stored -1 reads back as 0 and is overwritten with 0 on that
     * read.
     */
    var auditStatus = 0
    get() {
        if (field == -1) {
            field = 0
        }
        return field
    }
    var carTypeID: String = ""
    var imgCar:String = ""
    var carId:String = ""
    var plateColor:String = ""
    var checkStatus:String = ""
    var licenseIssuingAgencies:String = ""

    companion object {
        private const val serialVersionUID = 4792429236049820340L
    }
}
