/*
 * A mutable data holder for coordinates, record, repairer and bank IDs, three nullable amounts,
 * and two lists of image strings.
 */
package com.ld.technology.driver.model

import java.util.ArrayList

data class MaintenanceStepThreeParams(
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var recordID: String = "",
    var repairerID: String = "",
    var repairBankID: String = "",
    var taxes: Double? = null,
    var maintenFee: Double? = null,
    var actualFee: Double? =null,
    var contractFirstImgList: ArrayList<String> = arrayListOf(),
    var contractTwoImgList: ArrayList<String> = arrayListOf()
) {
}
