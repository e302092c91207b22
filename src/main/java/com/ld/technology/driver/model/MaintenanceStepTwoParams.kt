/*
 * A mutable data holder for coordinates, maintenanceKilo, recordID and a list of contract image
 * strings.
 */
package com.ld.technology.driver.model

import java.util.ArrayList

data class MaintenanceStepTwoParams(
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var maintenanceKilo: String = "",
    var recordID: String = "",
    var contractImgList: ArrayList<String> = arrayListOf(),
) {
}
