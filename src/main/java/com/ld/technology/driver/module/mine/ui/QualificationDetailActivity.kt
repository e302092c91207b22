/*
 * Displays the front and back images of the user's qualification licence and opens the re-upload
 * screen for it. Every onResume calls getQualificationInfo, whose success callback stores the
 * returned bean, loads each image with a source type chosen from the shape of its string, and then
 * refills photoUtil with the same two values. The re-upload click forwards
 * mQualificationLicenseBean, so what the next screen receives depends on whether a fetch has
 * already succeeded.
 */
package com.ld.technology.driver.module.mine.ui

import android.content.Intent
import android.net.Uri
import coil.load
import coil.transform.RoundedCornersTransformation
import com.ld.technology.driver.R
import com.ld.technology.driver.global.getDp
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.module.login.bean.QualificationLicenseBean
import com.ld.technology.driver.net.LDCallback
import com.ld.technology.driver.net.LDClient
import java.io.File

/**
 * Description: 资格证信息
 */
class QualificationDetailActivity : LicenseDetailActivity() {

    /**
     * Last bean from a successful response whose data was non-null. It stays null until then, and
     * the re-upload click forwards whatever it holds at that moment, null included.
     */
    private var mQualificationLicenseBean: QualificationLicenseBean? = null

    override fun getToolBarTitle(): String {
        return getString(R.string.qualification_license_info)
    }

    override fun initView() {
        // The status text is set after super.initView(), so it replaces any value the parent's
        // setup may write to the same view.
        super.initView()

        viewBinding.includeReuploadLayout.tvStatus.setText(R.string.tip_updateinfo)
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume, not once in initView, means returning from the re-upload
        // screen reloads the images and the stored bean.
        getQualificationInfo()
    }

    override fun onClick() {
        super.onClick()

        viewBinding.includeReuploadLayout.tvReupload.setOnClickListener {
            val intent =
                Intent(this@QualificationDetailActivity, QualificationReUploadPhotoActivity::class.java)
            // The bean can still be null here if the user taps before the first fetch succeeds.
            intent.putParams(
                "qualification_license" to mQualificationLicenseBean
            )
            startActivity(intent)
        }
    }

    private fun getQualificationInfo() {
        LDClient.apiService.getQualificationInfo(tag)
            .enqueue(object : LDCallback<BaseResult<QualificationLicenseBean>>() {
                override fun onSuccess(result: BaseResult<QualificationLicenseBean>) {
                    // The response can arrive after the activity has started finishing, so view
                    // updates are skipped in that case.
                    if (isFinishing) {
                        return
                    }
                    // When data is null nothing changes: the previous bean, images and photo list
                    // stay as they were.
                    result.data?.let { data ->
                        mQualificationLicenseBean = data

                        viewBinding.includeReuploadLayout.ivFront.apply {
                            data.paca_img?.let { url ->
                                if (url.startsWith("content://")) {
                                    val uri = Uri.parse(url)
                                    this.load(uri) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        // Every branch uses the same drawable for the placeholder
                                        // and the error state, and rounds all four corners by 4
                                        // dp.
                                        transformations(RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4)))
                                    }
                                } else if (url.contains("storage/emulated")) {
                                    val file = File(url)
                                    this.load(file) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4)))
                                    }
                                } else {
                                    this.load(url) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4)))
                                    }
                                }
                            }
                        }

                        viewBinding.includeReuploadLayout.ivBack.apply {
                            // Same three-way source choice as the front image, applied to
                            // back_img.
                            data.back_img?.let { url ->
                                if (url.startsWith("content://")) {
                                    val uri = Uri.parse(url)
                                    this.load(uri) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4)))
                                    }
                                } else if (url.contains("storage/emulated")) {
                                    val file = File(url)
                                    this.load(file) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4)))
                                    }
                                } else {
                                    this.load(url) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4)))
                                    }
                                }
                            }
                        }

                        // The list is cleared first so repeated resumes do not pile up entries.
                        // Front is added before back, so the list order matches the two image
                        // views.
                        photoUtil?.clearList()
                        photoUtil?.addPhoto(data.paca_img)
                        photoUtil?.addPhoto(data.back_img)
                    }
                }

                // Left empty because this screen shows no loading view that would need hiding.
                override fun onComplete() {

                }

                override fun onFail(errorMsg: String, code: Int) {
                    // Same finishing guard as in onSuccess, then the server's message is shown as
                    // a toast.
                    if (isFinishing) {
                        return
                    }
                    toast(errorMsg)
                }
            })
    }

}
