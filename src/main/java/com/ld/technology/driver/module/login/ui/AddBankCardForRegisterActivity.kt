/*
 * Handles the registration step that binds a bank card. It reads the registration params passed by
 * the previous screen and fills the account name from the personal card data, with the name field
 * locked. The Next button goes through the parent's checks, adds the card bean to the params and
 * passes them on to the add-car screen under the same extra key.
 */
package com.ld.technology.driver.module.login.ui

import android.content.Intent
import androidx.core.text.HtmlCompat
import com.ld.technology.driver.R
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.module.login.bean.RegisterInfoParams
import kotlin.LazyThreadSafetyMode

class AddBankCardForRegisterActivity : AddBankCardActivity() {
    /**
     * If the extra is missing or has the wrong type, an empty RegisterInfoParams is used, so this
     * value is never null.
     */
    private val mRegisterInfoParams: RegisterInfoParams by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("register_params") as? RegisterInfoParams ?: RegisterInfoParams()
    }

    override fun initData() {
        super.initData()
        viewBinding.tvTip.text = HtmlCompat.fromHtml(
            "<font color=\"#000000\">为了保证资金的交易安全<br/>仅限绑定</font><font color=\"#DD0B0B\"><strong>本人</strong></font><font color=\"#000000\">银行卡</font>",
            0
        )
        viewBinding.etName.setText(mRegisterInfoParams.personalCard?.personalCardName)
        // The user cannot edit the name. If the card name is null, the field stays empty and
        // submitVerify stops at the name check.
        viewBinding.etName.isEnabled = false
    }

    override fun onClick() {
        // Calling super keeps the photo-recognition button working.
        super.onClick()
        viewBinding.btnNext.setOnClickListener {
            next()
        }
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.bind_bankcard)
    }

    private fun next() {
        if (submitVerify()) {
            // The uploaded photo string is cleared so that it is not carried forward in the
            // registration params.
            mBankcardInfoBean.img = ""
            mRegisterInfoParams.driverBank = mBankcardInfoBean
            val intent = Intent(this, AddCarForRegisterActivity::class.java)
            putParams(
                intent,
                "register_params" to mRegisterInfoParams
            )
            startActivity(intent)
        }
    }
}
