package com.ld.technology.driver.model

/** 司机换车提交参数
 * orderID	        订单ID
 * typeID	        提交类型
 * driverNextID	    接力司机ID
 * carNextID	    接力车辆行程ID
 */
data class ChangeDriverCarSubmitParams(
    var orderID: String = "",
    var typeID: String = "",
    var driverNextID: String = "",
    var carNextID: String = ""
)
