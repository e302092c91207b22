/*
 * Holds a debt's amount, times, status and remarks, with text defaulting to empty.
 */
package com.ld.technology.driver.model

import java.util.ArrayList

/**
 * Only the image list may be null.
 */
data class DebtInfoBean(
        var oweMoney: Double= 0.0,
        var oweTime: String = "",
        var oweHandleTime: String ="",
        var oweStatus: Int = 0,
        var oweHandleRemark: String = "",
        var returnMoneyRemark: String = "",
        var returnMoney_img: ArrayList<String>? = null
)
