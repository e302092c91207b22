/*
 * Lets the driver change the password by confirming either the original password or an SMS code;
 * tvModifyType flips mIsModifyByCode and updateUI swaps which input row is shown. The change
 * button runs changePassword, which checks the fields locally and then passes the filled
 * ChangePasswordParams to the presenter, whose results come back through the IModifyPasswordView
 * callbacks. Asking for a code starts a 60-second countdown on the send button, and getCodeFailed
 * or onFinish resets the button. On success the stored token is overwritten and the login screen
 * opens in a new task.
 */
package com.ld.technology.driver.module.mine.ui

import android.content.Intent
import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.isVisible
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.BaseToolbarActivity
import com.ld.technology.driver.databinding.ActivityModifyPasswordBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.hideShowKeyboard
import com.ld.technology.driver.module.mine.bean.ChangePasswordParams
import com.ld.technology.driver.module.mine.presenter.ModifyPasswordPresenter
import com.ld.technology.driver.module.mine.view.IModifyPasswordView
import com.ld.technology.driver.ui.login.LoginActivity
import com.ld.technology.driver.util.MMKVManager
import kotlin.math.roundToInt

class ModifyPasswordActivity : BaseToolbarActivity<ModifyPasswordPresenter, ActivityModifyPasswordBinding>(), IModifyPasswordView {

    private var mShowOriginalPassword = false
    private var mShowNewPassword = false
    private var mShowConfirmPassword = false
    /**
     * false means the original password is checked and type is "PSW"; true means an SMS code is
     * checked and type is "SMSCode". The screen starts in password mode.
     */
    private var mIsModifyByCode = false
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Reused for every submission: each changePassword call overwrites SMSCode, oldPassword,
     * newPassword and type before any check runs.
     */
    private var mChangePasswordParams = ChangePasswordParams()

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding = mViewBinding.includeToolbar

    override fun getToolBarTitle(): String = getString(R.string.item_update_password)

