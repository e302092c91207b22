package com.ld.technology.driver.model

// 手机号验证码登录参数
class CodeLoginParams(
    var mobilePhone: String = "",
    var code: String = "", // 验证码
    var pushID: String = "",
    var deviceType: Int = 1, // 设备类型
    var deviceInfo: String = "",
    var version: String = ""
)
