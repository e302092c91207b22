/*
 * Drives a password-change screen. Each method shows loading, enqueues one API call tagged with
 * the presenter's tag, and reports the outcome through null-safe view calls. getCode asks for an
 * SMS code, and changePassword submits a ChangePasswordParams. Both hide loading in onComplete
 * rather than in the success or failure branch.
 */
package com.ld.technology.driver.module.mine.presenter

import com.ld.technology.driver.base.presenter.BasePresenter
import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.module.mine.bean.ChangePasswordParams
import com.ld.technology.driver.module.mine.view.IModifyPasswordView
import com.ld.technology.driver.net.LDCallback
import com.ld.technology.driver.net.LDClient

class ModifyPasswordPresenter(view: IModifyPasswordView) : BasePresenter<IModifyPasswordView>(view) {

    fun getCode() {
        mView?.showLoading()
        LDClient.apiService.sendSMSCode(tag).enqueue(object : LDCallback<BaseResult<Any>>() {
            override fun onSuccess(result: BaseResult<Any>) {
                mView?.getCodeSuccess()
            }

            // Failure passes the message first and then calls getCodeFailed, in that order. On
            // success the result body is ignored.
            override fun onFail(errorMsg: String, code: Int) {
                mView?.requestError(errorMsg)
                mView?.getCodeFailed()
            }

            override fun onComplete() {
                mView?.hideLoading()
            }
        })
    }

    fun changePassword(changePasswordParams: ChangePasswordParams) {
        mView?.showLoading()
        LDClient.apiService.changePassword(tag,changePasswordParams).enqueue(object : LDCallback<BaseResult<Any>>() {
            override fun onSuccess(result: BaseResult<Any>) {
                mView?.changePasswordSuccess()
            }

            // Unlike getCode, there is no separate failure callback here, so the view only
            // receives the error message.
            override fun onFail(errorMsg: String, code: Int) {
                mView?.requestError(errorMsg)
            }

            override fun onComplete() {
                mView?.hideLoading()
            }
        })
    }
}
