package com.ld.technology.driver.model

/**
 * 列表 请求参数form 封装
 */
data class MaintenanceListParams(
        var page: Int = 1,
        val limit: Int = 10,
        var list_where: MaintenanceListWhere = MaintenanceListWhere()
)
