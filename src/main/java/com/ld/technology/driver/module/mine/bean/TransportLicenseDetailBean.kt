/*
 * Holds one transport license record as mutable string fields plus a numeric audit status. Every
 * string starts empty rather than null, and the class is Serializable so an instance can be passed
 * whole.
 */
package com.ld.technology.driver.module.mine.bean

import java.io.Serializable

class TransportLicenseDetailBean : Serializable {
    var id: String = ""
    var carID: String = ""
    var checkStatus:String = ""
    /**
     * The getter turns a stored -1 into 0 and writes that 0 back, so callers never read -1. For
     * example, after setting -1, the first read returns 0 and the field holds 0 from then on.
     */
    var auditStatus = 0
        get() {
            if (field == -1) {
                field = 0
            }
            return field
        }
    var img: String = ""
    var imgBack: String = ""
    var transportRoadNum: String = ""
    var transportBusinessLicense: String = ""
    var transportEstablishmentname: String = ""
    var transportPlateNo: String = ""
    var transportCartype: String = ""
    var transportChassisNumber: String = ""
    var transportMass: String = ""
    var transportLong: String = ""
    var transportWidth: String = ""
    var transportHeigth: String = ""
    var transportIssuedAuthority: String = ""
    var transportReleaseDate: String = ""
    var transportLicenseColor: String = ""
    var licenseColorStr: String = ""
    var transportScopeBusiness: String = ""
    var transportEngineNo: String = ""
    var transportAddress: String = ""
    var transportExpireDate: String = ""

    companion object {
        /**
         * Fixed so that Java serialization keeps accepting stored or passed instances as long as
         * this value is unchanged.
         */
        private const val serialVersionUID = -138217254011684535L
    }
}
