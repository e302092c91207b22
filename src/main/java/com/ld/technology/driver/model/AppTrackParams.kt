package com.ld.technology.driver.model

/**
 * 实时轨迹上报参数
 */
data class AppTrackParams(
    var lon: String = "",
    var lat: String = "",
    var mobilePhone: String = "",//司机手机号
    var agl: String = "",//方向角
    var spd: String = "",//速度
    var hgt: String = ""//海拔
)
