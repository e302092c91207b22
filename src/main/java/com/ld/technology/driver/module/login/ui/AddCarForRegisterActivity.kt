/*
 * Collects a driver's phone number and SMS code, merges them with the vehicle and transport
 * licence beans held by the parent screen, and sends a single register request. Both submit and
 * sendSmsCode run the parent's submitVerify first, then the same phone checks. sendSmsCode also
 * starts a 60-second countdown that disables the resend button. A successful register stores the
 * returned token, then getConfig saves the configuration and opens HomeActivity as a new task.
 * ocrPhoto overrides the parent's hook and merges recognised fields into a licence bean chosen by
 * photo type.
 */
package com.ld.technology.driver.module.login.ui

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import com.google.gson.Gson
import com.ld.technology.driver.R
import com.ld.technology.driver.global.combine
import com.ld.technology.driver.global.getDeviceInfo
import com.ld.technology.driver.global.getVersionName
import com.ld.technology.driver.global.hideShowKeyboard
import com.ld.technology.driver.global.isEmpty
import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.model.ConfigBean
import com.ld.technology.driver.model.PhotoBean
import com.ld.technology.driver.model.saveConfig
import com.ld.technology.driver.module.login.bean.CarBean
import com.ld.technology.driver.module.login.bean.DriverPhotoInfoBean
import com.ld.technology.driver.module.login.bean.RegisterInfoParams
import com.ld.technology.driver.module.login.bean.TransportLicenseBean
import com.ld.technology.driver.module.login.bean.VehicleLicenseBean
import com.ld.technology.driver.net.LDCallback
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.ui.HomeActivity
import com.ld.technology.driver.util.MMKVManager
import kotlin.math.roundToInt

/**
 *  司机车辆注册
 *
 */
class AddCarForRegisterActivity : AddCarActivity() {

    /**
     * Both beans are created in initData, so reading them earlier throws. submit fills them and
     * attaches them to mRegisterInfoParams.
     */
    private lateinit var mDriverPhoneInfoBean: DriverPhotoInfoBean
    private lateinit var mCarsBean: CarBean

