/*
 * Geocoding response wrapper where status defaults to 0 and the rest to null, so callers must
 * null-check geocodes.
 */
package com.ld.technology.driver.model

data class GeoResult(
        var status: Int = 0,
        var info: String? = null,
        var infocode: String? = null,
        var geocodes: ArrayList<GeoDataBean>? = null
)
