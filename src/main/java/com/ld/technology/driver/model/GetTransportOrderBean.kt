/*
 * Pairs a carrier-order flag with nullable order state and order details.
 */
package com.ld.technology.driver.model

/**
 * This is a plain class, not a data class, so it has no generated equals or copy.
 */
class GetTransportOrderBean(
        var isCarrierOrder: Boolean = false,
        var orderStateData: OrderStateDataBean? = null,
        var orderInfo: OrderDataBean? = null
)