    /**
     * These are the params carried from earlier registration steps under the register_params
     * extra. If the extra is missing or of another type, an empty RegisterInfoParams is used, so
     * submit always has an object to fill.
     */
    private val mRegisterInfoParams: RegisterInfoParams by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get("register_params") as? RegisterInfoParams?: RegisterInfoParams() }
    /**
     * Holds the running SMS countdown so that onDestroy and initGetVerifyCodeTv can cancel it. It
     * is null until waitTime first runs.
     */
    private var mCountDownTimer : CountDownTimer?= null

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from writing to the views after the screen is
        // destroyed.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }

    override fun initData() {
        super.initData()
        mDriverPhoneInfoBean = DriverPhotoInfoBean()
        mCarsBean = CarBean()
    }

    override fun onClick() {
        super.onClick()
        viewBinding.run {
            tvSendVerifycode.setOnClickListener { sendSmsCode() }
            btnSubmit.setOnClickListener { submit() }
        }

    }

    /**
     * 提交数据
     */
    private fun submit() {
        // The licence data must pass submitVerify before the phone fields are checked. The phone
        // check tests only emptiness and a length of exactly 11 characters.
        if (submitVerify()) {
            if(isEmpty(viewBinding.etPhoneno.text.toString())) {
                toast("请输入手机号码")
                return
            }

            if(viewBinding.etPhoneno.text.toString().length != 11) {
                toast("请输入正确的手机号码")
                return
            }

            if(isEmpty(viewBinding.etVerifycode.text.toString())) {
                toast("请输入验证码")
                return
            }


            // Disabling the button blocks a second register request while this one is pending. It
            // is re-enabled on register failure, or when getConfig completes.
            viewBinding.btnSubmit.isEnabled = false
            hideShowKeyboard(this)
            mDriverPhoneInfoBean.mobilePhone = viewBinding.etPhoneno.text.toString()
            mDriverPhoneInfoBean.smsCode = viewBinding.etVerifycode.text.toString()


            // Both licence beans are sent with a null ID.
            mVehicleLicenseBean.ID = null
            mTransportLicenseBean.ID = null
            mCarsBean.travelLicense = mVehicleLicenseBean
            mCarsBean.transportCard = mTransportLicenseBean

            mRegisterInfoParams.cars = mCarsBean
            mRegisterInfoParams.driverInfo = mDriverPhoneInfoBean
            mRegisterInfoParams.pushID = MMKVManager.decodeString("jpush_id")
            mRegisterInfoParams.deviceType = 1
            mRegisterInfoParams.deviceInfo = getDeviceInfo()
            mRegisterInfoParams.version = getVersionName()
            viewModel.showLoadingView()
            // On success the response data is saved as the token and getConfig is chained. The
            // loading view stays up until getConfig completes. onComplete does nothing here, so
            // onFail holds all the cleanup for a failed register.
            LDClient.apiService.register(tag, mRegisterInfoParams)
                    .enqueue(object : LDCallback<BaseResult<String>>() {
                        override fun onSuccess(result: BaseResult<String>) {
                            // Each callback in this activity returns early once the activity is
                            // finishing, so no view or navigation work runs on a closing screen.
                            if (isFinishing) return
                            MMKVManager.encode("token", result.data)
                            getConfig()
                        }

                        override fun onFail(errorMsg: String, code: Int) {
                            if (isFinishing) return
                            toast(errorMsg)
                            viewBinding.btnSubmit.isEnabled = true
                            viewModel.hideLoadingView()
                        }

                        override fun onComplete() {
                            if (isFinishing) return
                        }
                    })
        }
    }


    /**
     * This is the second step after register. CLEAR_TASK with NEW_TASK removes the whole
     * registration back stack when HomeActivity opens. On failure it only shows a toast, and the
     * token saved by submit is left stored.
     */
    private fun getConfig() {
        LDClient.apiService.getConfig(tag)
            .enqueue(object : LDCallback<BaseResult<ConfigBean>>(){
                override fun onSuccess(result: BaseResult<ConfigBean>) {
                    if (isFinishing) return
                    saveConfig(result.data)
                    startActivity(Intent(this@AddCarForRegisterActivity,HomeActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK) })

                }

                override fun onFail(errorMsg: String, code: Int) {
                    if (isFinishing) return
                    toast(errorMsg)
                }

                override fun onComplete() {
                    if (isFinishing) return
                    // Runs after either outcome, so the loading view and submit button are reset
                    // here rather than in onSuccess.
                    viewModel.hideLoadingView()
                    viewBinding.btnSubmit.isEnabled = true
                }

            })
    }

    /**
     * Sends the base64 image and its type for recognition. The untyped result is converted to a
     * bean by serialising it back to JSON with Gson and parsing that into the target class.
     */
    override fun ocrPhoto(photoBean: PhotoBean) {
        viewModel.showLoadingView()
        LDClient.apiService.ocrPhoto(tag, photoBean.base64Path,photoBean.type)
                .enqueue(object : LDCallback<BaseResult<Any>>() {
                    override fun onSuccess(result: BaseResult<Any>) {
                        if (isFinishing) return
                        // Any exception in this block ends the success path with no message, and
                        // onComplete still hides the loading view.
                        try {
                            // Types 5, 6 and 10 are parsed as a VehicleLicenseBean and every other
                            // type as a TransportLicenseBean. Only type 5 also calls updateData.
                            if (photoBean.type == 5 || photoBean.type == 6 || photoBean.type == 10) {
                                val vehicleLicenseBean = Gson().fromJson<VehicleLicenseBean>(Gson().toJson(result.data), VehicleLicenseBean::class.java)
                                vehicleLicenseBean?.let {
                                    // The parsed bean and the parent's held bean go to combine.
                                    // The upload area then gets its normal background and the
                                    // error text is hidden.
                                    combine(vehicleLicenseBean, mVehicleLicenseBean)
                                    viewBinding.includeVehicleLicense.rlUploadLayout.setBackgroundResource(R.drawable.shape_ffffff_10)
                                    viewBinding.tvError.visibility = View.GONE
                                    if (photoBean.type == 5){
                                        updateData()
                                    }
                                }
                            } else {
                                val vehicleLicenseBean = Gson().fromJson<TransportLicenseBean>(Gson().toJson(result.data), TransportLicenseBean::class.java)
                                vehicleLicenseBean?.let {
                                    combine(vehicleLicenseBean, mTransportLicenseBean)
                                    viewBinding.includeVehicleLicense.rlUploadLayout.setBackgroundResource(R.drawable.shape_ffffff_10)
                                    viewBinding.tvError.visibility = View.GONE

                                }
                            }
                        } catch (e: Exception) {

                        }
                    }

                    override fun onFail(errorMsg: String, code: Int) {
                        if (isFinishing) return
                        // Shows the error background and tvError, reversing what a successful
                        // recognition sets.
                        viewBinding.includeVehicleLicense.rlUploadLayout.setBackgroundResource(R.drawable.shape_fdeeee_10)
                        viewBinding.tvError.visibility = View.VISIBLE
                        toast(errorMsg)

                    }

                    override fun onComplete() {
                        if (isFinishing) return
                        viewModel.hideLoadingView()
                    }
                })

    }



    /**
     * 60s 倒计时
     */
    private fun waitTime(){
        viewBinding.tvSendVerifycode.isEnabled = false
        // Counts down 60 000 ms in steps of 1 000 ms.
        mCountDownTimer =object : CountDownTimer(60*1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The remaining seconds are rounded, not truncated: 59 400 ms shows as 59 and 59
                // 600 ms as 60.
                viewBinding.tvSendVerifycode.text = getString(R.string.residue_time, (millisUntilFinished/1000.toDouble()).roundToInt())
            }
            override fun onFinish() {
                initGetVerifyCodeTv()
            }
        }.apply { start() }
    }

    /**
     * Cancels any running countdown and restores the button's text and enabled state. It is used
     * both when the countdown ends and when the SMS send fails, so a failed send can be retried at
     * once.
     */
    private fun initGetVerifyCodeTv(){
        mCountDownTimer?.cancel()
        viewBinding.tvSendVerifycode.text = getString(R.string.get_phonecaptcha)
        viewBinding.tvSendVerifycode.isEnabled = true
    }

    /**
     * 获取验证码.
     */
    private fun sendSmsCode(){
        // Runs the same pre-checks as submit, except for the code field.
        if (submitVerify()) {
            if(isEmpty(viewBinding.etPhoneno.text.toString())) {
                toast("请输入手机号码")
                return
            }

            if(viewBinding.etPhoneno.text.toString().length != 11) {
                toast("请输入正确的手机号码")
                return
            }
            // The countdown starts before the request is sent, so the button is disabled at once.
            // onFail re-enables it through initGetVerifyCodeTv.
            waitTime()
            viewModel.showLoadingView()
            LDClient.apiService.sendSmsCode(tag, viewBinding.etPhoneno.text.toString()).enqueue(object :LDCallback<BaseResult<Any>>(){
                override fun onSuccess(result: BaseResult<Any>) {
                    if (isFinishing) return
                    // Moves focus to the code field so the received code can be typed straight
                    // away.
                    viewBinding.etVerifycode.requestFocus()
                }

                override fun onFail(errorMsg: String, code: Int) {
                    if (isFinishing) return
                    toast(errorMsg)
                    initGetVerifyCodeTv()

                }

                override fun onComplete() {
                    if (isFinishing) return
                    viewModel.hideLoadingView()
                }

            })


        }
    }


}
