/*
 * Default success reply: code 200, empty message, fixed apiName.
 */
package com.ld.technology.driver.net

data class SuccessResponse(
    var apiName: String = "success_response_ok",
    var code: Int = 200,//200成功
    var msg: String = "",
)
