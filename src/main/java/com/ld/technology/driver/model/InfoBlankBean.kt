/*
 * Holds one required integer height value, with no default.
 */
package com.ld.technology.driver.model

data class InfoBlankBean(
    val height: Int,
)
