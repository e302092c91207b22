package com.ld.technology.driver.model

/**
 * All fields have defaults, so it can be built empty and filled later; unset amounts stay 0.0.
 */
data class OrderOfferParams(
    var orderID: String = "",

    // 押运员姓名
    var copilot: String = "",

    // 押运员 联系方式
    var copilotPhone: String = "",

    // 行驶证
    var travelLicenseID: String = "",

    // 挂车品牌
    var trailerBrand: String = "",

    // 放车费
    var departureFee: Double = 0.0,

    // 预付款
    var advanceMoneyValue: Double = 0.0,

    // 油料
    var advanceOilValue: Double = 0.0,

    // 到付款
    var arriveMoneyValue: Double = 0.0,

    // 银行卡的id
    var bankID: String = ""
)
