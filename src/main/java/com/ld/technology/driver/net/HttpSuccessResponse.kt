package com.ld.technology.driver.net

/**
 * 服务器返回数据的封装
 *
 *  msg 服务器返回的信息
 *  data 返回的数据
 */
data class HttpSuccessResponse<T>(val data: T, var msg: String = "")
