package com.ld.technology.driver.location

/**
 * 记录当前前台服务状态
 */
var SERVICE_IS_ALIVE = false
const val LOCATION_REMARK = ""
/**
 * Log tag shared by the SDK callbacks in locationAuth.
 */
const val LOCATION_TAG = "location_tag"
