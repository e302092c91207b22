/*
 * Pairs a display title with the field name a query uses.
 */
package com.ld.technology.driver.module.oilcard.bean

/**
 * 加油站查询条件
 */
class OilStationQueryBean {
    var title: String = ""//名称
    var fieldName: String = ""//查询字段
}
