package com.ld.technology.driver.model

/**
 * 提交工单
 */
data class WorkOrderSubmitParams(
    var workOrderObject:String="",
    var workOrderType:Int=1,
    var orderNum:String="",
    var workOrderContext:String="",
    var workOrderImgList:ArrayList<String> = arrayListOf()
)
