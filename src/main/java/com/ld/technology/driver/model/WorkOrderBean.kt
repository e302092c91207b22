package com.ld.technology.driver.model

/**
 * 工单数据
 */
data class WorkOrderBean(
    var id:String="",
    var workOrderType:String="",
    var workOrderTypeTitle:String="",
    var insertTime:String="",
    var orderNum:String="",
    var workOrderObjectTitle:String="",
    var handleState:String="",
    var workOrderContext:String="",
    var handleTime:String="",
    var handleResult:String="",
    var imgUrlCom:ArrayList<String> = ArrayList()
)