    override fun getPresenter() = ModifyPasswordPresenter(this)

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityModifyPasswordBinding {
        return ActivityModifyPasswordBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled here so the timer's onTick stops writing to the button of a destroyed
        // activity.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }

    override fun initView() {
        onClick()
        updateUI()
    }

    override fun initData() {
        // The phone number is only visible in SMS mode, when rlPhoneNo is shown.
        mViewBinding.tvPhoneNo.text = MMKVManager.decodeString("driver_phoneno")
    }

    private fun onClick() {
        mViewBinding.tvModifyType.setOnClickListener {
            mIsModifyByCode = !mIsModifyByCode
            updateUI()
        }

        mViewBinding.ivShowOriginalPassword.setOnClickListener {
            mShowOriginalPassword = !mShowOriginalPassword
            showOrHidePassword(mShowOriginalPassword, mViewBinding.etOriginalPassword, mViewBinding.ivShowOriginalPassword)
        }
        mViewBinding.ivShowNewPassword.setOnClickListener {
            mShowNewPassword = !mShowNewPassword
            showOrHidePassword(mShowNewPassword, mViewBinding.etNewPassword, mViewBinding.ivShowNewPassword)
        }
        mViewBinding.ivShowConfirmPassword.setOnClickListener {
            mShowConfirmPassword = !mShowConfirmPassword
            showOrHidePassword(mShowConfirmPassword, mViewBinding.etConfirmPassword, mViewBinding.ivShowConfirmPassword)
        }

        mViewBinding.tvSendCode.setOnClickListener {
            getCode()
        }

        mViewBinding.btnChangePassword.setOnClickListener {
            changePassword()
        }
    }

    /**
     * mIsModifyByCode 为 true 时，type 为 SMSCode，
     * 否则为 PSW
     */
    private fun changePassword() {

        // Both SMSCode and oldPassword are read whatever the mode, but only the one that matches
        // the mode is checked below.
        mChangePasswordParams.SMSCode = mViewBinding.etVerifyCode.text.toString()
        mChangePasswordParams.oldPassword = mViewBinding.etOriginalPassword.text.toString()
        val newPassword = mViewBinding.etNewPassword.text.toString()
        // The params' newPassword comes from the confirm field, while the new-password field stays
        // local and is only compared. Once the equality check passes, both hold the same text.
        mChangePasswordParams.newPassword = mViewBinding.etConfirmPassword.text.toString()

        if (mIsModifyByCode) {
            mChangePasswordParams.type = "SMSCode"
            if (mChangePasswordParams.SMSCode.isEmpty()) {
                toast("请输入验证码")
                return
            }
        } else {
            mChangePasswordParams.type = "PSW"
            if (mChangePasswordParams.oldPassword.isEmpty()) {
                toast("请输入原密码")
                return
            }
        }

        if (newPassword.isEmpty()) {
            toast("请输入新密码")
            return
        }

        if (mChangePasswordParams.newPassword.isEmpty()) {
            toast("请输入确认的新密码")
            return
        }

        // For example, "abc123" against "abc124" stops here and nothing is sent.
        if (newPassword != mChangePasswordParams.newPassword) {
            toast("两次输入的密码不一致")
            return
        }

        mPresenter?.changePassword(mChangePasswordParams)

    }

    private fun getCode() {
        // The countdown starts before the request so the send button is disabled at once.
        // getCodeFailed calls initGetCodeTv, which ends the countdown when the request fails.
        startCountdown()
        mPresenter?.getCode()
    }

    private fun startCountdown() {
        mViewBinding.tvSendCode.isEnabled = false
        // Counts down 60 000 ms and ticks every 1000 ms.
        mCountDownTimer = object : CountDownTimer(60 * 1000L, 1000L) {

            override fun onTick(millisUntilFinished: Long) {
                // Rounds the remaining time to whole seconds instead of truncating it, so 58 600
                // ms shows 59 rather than 58.
                mViewBinding.tvSendCode.text = getString(R.string.residue_time, (millisUntilFinished / 1000.0).roundToInt())
            }

            override fun onFinish() {
                initGetCodeTv()
            }

        }.start()
    }

    private fun initGetCodeTv() {
        // Also reached from onFinish. On failure, cancelling first stops a timer that is still
        // running from putting the countdown text back on its next tick.
        mCountDownTimer?.cancel()
        mViewBinding.tvSendCode.text = getString(R.string.get_phonecaptcha)
        mViewBinding.tvSendCode.isEnabled = true
    }

    /**
     * In SMS mode the phone row is shown and the original-password row is hidden, and the reverse
     * in password mode. The toggle label names the mode the user can switch to.
     */
    private fun updateUI() {
        mViewBinding.rlPhoneNo.isVisible = mIsModifyByCode
        mViewBinding.rlOriginalPassword.isVisible = !mIsModifyByCode
        mViewBinding.tvModifyType.isVisible = true
        mViewBinding.tvModifyType.text = if (mIsModifyByCode) "密码验证方式" else "短信验证方式修改"
    }

    private fun showOrHidePassword(show: Boolean, editText: EditText, imageView: ImageView) {
        imageView.setImageResource(if (show) R.drawable.ic_show else R.drawable.ic_hide)
        // HideReturnsTransformationMethod shows the characters as typed;
        // PasswordTransformationMethod masks them.
        editText.transformationMethod = if (show) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        // Puts the cursor back at the end of the text after the display switches.
        editText.setSelection(editText.length())
    }

    override fun getCodeSuccess() {
        mViewBinding.etVerifyCode.requestFocus()
        toast("获取验证码成功")
    }

    override fun getCodeFailed() {
        initGetCodeTv()
    }

    override fun changePasswordSuccess() {
        hideShowKeyboard(this@ModifyPasswordActivity)
        // Overwrites the saved token before the jump to login, so the old session is not reused.
        MMKVManager.encode("token", "")
        toast("修改密码成功，请重新登录")
        this@ModifyPasswordActivity.startActivity(Intent(this@ModifyPasswordActivity, LoginActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK clears the existing task, so Back cannot return to
            // this screen or the screens before it.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
    }

    override fun showLoading() {
        showLoadingView()
    }

    override fun hideLoading() {
        hideLoadingView()
    }

    override fun requestError(errorMsg: String) {
        toast(errorMsg)
    }
}
