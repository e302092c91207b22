/*
 * Sends ID card and driving license images for recognition and submits ID card data, then passes
 * results to an IReuploadView. Every callback checks isViewDetach first and returns at once when
 * the view is gone, so no view method, hideLoading included, runs after detach. The methods hide
 * loading in different places: ocrPersonalCard hides it in onSuccess and onFail,
 * updatePersonalCardInfo hides it in onComplete, and ocrDrivingLicense hides it in onFail and
 * again in onComplete.
 */
package com.ld.technology.driver.module.mine.presenter

import com.ld.technology.driver.base.presenter.BasePresenter
import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.module.login.bean.DrivingLicenseBean
import com.ld.technology.driver.module.login.bean.PersonalCardBean
import com.ld.technology.driver.module.mine.view.IReuploadView
import com.ld.technology.driver.net.LDCallback
import com.ld.technology.driver.net.LDClient

class ReuploadPresenter(view: IReuploadView) : BasePresenter<IReuploadView>(view) {

    fun ocrPersonalCard(fileType:String,file:String,fileBack:String) {
        mView?.showLoading()
        // A success whose data is null only hides loading. onComplete is empty, so onSuccess and
        // onFail hide loading in this call.
        LDClient.apiService.ocrPersonalCard(tag,fileType,file,fileBack, 1).enqueue(object : LDCallback<BaseResult<PersonalCardBean>>() {
            override fun onSuccess(result: BaseResult<PersonalCardBean>) {
                if (isViewDetach) {
                    return
                }
                mView?.hideLoading()
                result.data?.let {
                    mView?.ocrPersonalCardSuccess(it)
                }
            }

            override fun onFail(errorMsg: String, code: Int) {
                if (isViewDetach) {
                    return
                }
                mView?.hideLoading()
                mView?.requestError(errorMsg)
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * Does not call showLoading itself, yet hides loading in onComplete, so a spinner shown before
     * this call is cleared when it ends.
     */
    fun updatePersonalCardInfo(personalCardBean: PersonalCardBean) {
        LDClient.apiService.updatePersonCardInfo(tag,personalCardBean).enqueue(object : LDCallback<BaseResult<Any>>() {
            override fun onSuccess(result: BaseResult<Any>) {
                if (isViewDetach) {
                    return
                }
                // The response body is not read; any success counts as submitted.
                mView?.submitSuccess()
            }

            override fun onFail(errorMsg: String, code: Int) {
                if (isViewDetach) {
                    return
                }
                mView?.requestError(errorMsg)
            }

            override fun onComplete() {
                if (isViewDetach) {
                    return
                }
                mView?.hideLoading()
            }
        })
    }


    fun ocrDrivingLicense(fileType:String,file:String,fileBack:String) {
        mView?.showLoading()
        LDClient.apiService.ocrDrivingLicense(tag,fileType,file,fileBack, 2).enqueue(object : LDCallback<BaseResult<DrivingLicenseBean>>() {
            override fun onSuccess(result: BaseResult<DrivingLicenseBean>) {
                if (isViewDetach) {
                    return
                }
                // A null data body reports nothing to the view. Loading is still cleared in
                // onComplete, not here.
                result.data?.let {
                    mView?.ocrDrivingLicenseSuccess(it)
                }
            }

            override fun onFail(errorMsg: String, code: Int) {
                if (isViewDetach) {
                    return
                }
                // onComplete below also calls hideLoading, so on failure it can be called twice.
                mView?.hideLoading()
                mView?.requestError(errorMsg)
            }

            override fun onComplete() {
                if (isViewDetach) {
                    return
                }
                mView?.hideLoading()
            }
        })
    }
}
