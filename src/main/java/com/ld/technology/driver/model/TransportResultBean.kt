package com.ld.technology.driver.model

/**
 * @desc 更站信息返回
 */
data class TransportResultBean(
    var isChangeAddress: Boolean = false,
    var tipMsg: String = ""
)
