/*
 * Pairs an order count, default zero, with an initially empty order list.
 */
package com.ld.technology.driver.model

import java.util.ArrayList

data class CumulativeOrderListBean(
    var count: Int = 0,
    var list: ArrayList<CumulativeOrderBean> = arrayListOf()
)
