/*
 * Defaults to a limit of 10, page 1 and empty filters.
 */
package com.ld.technology.driver.model

data class GoodsSourceListParams(
    var limit: Int = 10,
    var page: Int = 1,
    var list_where: GoodsSourceWhere = GoodsSourceWhere()
)
