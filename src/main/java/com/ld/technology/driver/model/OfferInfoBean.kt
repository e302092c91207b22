/*
 * Groups offer settings with bank cards, license options and order quotation details, each
 * defaulted so an empty instance builds.
 */
package com.ld.technology.driver.model

import com.ld.technology.driver.module.login.bean.BankcardInfoBean

/**
 * The list fields are val, but the ArrayLists themselves stay mutable and can be filled in place.
 */
data class OfferInfoBean(
    var isProprietaryDriver : Boolean = false,
    var modifyNumber : Int = 0,
    var advanceOilProportion : Double = 0.0,
    var arriveMoneyProportion : Double = 0.0,
    val bankData : ArrayList<BankcardInfoBean> = ArrayList(),
    val travelLicenseData : ArrayList<OfferCarInfoBean> = ArrayList(),
    val orderQuotationData : OrderQuotationDataBean = OrderQuotationDataBean()
)
