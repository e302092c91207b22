/*
 * Groups an offer's ranking data: position, own-vehicle flag, countdown, order, quotation and
 * ranking list.
 */
package com.ld.technology.driver.model

/**
 * With the defaults, an empty instance has rank 1, null nested beans and an empty rank list.
 */
data class OrderOfferRankInfoBean(
    // 排名
    var index:Int = 1,
    // 是否有自己的车
    var isProprietaryDriver: Boolean = false,
    // 倒计时
    var countDownData: CountDownDataBean? = null,
    // 订单信息
    var orderData: OrderDataBean? = null,
    // 报价信息
    var quotation: QuotationBean? = null,
    // 排名信息
    var rankData: ArrayList<RankDataBean> = arrayListOf()
)
