package com.ld.technology.driver.model

/** 换车
 * plateNo	车牌号
 * travelID	行程ID
 * isChecked	是否选中
 */
data class ChangeCarInfoBean(
    var plateNo: String = "",
    var travelID: String = "",
    var isChecked: String = ""
)
