/*
 * Groups an order's transport, fee, appeal and debt parts, each null by default.
 */
package com.ld.technology.driver.model

data class CumulativeOrderDetailBean(
        var orderInfo: OrderTransportDataBean?=null,
        var orderFeeInfo: OrderOfferDataBean?=null,
        var penaltyLossInfo: AppealInfoBean?=null,
        var returnMoneyinfo: DebtInfoBean?=null

)
