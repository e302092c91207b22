/*
 * Screen for adding a car that reuses AddCarActivity's layout and license beans, and hides the
 * phone-number row and the tip block. Photos of type 5 or 6 go to uploadVehicleLicense, and the
 * result is combined into mVehicleLicenseBean. Pressing submit, once submitVerify passes, copies
 * both license beans into AddCarParams and posts addCar. Each network callback returns early if
 * the activity is finishing, and the loading view shown before each request is hidden in
 * onComplete.
 */
package com.ld.technology.driver.module.car.ui

import android.view.View
import com.ld.technology.driver.R
import com.ld.technology.driver.global.RESULT_CODE_OK
import com.ld.technology.driver.global.combine
import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.model.PhotoBean
import com.ld.technology.driver.module.car.bean.AddCarParams
import com.ld.technology.driver.module.login.bean.VehicleLicenseBean
import com.ld.technology.driver.module.login.ui.AddCarActivity
import com.ld.technology.driver.net.LDCallback
import com.ld.technology.driver.net.LDClient

class AddNewCarActivity : AddCarActivity() {

    override fun initView() {
        super.initView()
        viewBinding.rlPhoneNo.visibility=View.GONE
        viewBinding.llTip.visibility=View.GONE
    }

    override fun initData() {
        super.initData()

    }

    override fun onClick() {
        super.onClick()
        // A View holds only one click listener, so setting this after super.onClick replaces any
        // listener the parent put on btnSubmit.
        viewBinding.btnSubmit.setOnClickListener {
            submit()
        }
    }

    private fun submit() {
        if (submitVerify()) {
            viewModel.showLoadingView()
            val params = AddCarParams()
            // Both beans are changed in place, so their ID stays null afterwards even if the
            // request fails.
            mVehicleLicenseBean.ID = null
            mTransportLicenseBean.ID = null
            params.paca = mVehicleLicenseBean.img
            params.back = mVehicleLicenseBean.imgBack
            params.audit = mVehicleLicenseBean.imgAudit
            params.licenePaca = mTransportLicenseBean.img
            params.liceneBack = mTransportLicenseBean.imgBack
            params.liceneAudit = mTransportLicenseBean.imgAudit
            // The vehicle bean is sent whole, while the transport bean adds only its three image
            // strings.
            params.TravelLicense = mVehicleLicenseBean
            LDClient.apiService.addCar(tag, params)
                .enqueue(object : LDCallback<BaseResult<Any>>() {
                    override fun onSuccess(result: BaseResult<Any>) {
                        if (isFinishing()) return
                        // Hands back the same intent that started this screen, with
                        // RESULT_CODE_OK.
                        setResult(RESULT_CODE_OK, intent)
                        finish()
                    }

                    override fun onFail(errorMsg: String, code: Int) {
                        if (isFinishing()) return
                        toast(errorMsg)
                    }

                    override fun onComplete() {
                        if (isFinishing()) return
                        viewModel.hideLoadingView()
                    }
                })
        }
    }

    override fun ocrPhoto(photoBean: PhotoBean) {
        // Other photo types are ignored here, and super is not called. Type 5 sends 1 as the third
        // argument and type 6 sends 2.
        if (photoBean.type == 5 || photoBean.type == 6) {
            viewModel.showLoadingView()
            LDClient.apiService.uploadVehicleLicense(
                tag,
                photoBean.base64Path,
                if (photoBean.type == 5) 1 else 2
            )
                .enqueue(object :
                    LDCallback<BaseResult<VehicleLicenseBean>>() {
                    override fun onSuccess(result: BaseResult<VehicleLicenseBean>) {
                        if (isFinishing()) return
                        val data: VehicleLicenseBean? = result.data
                        // A null data field means no merge and no UI update, and no error is
                        // shown; onComplete still hides the loading view.
                        data?.let {
                            // combine takes the result and mVehicleLicenseBean, the same bean that
                            // submit reads later.
                            combine(data, mVehicleLicenseBean)
                            updateUI(photoBean)
                        }
                    }

                    override fun onFail(errorMsg: String, code: Int) {
                        if (isFinishing()) return
                        // A failure on either type marks the same includeVehicleLicense area.
                        // Nothing here resets it after a later success.
                        viewBinding.includeVehicleLicense.rlUploadLayout.setBackgroundResource(R.drawable.shape_fdeeee_10)
                        viewBinding.tvError.visibility = View.VISIBLE
                        toast(errorMsg)
                    }

                    override fun onComplete() {
                        if (isFinishing()) return
                        viewModel.hideLoadingView()
                    }
                })
        }
    }
}
