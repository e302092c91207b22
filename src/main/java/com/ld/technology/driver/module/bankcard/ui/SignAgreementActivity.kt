package com.ld.technology.driver.module.bankcard.ui

/**签 约 银 行 卡 委 托 书*/
const val SIGN_BANKCARD = "sign_bankcard"
/**签 约 运 费 承 运 书*/
const val SIGN_ORDER_CONTRACT = "sign_order_contract"
