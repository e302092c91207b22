/*
 * Maps the numeric tire action codes 0, 1 and 2 to their display labels.
 */
package com.ld.technology.driver.model

const val TIRE_ACTION_REPAIR = "补胎"

const val TIRE_ACTION_CHANGE = "换胎"

const val TIRE_ACTION_EXCHANGE = "调胎"

/**
 * Any code other than 0 or 1, including negatives, falls through to the exchange label.
 */
fun getTireTitle(type: Int) = when (type) {
    0 -> TIRE_ACTION_REPAIR
    1 -> TIRE_ACTION_CHANGE
    else -> TIRE_ACTION_EXCHANGE
}
