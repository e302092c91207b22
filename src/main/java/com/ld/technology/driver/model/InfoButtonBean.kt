/*
 * Pairs a type string with a single-button flag; both are mutable and have no defaults.
 */
package com.ld.technology.driver.model

data class InfoButtonBean(
    var type: String,
    var singleButton: Boolean//单一按钮
)
