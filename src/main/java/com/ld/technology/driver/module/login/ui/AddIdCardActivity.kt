/*
 * Adds the registration steps to the inherited ID card upload screen. It shows the agreement and
 * customer-service rows, records the agreement checkbox and shows the register tip dialog once
 * data is initialised. The Next button first runs the inherited `verifyInfo`, then requires the
 * checkbox to be ticked. After that it copies the inherited `mPersonalCardBean` into a
 * `RegisterInfoParams` and hands that to `AddDrivingLicenceActivity` under the key
 * "register_params".
 */
package com.ld.technology.driver.module.login.ui

import android.content.Intent
import android.view.View
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.CommonWebViewActivity
import com.ld.technology.driver.databinding.ActivityUploadIdcardBinding
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.global.showRegisterTipDialog
import com.ld.technology.driver.module.login.bean.RegisterInfoParams
import com.ld.technology.driver.module.mine.ui.ContactCsActivity

class AddIdCardActivity : UploadIdCardActivity() {

    /**
     * Collects the registration data that this step starts and later steps extend. It is cleared
     * in `onDestroy`, so all access uses `?.`.
     */
    private var mRegisterInfoParams: RegisterInfoParams? = RegisterInfoParams()

    /**
     * Only the checkbox listener in `initView` sets this. `next` reads it, and it starts false, so
     * the user must tick the box before moving on.
     */
    private var mAgree = false

    override fun getToolBarTitle(): String {
        return getString(R.string.verify_idcard)
    }

    override fun onDestroy() {
        super.onDestroy()
        this.mRegisterInfoParams = null
    }

    override fun initView() {
        super.initView()
        viewBinding.llAgreement.visibility = View.VISIBLE
        viewBinding.llCustomer.visibility = View.VISIBLE
        viewBinding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->

            mAgree = isChecked

        }
    }

    override fun initData() {
        super.initData()

        showRegisterTipDialog(this)
    }

    override fun onClick() {
        // The base listeners are registered first, so the listeners added below sit alongside
        // them.
        super.onClick()

        viewBinding.tvContactcs.setOnClickListener {
            startActivity(Intent(this, ContactCsActivity::class.java))
        }

        viewBinding.tvAgreement.setOnClickListener {

            startActivity(Intent(this, CommonWebViewActivity::class.java).putParams(
                "h5_url" to "http://h5.example/agreement/agreement_register.html"))
        }

        viewBinding.btnNext.setOnClickListener {

            next()

        }
    }

    /**
     * The inherited photo check runs before the agreement check, so a missing photo is reported
     * first. The params are filled only when both checks pass.
     */
    private fun next() {

        if (!verifyInfo())
            return

        if (!mAgree) {

            toast("请同意《示例平台信息规则》")
            return
        }

        // With `?.`, the assignment is skipped if the params were already nulled.
        mRegisterInfoParams?.personalCard = this.mPersonalCardBean

        startActivity(
            Intent(this, AddDrivingLicenceActivity::class.java).putParams(
                "register_params" to this.mRegisterInfoParams
            )
        )
    }
}
