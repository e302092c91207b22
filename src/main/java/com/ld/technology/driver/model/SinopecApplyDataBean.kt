/*
 * Holds driver, oil card, plate and licence strings, each defaulting to empty.
 */
package com.ld.technology.driver.model

data class SinopecApplyDataBean(
    var driverName: String = "",
    var driverOilCardNo:String="",
    var plateNo: String="",
    var travelLicenseID: String="",
    var driverOilCardID: String=""
)
