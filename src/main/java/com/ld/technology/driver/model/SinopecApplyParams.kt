/*
 * Carries licence and card IDs, card number, remark and an amount defaulting to 0.0.
 */
package com.ld.technology.driver.model

data class SinopecApplyParams(
    var travelLicenseID: String = "",
    var driverOilCardID: String = "",
    var driverOilCardNo:String ="",
    var applyAmount: Double = 0.0,
    var remark: String = ""
)
