/*
 * Holds the page-type and action-type string constants and maps a page type to its title.
 */
package com.ld.technology.driver.model

const val PAGE_TYPE_MAINTENANCE = "保养"

const val PAGE_TYPE_REPAIR = "维修"

const val PAGE_TYPE_MAJOR_REPAIR = "大件维修"

const val ACTION_TYPE_ADD = "Add"
const val ACTION_TYPE_EDIT = "Edit"

/**
 * 获取页面标题
 */
fun getPageTitle(pageType: String): String = when (pageType) {
    // Any type not matched here, including the major-repair one, takes the else title.
    PAGE_TYPE_MAINTENANCE -> PAGE_TYPE_MAINTENANCE
    PAGE_TYPE_REPAIR -> PAGE_TYPE_REPAIR
    else -> "大件"
}
