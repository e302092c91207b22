package com.ld.technology.driver.viewmodel

const val TAB_GOODSSOURCE = "货源"
const val TAB_MY_ORDER = "我的订单"
const val TAB_MESSAGE = "消息"
const val TAB_SERVICE = "服务"
const val TAB_MINE = "我的"

/**
 * Process-wide mutable flag with no synchronization; it starts false in every new process.
 */
var HOME_IS_ALIVE = false
