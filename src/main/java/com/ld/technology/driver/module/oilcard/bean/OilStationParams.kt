/*
 * Search parameters with coordinates, a searchType that defaults to "distance" and a station name
 * that is empty unless set.
 */
package com.ld.technology.driver.module.oilcard.bean

class OilStationParams {
    var lng: Double = 0.0
    var lat: Double = 0.0
    var searchType = "distance"
    var stationName = ""//：油站名称
}
