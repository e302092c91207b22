package com.ld.technology.driver.net

/**
 * 请求成功后的 数据返回
 */
data class CompleteResponse(
  var apiName: String = ""
)
