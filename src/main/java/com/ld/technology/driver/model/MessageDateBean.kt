package com.ld.technology.driver.model

/**
 * 消息列表的日期行
 */
data class MessageDateBean(
    var date: String = "",//日期
)
