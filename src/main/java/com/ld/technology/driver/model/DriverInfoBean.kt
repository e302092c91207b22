/*
 * Holds a driver's profile and trip figures in mutable fields.
 */
package com.ld.technology.driver.model

/**
 * Every field has a default, so an empty instance can be built; star starts at 1f and
 * completeCardSatae at 1.
 */
data class DriverInfoBean(
        var completeCardSatae: Int = 1,
        var end: String = "",
        var freight: String = "",
        var name: String = "",
        var orderCount: String = "",
        var photoUrl: String = "",
        var progress: Int = 0,
        var start: String = "",
        var star: Float = 1f,
        var mobilePhone: String = ""
)
