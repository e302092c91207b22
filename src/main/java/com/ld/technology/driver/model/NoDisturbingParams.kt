/*
 * Carries an id and a minute count, defaulting to empty and zero.
 */
package com.ld.technology.driver.model

data class NoDisturbingParams(
    var id:String = "",
    var minutes:Int = 0
)
