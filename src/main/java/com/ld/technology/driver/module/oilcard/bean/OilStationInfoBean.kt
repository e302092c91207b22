/*
 * Serializable description of one station: identifiers, address, coordinates as doubles, logo,
 * opening time, update time and a list of OilNoBean fuel prices.
 */
package com.ld.technology.driver.module.oilcard.bean

import java.io.Serializable

/**
 * @Description: 加油站  //oilFee 油 与 价钱
 */
class OilStationInfoBean : Serializable {
    var ID: String = ""
    var address: String = ""
    /**
     * The 0.0 defaults for lat and lng form a real coordinate, so an unset position cannot be told
     * apart from one at 0,0.
     */
    var lat: Double = 0.0
    var lng: Double = 0.0
    var logo: String = ""
    var oilFee = arrayListOf<OilNoBean>()
    var open_time: String = ""
    var stationId: String = ""
    var stationName: String = ""
    var updateTime: String = ""
    companion object {
        private const val serialVersionUID = -4105294219752359523L
    }
}
