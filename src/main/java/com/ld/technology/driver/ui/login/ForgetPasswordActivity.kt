/*
 * Lets a driver reset a forgotten password. The phone field is prefilled from MMKV, and the form
 * values are copied into ForgetPasswordViewModel, which sends the code and password-change
 * requests. Requesting a code checks that the phone is not empty, then starts a 60-second
 * countdown that disables the send button. Replies come back through successResponse and
 * errorResponse and are told apart by apiName. The countdown timer and the password-visibility
 * flags are kept on the view model, and onDestroy cancels the timer.
 */
package com.ld.technology.driver.ui.login

import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivityForgetPasswordBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.hideShowKeyboard
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.util.MMKVManager
import com.ld.technology.driver.viewmodel.login.ForgetPasswordViewModel
import kotlin.math.roundToInt

class ForgetPasswordActivity : BaseToolbarViewModelActivity<ActivityForgetPasswordBinding>() {
    override val viewModel: ForgetPasswordViewModel by viewModels()

    override fun onCreateViewBinding(): ActivityForgetPasswordBinding {
        return ActivityForgetPasswordBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.forget_password)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer's callbacks write to this activity's views, so it is stopped here. Nulling it
        // also drops the view model's reference to callbacks tied to the destroyed activity.
        viewModel.countDownTimer?.cancel()
        viewModel.countDownTimer = null
    }

    override fun initView() {
        viewBinding.includeToolbar.tvRight.visibility = View.VISIBLE
        viewBinding.includeToolbar.tvRight.text = getString(R.string.goto_login)
    }

    override fun initData() {
        // Reads the phone number stored under the key "driver_phoneno" to fill the field.
        viewBinding.etPhoneNo.setText(MMKVManager.decodeString("driver_phoneno"))
    }

    override fun onClick() {
        // 显示/隐藏新密码
        viewBinding.ivShowNewPassword.setOnClickListener {
            // The flag is kept on the view model and flipped before the icon and text are updated,
            // so each tap toggles between the two states.
            viewModel.showNewPassword = !viewModel.showNewPassword
            showOrHidePassword(
                viewModel.showNewPassword,
                viewBinding.etNewPassword,
                viewBinding.ivShowNewPassword
            )
        }

        // 显示/隐藏确认密码
        viewBinding.ivShowConfirmPassword.setOnClickListener {
            viewModel.showConfirmPassword = !viewModel.showConfirmPassword
            showOrHidePassword(
                viewModel.showConfirmPassword,
                viewBinding.etConfirmPassword,
                viewBinding.ivShowConfirmPassword
            )
        }

        // 跳转登录界面
        viewBinding.includeToolbar.tvRight.setOnClickListener {
            finish()
        }

        // 获取验证码
        viewBinding.tvSendCode.setOnClickListener {
            getCode()
        }

        // 修改密码
        viewBinding.btnChangePassword.setOnClickListener {
            changePassword()
        }
    }

    /**
     * 修改密码
     */
    private fun changePassword() {
        // All four fields are copied into the view model before the request, because its
        // changePassword call reads them from there rather than from the views.
        viewModel.apply {
            phoneNo = viewBinding.etPhoneNo.text.toString()
            verifyCode = viewBinding.etVerifyCode.text.toString()
            newPassword = viewBinding.etNewPassword.text.toString()
            confirmPassword = viewBinding.etConfirmPassword.text.toString()
        }
        viewModel.changePassword()
    }

    /**
     * 获取验证码
     */
    private fun getCode() {
        viewModel.phoneNo = viewBinding.etPhoneNo.text.toString()
        // Only an empty value is rejected here, and no countdown starts in that case.
        if (viewModel.phoneNo.isEmpty()) {
            toast(getString(R.string.input_phonenumber))
            return
        }
        // The countdown starts before the request, so the button is disabled at once. If the
        // request fails, errorResponse re-enables it.
        startCountdown()
        viewModel.getCode()
    }

    /**
     * 开启倒计时
     */
    private fun startCountdown() {
        // 设置不可点击状态
        viewBinding.tvSendCode.isEnabled = false
        // Runs for 60000 ms in total and ticks every 1000 ms.
        viewModel.countDownTimer = object : CountDownTimer(60000L, 1000L) {
            // 计时过程回调
            override fun onTick(millisUntilFinished: Long) {
                // Rounding to the nearest second gives a tidy count, for example 59987 ms becomes
                // 59.987 and shows 60, where truncating would show 59.
                viewBinding.tvSendCode.text =
                    getString(R.string.residue_time, (millisUntilFinished / 1000.0).roundToInt())
            }

            // 计时完成回调
            override fun onFinish() {
                initGetCodeTv()
            }
        }.start() // 记得启动
    }

    /**
     * 初始化获取验证码TextView
     */
    private fun initGetCodeTv() {
        // Cancelling matters when this runs after an error, because a still-running timer would
        // otherwise overwrite the restored label on its next tick.
        viewModel.countDownTimer?.cancel()
        viewBinding.tvSendCode.text = getString(R.string.get_phonecaptcha)
        viewBinding.tvSendCode.isEnabled = true
    }

    /**
     * 显示/隐藏密码
     * @param showPassword 显示密码
     * @param editText 编辑框
     * @param imageView 图标
     */
    private fun showOrHidePassword(
        showPassword: Boolean,
        editText: EditText,
        imageView: ImageView
    ) {
        imageView.setImageResource(
            if (showPassword) R.drawable.ic_show
            else R.drawable.ic_hide
        )
        editText.transformationMethod =
            if (showPassword) HideReturnsTransformationMethod.getInstance()
            else PasswordTransformationMethod.getInstance()

        // Moves the cursor to the end of the text after switching the transformation method.
        editText.setSelection(editText.length())
    }

    override fun successResponse(successResponse: SuccessResponse) {
        // The apiName string tells which request replied; success replies with any other apiName
        // are ignored.
        if (successResponse.apiName == "app/appLogin/GetChanagePwdCode") {
            viewBinding.etVerifyCode.requestFocus()
            toast("获取验证码成功")
        } else if (successResponse.apiName == "app/appLogin/ChanagePassWord") {
            toast("修改密码成功，请登录")
            hideShowKeyboard(this)
            finish()
        }
    }

    override fun errorResponse(errorResponse: ErrorResponse) {
        toast(errorResponse.errorMsg)
        // Every error shows its message, but only a failed code request restores the send button.
        // A failed password change leaves the form as it is.
        if (errorResponse.apiName == "app/appLogin/GetChanagePwdCode") {
            initGetCodeTv()
        }
    }
}
