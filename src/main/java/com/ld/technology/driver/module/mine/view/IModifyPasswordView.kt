/*
 * Defines the callbacks a password-change screen gets: change success, loading on/off, and
 * code-request success or failure.
 */
package com.ld.technology.driver.module.mine.view

import com.ld.technology.driver.base.view.IBaseView

interface IModifyPasswordView : IBaseView {
    fun changePasswordSuccess()
    fun showLoading()
    fun hideLoading()
    fun getCodeSuccess()
    fun getCodeFailed()
}
