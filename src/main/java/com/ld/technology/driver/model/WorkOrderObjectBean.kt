/*
 * Holds a text, a value and a checked flag, defaulting to empty strings and unchecked.
 */
package com.ld.technology.driver.model

data class WorkOrderObjectBean(
    var text:String="",
    var value:String="",
    var checked:Boolean=false
)
