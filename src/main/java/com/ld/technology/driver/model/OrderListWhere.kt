package com.ld.technology.driver.model

/**
 * The default 0 asks for orders awaiting acceptance.
 */
data class OrderListWhere(
	var index: Int = 0  //  0：待接单   5：待开始  35：异常中   50：运输中  60：回单中   65：完成
)
