/*
 * Shows the customer-service phone number stored in MMKV under "CS_PHONENO" and lets the user
 * close the screen, copy that number to the clipboard, or open the dialer with it. initView wires
 * the three buttons through onClick, and initData fills the number text. callPhone reads the
 * number back from that text view rather than from MMKV, so it dials whatever initData put there.
 */
package com.ld.technology.driver.module.mine.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import com.ld.technology.driver.base.ui.viewmodel.BaseTransparentViewModelActivity
import com.ld.technology.driver.databinding.ActivityContactCsBinding
import com.ld.technology.driver.global.phonePermission
import com.ld.technology.driver.util.MMKVManager

class ContactCsActivity :
    BaseTransparentViewModelActivity<ActivityContactCsBinding>() {
    override fun onCreateViewBinding(): ActivityContactCsBinding {
        return ActivityContactCsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        onClick()
    }

    override fun initData() {
        viewBinding.tvPhoneno.text = MMKVManager.decodeString("CS_PHONENO")
    }

    /**
     * Returning false for the back key without calling super skips the activity's default back
     * handling, so back does not close this screen and ivClose is the shown way out.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            false
        } else super.onKeyDown(keyCode, event)
    }

    override fun onClick() {
        viewBinding.ivClose.setOnClickListener { finish() }
        viewBinding.btnCall.setOnClickListener { callPhone() }
        viewBinding.btnCopy.setOnClickListener { copy() }
    }

    private fun copy() {
        val cmb =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(
            ClipData.newPlainText(
                "", MMKVManager.decodeString(
                    "CS_PHONENO"
                )
            )
        )
        toast("复制成功")
    }

    private fun callPhone() {
        // Only the second lambda acts: it closes this screen first, then opens the dialer with
        // "tel:" plus the displayed number.
        phonePermission(this, {}, {
            finish()
            val intent = Intent(
                Intent.ACTION_DIAL, Uri.parse(
                    "tel:" + viewBinding.tvPhoneno.text
                )
            )
            startActivity(intent)
        })
    }
}
