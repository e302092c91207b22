package com.ld.technology.driver.model

/**
 * 订单时间线 状态
 */
data class OrderStateDataBean (
    var state:Int = 1,//状态
    var stateTitle:String="",//状态title
    var timespan:Long = 0L,//时间戳
    var transportSuccess:Boolean=false//是否运送成功
        )
