package com.ld.technology.driver.model

/**
 * 抢单历史
 */
data class RankDataBean(
    var departureFee: Double = 0.0,
    var driver: String = "",
    var plateNo: String = ""
)
