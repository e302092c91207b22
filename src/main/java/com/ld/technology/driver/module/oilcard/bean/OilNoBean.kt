/*
 * Serializable pair of a fuel name and its price, both kept as strings; it is the element type of
 * OilStationInfoBean.oilFee.
 */
package com.ld.technology.driver.module.oilcard.bean

import java.io.Serializable

/**
 * @Description: 加油站油号 油价
 */
class OilNoBean : Serializable {
    var fuel_name: String = "" //油号
    var price: String = ""  //价钱
    companion object {
        private const val serialVersionUID = -3105794219152359523L
    }
}
