/*
 * Pairs a success flag with a Long timespan, both zero-valued by default.
 */
package com.ld.technology.driver.model

data class CountDownDataBean(
    var handleSuccess: Boolean = false,
    var timespan: Long = 0
)
