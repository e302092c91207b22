package com.ld.technology.driver.model

/**
 * <pre>
 * @desc    : 路线站点打卡请求对象类
 * </pre>
 */
data class LineSiteSignParams (
    var id: String = "",
    var orderID: String = "",
    var img: String = "",
    var lon: String = "",
    var lat: String = "",
    var address: String = ""
)
