/*
 * Pairs display text with its value and a selection flag, initially false.
 */
package com.ld.technology.driver.model

data class CarTypeBean(
    var text: String = "", // 显示文字
    var value: String = "", // 取值
    var selected: Boolean = false
)
