/*
 * One geocode entry holding a location string and an adcode, both empty by default.
 */
package com.ld.technology.driver.model

data class GeoDataBean(
        var location: String = "",
        var adcode: String = ""
)
