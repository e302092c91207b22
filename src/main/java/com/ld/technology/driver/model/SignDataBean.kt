/*
 * Holds a signing entry's id, address, city, type and two image strings, defaulting to empty or
 * zero.
 */
package com.ld.technology.driver.model

data class SignDataBean(
        var id: String = "",
        var address: String = "",
        var city: String = "",
        var img: String = "",
        var typeID: Int = 0,
        var uploadImg: String = ""
)
