package com.ld.technology.driver.model

import java.io.Serializable

/**
 * 承运信息和运费信息
 */
data class OrderOfferDataBean(
    var name: String = "",//司机姓名
    var mobilePhone: String = "",//司机电话
    var copilot: String = "",//押运员姓名
    var copilotPhone: String = "",//押运员电话
    var carNo: String = "",//车牌号
    var trailerBrand: String = "",//挂车牌号
    var nameKH: String = "",//开户名
    var bankNo: String = "",//银行卡信息
    var departureFee: String = "",//总运费
    var advanceMoneyValue: String = "",//预付现金
    var advanceOilValue: String = "",//预付油卡
    var arriveMoneyValue: String = ""//尾款现金
) : Serializable
