package com.ld.technology.driver.net

/**
 * 请求失败后的 数据返回
 */
data class ErrorResponse(
  var apiName: String = "",
  var errorCode: Int = 0,
  var errorMsg: String = "",
  val data: Any? = null
)
