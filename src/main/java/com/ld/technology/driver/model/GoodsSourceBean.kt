/*
 * Holds one goods source entry: its route ends, shipper, accepted vehicle types, departure date,
 * transit days and distance, mostly kept as text.
 */
package com.ld.technology.driver.model

import java.util.ArrayList

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class GoodsSourceBean(
    var id: String = "",
    var isSelfSupport: Boolean = false,         // 是否自营
    var startCarLineSite: String = "",          // 出发地
    var endCarLineSite: String = "",            // 目的地
    var orgText: String = "",                   // 货主
    var carTypeID: ArrayList<String> = ArrayList(), // 车型
    var plannedDepartureDate: String = "",      // 发货时间
    var tranTime: String = "",                  // 运输天数
    var insertTime: String = "",
    var runningDistance: String = ""            // 运输公里数
)
