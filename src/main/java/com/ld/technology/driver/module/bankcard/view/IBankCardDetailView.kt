/*
 * Callbacks through which bank card detail logic reports a loaded card, a default change, a saved
 * edit and the loading state.
 */
package com.ld.technology.driver.module.bankcard.view

import com.ld.technology.driver.base.view.IBaseView
import com.ld.technology.driver.module.login.bean.BankcardInfoBean

interface IBankCardDetailView : IBaseView {
    fun getBankCardDetailSuccess(bankcardInfoBean: BankcardInfoBean)
    fun setDefaultSuccess()
    fun editBankCardSuccess()
    fun showLoading()
    fun hideLoading()
}
