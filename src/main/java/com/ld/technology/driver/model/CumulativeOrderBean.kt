/*
 * Holds one order's dates, amounts and statuses, nearly all as Strings defaulting to empty; only
 * cancelStatus is an Int.
 */
package com.ld.technology.driver.model

/**
 * A plain class rather than a data class, so equality uses object identity, not these fields.
 */
class CumulativeOrderBean(
    var id: String = "",
    var velhicle: String = "",
    var plannedDepartureDate: String = "",
    var plannedArrivalDate: String = "",
    var disTime: String = "",
    var advanceMoneyValue: String = "",
    var advanceOilValue: String = "",
    var arriveMoneyValue: String = "",
    var departureFee: String = "",
    var lossMoney: String = "",
    var fineMoney: String = "",
    var tranStatus: String = "",
    var oweStatus: String = "",
    var cancelStatus: Int = 0
) {
}
