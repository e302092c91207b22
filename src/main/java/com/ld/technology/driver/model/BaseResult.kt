package com.ld.technology.driver.model

/**
 * 接口返回的统一结构
 */
class BaseResult<T>(var code: Int, var msg: String, var data: T)
