package com.ld.technology.driver.model

/**
 * 可展开的多级选项，子项保存在 haveChildList 中
 */
data class MaintenanceItemBean(
        var text: String = "",
        var value: String = "",
        var checked: Boolean = false,
        var expand: Boolean = true,
        var deep: Int = 0,
        var haveChildList: ArrayList<MaintenanceItemBean> = arrayListOf()
)
