/*
 * Holds an old and a target position, the candidate target list and the selected car number.
 */
package com.ld.technology.driver.model

data class TireExchangeItemBean(
        var targetPositionList: ArrayList<TirePositionBean> = ArrayList(),
        var oldPosition: String = "",
        var selectCarNumber: String = "",
        var targetPosition: String = ""
)
