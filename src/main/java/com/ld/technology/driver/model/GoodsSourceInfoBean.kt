/*
 * Carries a title and a message, both empty strings by default.
 */
package com.ld.technology.driver.model

data class GoodsSourceInfoBean(
    var title: String = "",
    var message: String = ""
)
