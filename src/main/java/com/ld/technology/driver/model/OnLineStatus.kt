/*
 * Holds car and app state codes as integers, both defaulting to zero.
 */
package com.ld.technology.driver.model

data class OnLineStatus(
    var carState: Int = 0,
    var appState: Int = 0
)
