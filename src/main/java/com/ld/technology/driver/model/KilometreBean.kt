/*
 * Holds a car ID, a kilometre value and a plate number as strings, each defaulting empty.
 */
package com.ld.technology.driver.model

data class KilometreBean(
    var targetCarID: String = "",//车ID
    var targetKilo: String = "",//公里数
    var targetPlateNo: String = ""//牌照号
)
