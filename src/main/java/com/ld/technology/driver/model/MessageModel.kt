/*
 * Integer constants 0 to 3 that identify message tabs, starting with the all tab.
 */
package com.ld.technology.driver.model

/**
 * 消息中心Model出来的类
 */

const val MESSAGE_TAB_ALL = 0
const val MESSAGE_TAB_RESOURCES = 1
const val MESSAGE_TAB_MONEY = 2
const val MESSAGE_TAB_SYSTEM = 3
