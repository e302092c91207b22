package com.ld.technology.driver.util

/**
 * 自定义日志工具类（当前不输出任何日志）
 */
object LogUtil {

    /**
     * verbose 级别
     */
    fun v(tag: String, msg: String) {
    }

    /**
     * info 级别
     */
    fun i(tag: String, msg: String) {
    }

    /**
     * debug 级别
     */
    fun d(tag: String, msg: String) {
    }

    /**
     * error 级别
     */
    fun e(tag: String, msg: String) {
    }

}
