/*
 * Holds labels for repair factory screens and maps string codes to repairer type and settlement
 * type labels.
 */
package com.ld.technology.driver.model

//维修工厂列表
const val REPAIR_FACTORY_LISTWHERE_CONTACTS = "联系人"

const val REPAIR_FACTORY_LISTWHERE_TITLE = "修理厂"

//维修工厂添加数据 数据Key 341为公司 340为个人
val repairerTypeData = hashMapOf("341" to "公司", "340" to "个人")

const val REPAIR_FACTORY_TYPE_COMPANY = "公司"

const val REPAIR_FACTORY_TYPE_PERSONAL = "个人"

const val SETTLE_TYPE_ALONE = "单独结算"

const val SETTLE_TYPE_NO_ALONE = "不单独结算"

/**
 * Lookups of codes other than "1" or "0" return null.
 */
val settleTypeData = hashMapOf("1" to SETTLE_TYPE_ALONE, "0" to SETTLE_TYPE_NO_ALONE)
