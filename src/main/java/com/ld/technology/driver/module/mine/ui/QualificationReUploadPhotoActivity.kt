/*
 * Lets the user pick new front and back photos for a qualification licence and submit them
 * together with the IDs of the existing ones. The bean comes from the launching intent or falls
 * back to an empty default. A type-choice dialog can switch mIsCardVersion to false, and that flag
 * selects both the sample drawables and the phototype code passed to UploadPhotoActivity. Submit
 * runs only when submitVerify() passes, and it sends mFrontImg and mBackImg from the parent.
 */
package com.ld.technology.driver.module.mine.ui

import android.content.Intent
import com.ld.technology.driver.R
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.global.showChooseLicenseTypeDialog
import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.module.login.bean.QualificationLicenseBean
import com.ld.technology.driver.module.login.ui.UploadPhotoActivity
import com.ld.technology.driver.module.mine.bean.AddQualificationParams
import com.ld.technology.driver.net.LDCallback
import com.ld.technology.driver.net.LDClient

class QualificationReUploadPhotoActivity : ReUploadPhotoActivity() {

    /**
     * Unsynchronized lazy, so it is read only from the main thread. If the extra is missing, null
     * or of another type, an empty bean is used instead, and the submitted IDs then come from its
     * defaults.
     */
    private val mQualificationLicenseBean by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("qualification_license") as? QualificationLicenseBean
            ?: QualificationLicenseBean()
    }

    /**
     * Starts as true. Only the dialog callback sets it to false, and nothing here sets it back.
     */
    private var mIsCardVersion = true

    override fun initView() {
        viewBinding.includeUploadLayout.tvTitle.text = "点击下图上传从业资格证"
        viewBinding.includeUploadLayout.tvMessage.text = "请上传本人的从业资格证正反面"

        viewBinding.includeUploadLayout.ivPhotoFront.setImageResource(R.drawable.ic_qualification_licence_front)
        viewBinding.includeUploadLayout.ivPhotoBack.setImageResource(R.drawable.ic_qualification_licence_back)
    }

    override fun initData() {
        // The callback switches the screen to the non-card form: it clears the flag and swaps both
        // sample images for their paper variants.
        showChooseLicenseTypeDialog(
            this@QualificationReUploadPhotoActivity,
            "请选择您的从业资格证证件类型"
        ) {
            mIsCardVersion = false
            viewBinding.includeUploadLayout.ivPhotoFront.setImageResource(R.drawable.ic_qualification_licence_front_paper)
            viewBinding.includeUploadLayout.ivPhotoBack.setImageResource(R.drawable.ic_qualification_licence_back_paper)
        }
    }

    override fun onClick() {
        viewBinding.includeUploadLayout.ivPhotoFront.setOnClickListener {
            val intent = Intent(this@QualificationReUploadPhotoActivity, UploadPhotoActivity::class.java)
            intent.putParams(
                "phototype" to if (mIsCardVersion) 11 else 110
            )
            startActivity(intent)
        }

        viewBinding.includeUploadLayout.ivPhotoBack.setOnClickListener {
            val intent = Intent(this@QualificationReUploadPhotoActivity, UploadPhotoActivity::class.java)
            intent.putParams(
                "phototype" to if (mIsCardVersion) 12 else 120
            )
            startActivity(intent)
        }

        viewBinding.btnSubmit.setOnClickListener {
            // The loading view is shown before the request and hidden in onComplete.
            if (submitVerify()) {
                viewModel.showLoadingView()

                val params = AddQualificationParams().apply {
                    paca = mFrontImg
                    back = mBackImg
                    // The new images come from the parent's fields, while the IDs come from the
                    // bean received at launch.
                    paca_id = mQualificationLicenseBean.paca_id
                    back_id = mQualificationLicenseBean.back_id
                }

                LDClient.apiService.addQualification(tag, params)
                    .enqueue(object : LDCallback<BaseResult<Any>>() {
                        override fun onSuccess(result: BaseResult<Any>) {
                            if (isFinishing) {
                                return
                            }
                            toast(getString(R.string.submit_success))
                            // After success the screen closes. The detail screen then refetches in
                            // its onResume.
                            finish()
                        }

                        override fun onComplete() {
                            if (isFinishing) {
                                return
                            }
                            // This is skipped if the activity is already finishing, since the
                            // loading view goes away with the activity.
                            viewModel.hideLoadingView()
                        }

                        override fun onFail(errorMsg: String, code: Int) {
                            if (isFinishing) {
                                return
                            }
                            // On failure the screen stays open with the user's selections, so the
                            // submit can be retried.
                            toast(errorMsg)
                        }
                    })
            }
        }
    }

}
