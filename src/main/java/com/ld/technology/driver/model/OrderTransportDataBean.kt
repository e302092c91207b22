package com.ld.technology.driver.model

/**
 * Every field defaults to an empty string, so a no-argument constructor exists; endCarLineSite and
 * marginValue cannot be reassigned.
 */
data class OrderTransportDataBean(

    var confirmDepartureImg: String = "",//流向确认单（出发照）
    var emptyImg: String = "",//空车照片（出发前）
    var endAddress: String = "",//扫码收货地址 (结束地址)
    val endCarLineSite: String = "",//车道编号
    val marginValue: String = "",
    var receiptManagementImg: String = "",//回单（接收凭证、上报视频）
    var startAddress: String = "",//扫码出货地址 (开始地址)
    var startCarLineSite: String = "",//车道编号
    var tranNum: String = "",//运输卡片号
    var orgName: String = "",//订单门店名称
    var orderNum: String = "",// 订单号
    var plateNo: String = "",//车牌号
    var vehivleLine: String = "",//行使车
    var transportLimitation: String = "",//限行
    var confirmArrivalTime: String = ""//确认到站时间


)
