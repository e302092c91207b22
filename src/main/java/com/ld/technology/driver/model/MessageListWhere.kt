/*
 * A filter that carries a single typeID_custom value, which is 0 by default.
 */
package com.ld.technology.driver.model

data class MessageListWhere(
    var typeID_custom: Int = 0
)
