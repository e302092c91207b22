package com.ld.technology.driver.model

/**
 * 订单收货data
 */
data class OrderReceiptData (
    var receiptAddressee:String="",//收货人
    var receiptAddresseeAddress:String="",//收货地址
    var receiptAddresseePhone:String="",//收货电话号
)
