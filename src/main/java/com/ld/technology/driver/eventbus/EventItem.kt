package com.ld.technology.driver.eventbus

/**
 * 协程事件传递
 * */
data class EventItem(val key: String, var any: Any? = null)
