/*
 * Bundles car and record ids with an optional vehicle license detail.
 */
package com.ld.technology.driver.module.mine.bean

class UpdateVehicleLicenseParams {
    var carID: String = ""
    var id: String = ""
    var travelLicense:VehicleLicenseDetailBean? = null
}
