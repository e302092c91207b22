package com.ld.technology.driver.model

/**
 * 修改订单包裹的收件人信息
 */
data class UpdateOrderAddressParams(
    var id:String="",
    var provinceID:String="",
    var cityID:String="",
    var areaID:String="",
    var address:String=""
)
