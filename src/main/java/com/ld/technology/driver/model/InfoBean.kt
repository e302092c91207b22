/*
 * Carries a title, a message and an integer position, all required at construction.
 */
package com.ld.technology.driver.model

data class InfoBean(
    val title: String,//标题
    val message: String,//提示
    val position: Int,
)
