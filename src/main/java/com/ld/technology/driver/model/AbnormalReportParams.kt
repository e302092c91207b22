package com.ld.technology.driver.model

/**
 * 异常上报参数
 */
data class AbnormalReportParams(
    var id: String = "",//运单id
    var exceptionType: String = "",//异常类型
    var img: String = "",//图片
    var remark: String = "",//异常描述
    var lon: String = "",
    var lat: String = "",
    var address: String = ""
)
