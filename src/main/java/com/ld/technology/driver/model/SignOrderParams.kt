package com.ld.technology.driver.model

/**
 * Describe: 货物签收上传数据
 */
data class SignOrderParams(
    var id: String,
    var base64: String
)
