package com.ld.technology.driver.model

/**
其中receiptImg是小票的服务器绝对路径 address 是地址  lat lon 是经纬度
 */
data class ReceiptParams(

    var id: String = "",
    var img: String = "",
    var receiptImg: String = "",
    var lon: String = "",
    var lat: String = "",
    var address: String = ""
)
