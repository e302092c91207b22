/*
 * Holds an id and an integer state, defaulting to empty and zero.
 */
package com.ld.technology.driver.model

data class BindCompanyParams(
    var id: String = "", // 注册企业
    var state: Int = 0
)
