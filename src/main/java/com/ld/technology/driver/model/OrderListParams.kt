package com.ld.technology.driver.model

/**
 * 获取订单列表请求入参
 */
data class OrderListParams(
	var limit: Int = 10,
	var page: Int = 1,
	var list_where: OrderListWhere = OrderListWhere()
)
