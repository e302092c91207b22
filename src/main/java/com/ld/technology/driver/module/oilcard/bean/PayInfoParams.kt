package com.ld.technology.driver.module.oilcard.bean

/**
 *  @Description:   支付 Params
 */
class PayInfoParams {

    var fuelID = "" // 燃油ID

    var money = "" // 充值金额

    /**
     * payType defaults to 0; the other fields default to empty strings.
     */
    var payType = 0 // 支付渠道
    var stationID = "" // 油站ID
}
