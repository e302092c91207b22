package com.ld.technology.driver.model

/**
 * 单行文字
 */
data class InfoTextBean(
    val title: String,//文字
)
