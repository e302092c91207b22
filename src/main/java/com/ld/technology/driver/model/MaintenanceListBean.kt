package com.ld.technology.driver.model

/**
 * 列表 返回
 */
data class MaintenanceListBean(val list: List<MaintenanceBean>? = null)
