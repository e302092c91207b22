/*
 * Takes the registration data passed along under "register_params" and adds the inherited
 * qualification licence result to it. When Next is pressed and the inherited `verifyInfo` passes,
 * it stores `mQualificationLicenseBean` as `occuDriver` and forwards the same params object to
 * `AddBankCardForRegisterActivity`.
 */
package com.ld.technology.driver.module.login.ui

import android.content.Intent
import com.ld.technology.driver.databinding.ActivityAddQualificationLicenceBinding
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.module.login.bean.RegisterInfoParams
import com.ld.technology.driver.module.mine.ui.ContactCsActivity

class AddQualificationLicenceActivity : UploadQualificationLicenceActivity() {

    /**
     * This is built on first use, which happens only from `next` on the UI thread. If the extra is
     * missing or is not a `RegisterInfoParams`, it falls back to a new empty instance, and the
     * licence is then sent on without the earlier steps' data.
     */
    private val mRegisterInfoParams: RegisterInfoParams by lazy(LazyThreadSafetyMode.NONE) {
        var params = intent?.extras?.get("register_params")
        if (params != null && params is RegisterInfoParams) {

            params
        } else {
            RegisterInfoParams()
        }
    }

    override fun onClick() {
        super.onClick()

        viewBinding.tvContactcs.setOnClickListener {
            startActivity(Intent(this, ContactCsActivity::class.java))
        }


        viewBinding.btnNext.setOnClickListener {
            next()
        }
    }

    private fun next() {

        if (!verifyInfo()) {
            return
        }

        // This runs only after `verifyInfo` succeeds, so an unchecked bean is never forwarded.
        mRegisterInfoParams.occuDriver = mQualificationLicenseBean

        startActivity(
            Intent(this, AddBankCardForRegisterActivity::class.java).putParams(
                "register_params" to mRegisterInfoParams
            )
        )
    }
}
