/*
 * Holds one card entry; amount and time values are kept as unparsed strings.
 */
package com.ld.technology.driver.model

data class SinopecCardBean(
    var sinopecOilCardName : String = "",
    var sinopecOilCardNo : String = "",
    var sinopecOilCardMoney : String = "",
    var sinopecOilCardTypeName : String = "",
    var importTime: String = "",
    var type: Int = 0
)
