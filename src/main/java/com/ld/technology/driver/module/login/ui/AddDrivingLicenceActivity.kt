/*
 * Driving-licence step of registration. Once the parent's verifyInfo passes, it stores
 * mDrivingLicenseBean in the params carried from the previous screen. It then forwards those
 * params under the same register_params key to AddQualificationLicenceActivity.
 */
package com.ld.technology.driver.module.login.ui

import android.content.Intent
import com.ld.technology.driver.R
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.module.login.bean.RegisterInfoParams
import com.ld.technology.driver.module.mine.ui.ContactCsActivity

/**
 * 补充运营资质 - 驾驶证.
 */
class AddDrivingLicenceActivity : UploadDrivingLicenceActivity() {

    /**
     * Falls back to an empty RegisterInfoParams when the extra is missing or of another type.
     */
    private val mRegisterInfoParams: RegisterInfoParams by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get("register_params") as? RegisterInfoParams?: RegisterInfoParams() }

    override fun getToolBarTitle(): String = getString(R.string.verify_driving_licence)

    override fun onClick() {
        super.onClick()
        viewBinding.tvContactcs.setOnClickListener { startActivity(Intent(this, ContactCsActivity::class.java)) }
        viewBinding.btnNext.setOnClickListener {
            if (verifyInfo()) {
                // The same params object travels on, so fields set by earlier steps are kept.
                mRegisterInfoParams.driverLicense = mDrivingLicenseBean
                val intent = Intent(this, AddQualificationLicenceActivity::class.java)
                intent.putParams("register_params" to mRegisterInfoParams)
                startActivity(intent)
            }
        }
    }
}
