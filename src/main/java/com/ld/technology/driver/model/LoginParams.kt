package com.ld.technology.driver.model

/**
 * <pre>
 * @desc    : 登录请求对象类
 * </pre>
 */
data class LoginParams (
    var x: String = "",
    var z: String = "",
    var user: String = "",//用户名
    var pwd: String = "",//密码
    var pushID: String = "",//消息推送ID
    var deviceType: Int = 1,//默认值:1
    var deviceInfo: String = "",//默认为空
    var version: String = ""//APP版本号
)
