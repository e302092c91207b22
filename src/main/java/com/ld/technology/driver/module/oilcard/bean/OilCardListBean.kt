/*
 * Combines account totals with the list of cards; both fields are nullable and start null, so
 * readers must check them before use.
 */
package com.ld.technology.driver.module.oilcard.bean

import java.util.ArrayList

/**
 * @Description: 账户油卡  总列表
 */
class OilCardListBean {
    var accountInfo: OilCardAccountInfo? = null
    var oilCarList: ArrayList<OilCardInfoBean>? = null
}
