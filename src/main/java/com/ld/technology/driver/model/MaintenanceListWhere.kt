package com.ld.technology.driver.model

/**
 * 列表 请求参数
 */
data class MaintenanceListWhere(
        var carNumber_custom: String? = null,
        var repairerID_custom: String? = null
)
