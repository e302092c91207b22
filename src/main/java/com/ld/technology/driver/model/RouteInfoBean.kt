package com.ld.technology.driver.model

/**
 * Describe:  起点、终点信息
 */
data class RouteInfoBean(
        var address: String = "",
        var city: String = "",
        var typeID: Int = 0
)
