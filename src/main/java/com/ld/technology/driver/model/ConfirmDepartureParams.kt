/*
 * Groups the fields for confirming a departure; all are Strings defaulting to empty, including lon
 * and lat.
 */
package com.ld.technology.driver.model

data class ConfirmDepartureParams(
    var id: String = "",
    var tranNum: String = "",
    var departureImg: String = "",
    var lon: String = "",
    var lat: String = "",
    var address: String = ""
)
