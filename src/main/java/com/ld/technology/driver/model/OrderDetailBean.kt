/*
 * Groups an order's sections into one data class; every section is nullable and starts null, while
 * phone fields default to empty.
 */
package com.ld.technology.driver.model

data class OrderDetailBean(
	var orderData: OrderDataBean? = null,
	var orderOfferData: OrderOfferDataBean? = null,
	var orderStateData: OrderStateDataBean? = null,
	var orgReceiptData: OrderReceiptData? = null,
	var transportData: OrderTransportDataBean? = null,
	var errorTypeData: ArrayList<TextValueBean>? = null,
	var serviceTel: String = "", //  服务电话
	var dispatchTel: String = "", //  调度电话
	var isProprietaryDriver: Boolean = false //  是否是专司机
)
