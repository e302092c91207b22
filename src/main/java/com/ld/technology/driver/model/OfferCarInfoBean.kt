package com.ld.technology.driver.model

/**
 * 设置费用
 */
data class OfferCarInfoBean(
    var disabled: Boolean = false,
    var errMsg: String = "",
    var isDefault: Boolean = false,
    val text: String = "",
    var value: String = "",
    var isSelected: Boolean = false
)
