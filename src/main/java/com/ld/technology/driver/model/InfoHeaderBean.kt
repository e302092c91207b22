package com.ld.technology.driver.model

/**
 * 分组标题行
 */
data class InfoHeaderBean(
    val title: String,//标题
)
