/*
 * Carries paging values, page 1 and limit 10 by default, with an untyped list_where filter.
 */
package com.ld.technology.driver.model

data class SinopecApplyListParams(
    var page: Int = 1,
    var limit: Int = 10,
    var list_where: Any = Any()
)
