/*
 * Runs the driver login screen, which switches between password login and SMS-code login and hands
 * the entered values to LoginViewModel for the network calls. Clicks copy field text into the view
 * model, and the replies come back through successResponse and errorResponse, which act on the API
 * name. The code-request path checks the phone number, starts a 60-second countdown on the send
 * button and then asks for the code. A failed code request resets the button at once. The
 * countdown timer is kept in the view model and cancelled in onDestroy.
 */
package com.ld.technology.driver.ui.login

import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseNoStatusBarViewModelActivity
import com.ld.technology.driver.databinding.ActivityLoginBinding
import com.ld.technology.driver.global.getVersionName
import com.ld.technology.driver.global.hideShowKeyboard
import com.ld.technology.driver.global.isEmpty
import com.ld.technology.driver.module.login.ui.AddIdCardActivity
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.ui.HomeActivity
import com.ld.technology.driver.util.MMKVManager
import com.ld.technology.driver.viewmodel.login.LoginViewModel
import kotlin.math.roundToInt

/**
 * 登录页
 */
class LoginActivity : BaseNoStatusBarViewModelActivity<ActivityLoginBinding>() {

    override fun onCreateViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override val viewModel by viewModels<LoginViewModel>()

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from updating this activity's views after it is
        // destroyed. Clearing the field drops the anonymous timer, which holds a reference to this
        // activity.
        viewModel.countDownTimer?.run {
            cancel()
        }
        viewModel.countDownTimer = null
    }

    override fun initView() {
        //设置阴影颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // These shadow color setters exist only from API 28, so older devices keep the default
            // shadow.
            viewBinding.llContent.outlineSpotShadowColor = ContextCompat.getColor(this, R.color.blue_226aff)
            viewBinding.llContent.outlineAmbientShadowColor = ContextCompat.getColor(this, R.color.blue_226aff)
        }
    }

    override fun initData() {
        // Fills in the phone number stored under "driver_phoneno". updateUI then draws whichever
        // mode the view model already holds.
        viewBinding.etPhoneno.setText(MMKVManager.decodeString("driver_phoneno"))
        viewBinding.tvAppVersion.text = getVersionName()
        updateUI()
    }

    override fun onClick() {
        viewBinding.run {
            tvPhoneNoLogin.setOnClickListener {  //手机号登录
                // The mode flag lives in the view model. Each tab click only flips it and redraws
                // both tabs through updateUI.
                viewModel.isPasswordLogin = false
                updateUI()
            }
            tvPasswordLogin.setOnClickListener { //密码登录
                viewModel.isPasswordLogin = true
                updateUI()
            }
            tvRegister.setOnClickListener {  //注册
                startActivity(Intent(this@LoginActivity, AddIdCardActivity::class.java))
            }
            tvSendVerifycode.setOnClickListener { //获取验证码
                getLoginCode()
            }
            tvForgetPassword.setOnClickListener { //忘记密码
                startActivity(Intent(this@LoginActivity, ForgetPasswordActivity::class.java))
            }
            btnLogin.setOnClickListener {  //点击登录
                // Field values are read at click time. Each mode sets only its own secret, so the
                // other field in the view model keeps whatever value it had before.
                if (viewModel.isPasswordLogin) {
                    viewModel.phoneNo = etPhoneno.text.toString()
                    viewModel.password = etPassword.text.toString()
                    viewModel.loginByPassword()
                } else {
                    viewModel.phoneNo = etPhoneno.text.toString()
                    viewModel.verifyCode = etVerifycode.text.toString()
                    viewModel.loginByCode()
                }
            }
        }
    }

    override fun successResponse(successResponse: SuccessResponse) {
        when (successResponse.apiName) {
            "App/AppCommon/GetConfig" -> {
                // Hides the keyboard before leaving this screen.
                hideShowKeyboard(this@LoginActivity)
                startActivity(Intent(this@LoginActivity, HomeActivity::class.java))
                finish()
            }
            "app/appLogin/GetLoginCode" -> {
                toast(getString(R.string.get_code_success))
            }
        }
    }

    override fun errorResponse(errorResponse: ErrorResponse) {
        when (errorResponse.apiName) {
            "App/AppCommon/GetConfig" -> { //获取配置失败
                // 仍然进入首页
                startActivity(Intent(this@LoginActivity, HomeActivity::class.java))
                finish()
                return
            }
            "app/appLogin/LoginByCode", "app/appLogin/LoginByPassWord" -> { //登录失败
                // Only a login failure hides the loading view here.
                viewModel.hideLoadingView()
                toast(errorResponse.errorMsg)
                return
            }
            "app/appLogin/GetLoginCode" -> {  //验证码获取失败
                toast(errorResponse.errorMsg)
                // Stops the countdown and re-enables the button, so the user can retry without
                // waiting the full 60 seconds.
                initGetVerifyCodeTv()
                return
            }
        }
        // Any other API name falls through to a plain error toast.
        toast(errorResponse.errorMsg)
    }


    override fun finish() {
        super.finish()
        // Setting the transition right after super.finish makes it apply to the closing animation.
        // That covers both paths that open the home screen.
        overridePendingTransition(R.anim.right_in, R.anim.left_out)
    }

    /**
     * 更新登录状态
     */
    private fun updateUI() {
        // In password mode, the password tab gets the white background with dark text and the
        // phone tab gets the blue style. The password field is shown and the verify-code row is
        // hidden. The else branch mirrors this.
        if (viewModel.isPasswordLogin) {
            viewBinding.tvPhoneNoLogin.setBackgroundResource(R.drawable.shape_226aff_12_left)
            viewBinding.tvPhoneNoLogin.setTextColor(ContextCompat.getColor(this, R.color.all_white))

            viewBinding.tvPasswordLogin.setBackgroundResource(R.drawable.shape_ffffff_10_top)
            viewBinding.tvPasswordLogin.setTextColor(ContextCompat.getColor(this, R.color.black_333333))
            viewBinding.etPassword.visibility = View.VISIBLE
            viewBinding.rlVerifyLogin.visibility = View.GONE
        } else {
            viewBinding.tvPhoneNoLogin.setBackgroundResource(R.drawable.shape_ffffff_10_top)
            viewBinding.tvPhoneNoLogin.setTextColor(ContextCompat.getColor(this, R.color.black_333333))

            viewBinding.tvPasswordLogin.setBackgroundResource(R.drawable.shape_226aff_12_right)
            viewBinding.tvPasswordLogin.setTextColor(ContextCompat.getColor(this, R.color.all_white))
            viewBinding.etPassword.visibility = View.GONE
            viewBinding.rlVerifyLogin.visibility = View.VISIBLE
        }
    }

    /**
     * 初始化 获取验证文字内容
     */
    private fun initGetVerifyCodeTv() {
        // The timer is cancelled before the label is reset, otherwise a pending onTick would
        // overwrite the reset text.
        viewModel.countDownTimer?.cancel()
        viewBinding.tvSendVerifycode.text = getString(R.string.get_phonecaptcha)
        viewBinding.tvSendVerifycode.isEnabled = true
    }

    /**
     * 获取验证码
     */
    private fun getLoginCode() {
        // 获取手机号
        viewModel.phoneNo = viewBinding.etPhoneno.text.toString()
        // An empty number stops here with a prompt, so no countdown starts and no request is sent.
        if (viewModel.phoneNo.isEmpty()) {
            toast(getString(R.string.input_phonenumber))
            return
        }
        // Focus moves to the code field so the user can type the code when it arrives.
        viewBinding.etVerifycode.requestFocus()

        // 计时
        startCountdown()

        // 获取验证码
        viewModel.getLoginCode()

    }

    /**
     * 开启计时，
     */
    private fun startCountdown() {
        // Disabling the button blocks repeat requests until onFinish or an error calls
        // initGetVerifyCodeTv.
        viewBinding.tvSendVerifycode.isEnabled = false
        // 开启倒计时
        viewModel.countDownTimer = object : CountDownTimer(60000, 1000) { //初始化定时器
            override fun onTick(millisUntilFinished: Long) {
                // Rounds the remaining time rather than truncating it, so 59987 ms shows 60 and
                // 1012 ms shows 1.
                viewBinding.tvSendVerifycode.text = getString(R.string.residue_time, (millisUntilFinished / 1000.0).roundToInt())
            }

            override fun onFinish() {
                // When the countdown ends, the label and the enabled state are restored through
                // the same reset that the error path uses.
                initGetVerifyCodeTv()
            }
        }
        viewModel.countDownTimer?.start()
    }

}
