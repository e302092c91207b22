/*
 * Plain holder whose fields default to empty or zero, except modifyNumber, which defaults to 1.
 */
package com.ld.technology.driver.model

data class QuotationBean(

    var departureFee: Double = 0.0,
    var driver: String = "",
    var driverID: String = "",
    var id: String = "",
    var modifyNumber: Int = 1,
    var plateNo: String = ""
)
