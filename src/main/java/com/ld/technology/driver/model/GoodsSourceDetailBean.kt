/*
 * Pairs a proprietary-driver flag with order data, which stays null when absent.
 */
package com.ld.technology.driver.model

data class GoodsSourceDetailBean(
    var isProprietaryDriver: Boolean = false,
    var orderData: OrderDataBean? = null
)
