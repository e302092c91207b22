/*
 * Shows a re-upload screen with front and back photo previews, and keeps the base64 text of each
 * chosen photo for submission. Photos arrive as "choose_photo_success" events carrying a
 * PhotoBean, whose type picks the front or back slot. The path kind decides how Coil loads the
 * preview. The event also stores the bean's base64Path in mFrontImg or mBackImg. Callers should
 * run submitVerify before submitting, because it blocks the step until both fields are non-empty.
 */
package com.ld.technology.driver.module.mine.ui

import android.net.Uri
import coil.load
import coil.transform.RoundedCornersTransformation
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivityReuploadPhotoBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.global.getDp
import com.ld.technology.driver.model.PhotoBean
import java.io.File

/**
 * 描述: 照片重传界面
 */
open class ReUploadPhotoActivity : BaseToolbarViewModelActivity<ActivityReuploadPhotoBinding>() {

    /**
     * Base64 text of the last front photo received in onEvent. An empty value means no front photo
     * yet, and submitVerify rejects it.
     */
    var mFrontImg: String = ""
    /**
     * Base64 text of the last back photo received in onEvent, with the same empty-means-missing
     * rule as mFrontImg.
     */
    var mBackImg: String = ""

    /**
     * The front side is checked first. When both fields are empty, only the front-photo toast
     * shows and the method returns false.
     */
    fun submitVerify(): Boolean {
        if (mFrontImg.isEmpty()) {
            toast("请上传正面照片")
            return false
        }
        if (mBackImg.isEmpty()) {
            toast("请上传反面照片")
            return false
        }
        return true
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.upload)
    }

    override fun onCreateViewBinding(): ActivityReuploadPhotoBinding {
        return ActivityReuploadPhotoBinding.inflate(layoutInflater)
    }

    /**
     * The toolbar binding comes from the included layout inside the main view binding.
     */
    override fun createToolbarViewBinding() = viewBinding.includeToolbar

    override fun initView() {
    }

    override fun initData() {
    }

    /**
     * Only the "choose_photo_success" key is handled. Any other key, a null payload, or a payload
     * that is not a PhotoBean changes nothing.
     */
    override fun onEvent(eventItem: EventItem) {
        when (eventItem.key) {
            "choose_photo_success" -> {
                eventItem.any?.let { bean ->
                    if (bean is PhotoBean) {
                        // Types 11 and 110 fill the front slot, and 12 and 120 fill the back slot.
                        // Any other type is ignored, leaving both previews and both base64 fields
                        // unchanged.
                        when (bean.type) {
                            11, 110 -> {
                                //正面照片
                                val view = viewBinding.includeUploadLayout.ivPhotoFront
                                // A null path skips the preview load, but mFrontImg is still
                                // updated below.
                                if (bean.path != null) {
                                    if (bean.path!!.startsWith("content://")) {
                                        view.load(Uri.parse(bean.path!!)) {
                                            placeholder(R.drawable.shape_cfcfcf_5)
                                            error(R.drawable.shape_cfcfcf_5)
                                            // All four corners are rounded by getDp(4), with the
                                            // same placeholder and error drawables shown while
                                            // loading or on failure.
                                            transformations(
                                                RoundedCornersTransformation(
                                                    getDp(4), getDp(4), getDp(4), getDp(4)
                                                )
                                            )
                                        }
                                    } else if (bean.path!!.contains("storage/emulated")) {
                                        // A path containing "storage/emulated" is wrapped in a
                                        // File, so Coil reads it from local storage.
                                        view.load(File(bean.path!!)) {
                                            placeholder(R.drawable.shape_cfcfcf_5)
                                            error(R.drawable.shape_cfcfcf_5)
                                            transformations(
                                                RoundedCornersTransformation(
                                                    getDp(4), getDp(4), getDp(4), getDp(4)
                                                )
                                            )
                                        }
                                    } else {
                                        // Any other path goes to Coil as a String, and Coil
                                        // resolves it itself.
                                        view.load(bean.path) {
                                            placeholder(R.drawable.shape_cfcfcf_5)
                                            error(R.drawable.shape_cfcfcf_5)
                                            transformations(
                                                RoundedCornersTransformation(
                                                    getDp(4), getDp(4), getDp(4), getDp(4)
                                                )
                                            )
                                        }
                                    }
                                }

                                // A null base64Path becomes "", which clears an earlier front
                                // photo. A later submitVerify then fails with the front-photo
                                // toast even though a preview may still be shown.
                                mFrontImg = bean.base64Path ?: ""

                            }
                            12, 120 -> {
                                //反面照片
                                val view = viewBinding.includeUploadLayout.ivPhotoBack
                                // Mirrors the front branch for the back-photo view, using the same
                                // three path cases.
                                if (bean.path != null) {
                                    if (bean.path!!.startsWith("content://")) {
                                        view.load(Uri.parse(bean.path!!)) {
                                            placeholder(R.drawable.shape_cfcfcf_5)
                                            error(R.drawable.shape_cfcfcf_5)
                                            transformations(
                                                RoundedCornersTransformation(
                                                    getDp(4), getDp(4), getDp(4), getDp(4)
                                                )
                                            )
                                        }
                                    } else if (bean.path!!.contains("storage/emulated")) {
                                        view.load(File(bean.path!!)) {
                                            placeholder(R.drawable.shape_cfcfcf_5)
                                            error(R.drawable.shape_cfcfcf_5)
                                            transformations(
                                                RoundedCornersTransformation(
                                                    getDp(4), getDp(4), getDp(4), getDp(4)
                                                )
                                            )
                                        }
                                    } else {
                                        view.load(bean.path) {
                                            placeholder(R.drawable.shape_cfcfcf_5)
                                            error(R.drawable.shape_cfcfcf_5)
                                            transformations(
                                                RoundedCornersTransformation(
                                                    getDp(4), getDp(4), getDp(4), getDp(4)
                                                )
                                            )
                                        }
                                    }
                                }

                                // As with the front side, a null base64Path resets mBackImg to "",
                                // so submitVerify stops at the back-photo check.
                                mBackImg = bean.base64Path ?: ""
                            }

                        }
                    }
                }
            }
        }
    }
}
