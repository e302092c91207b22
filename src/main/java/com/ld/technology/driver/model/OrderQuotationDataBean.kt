package com.ld.technology.driver.model

/**
 * Amounts are stored as strings, and departureFee is set separately rather than summed from the
 * other amounts.
 */
data class OrderQuotationDataBean (
    //报价的关键
    var advanceMoneyValue:String = "",//预付金额
    var advanceOilValue:String = "",//预付油卡油费
    var arriveMoneyValue:String = "",//到付运费
    var departureFee:String = "",//所有预付总额
    var bankID:String = "",//银行卡
    var carID:String = "",//车辆基础信息
    var copilot:String = "",//司机名(副司机)
    var copilotPhone:String = "",//司机电话
    var orderID:String = "",//运单ID
    var trailerBrand:String = "",//拖车品牌
    var travelLicenseID:String = ""//行驶证照片
)
