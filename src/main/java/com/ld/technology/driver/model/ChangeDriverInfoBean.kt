package com.ld.technology.driver.model

/** 接力司机信息
 * id  	司机ID
 * isChecked 是否选中
 */
data class ChangeDriverInfoBean(
    var id: String = "",
    var driverID: String = "",
    var isChecked: String = "",
    var name: String = "",
    var typeID: String = "",
    var android: String = "",
    var urlQrCode: String = ""
)
