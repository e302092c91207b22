/*
 * Groups three filter option lists for goods sources, each holding text-value pairs and starting
 * empty.
 */
package com.ld.technology.driver.model

import java.util.ArrayList

data class GoodsSourceFilterDataBean(
    var carTypeData: ArrayList<TextValueBean> = ArrayList(),            // 车辆类型
    var orderTypeData: ArrayList<TextValueBean> = ArrayList(),          // 订单类型
    var visibleTypeData: ArrayList<TextValueBean> = ArrayList()         // 查看条件
)
