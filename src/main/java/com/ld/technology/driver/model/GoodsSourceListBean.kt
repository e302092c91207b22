/*
 * Holds a goods source list beside a count field that is set independently of the list's size.
 */
package com.ld.technology.driver.model

import java.util.ArrayList

data class GoodsSourceListBean(
    var count: Int = 0,
    var list: ArrayList<GoodsSourceBean> = ArrayList()
)
