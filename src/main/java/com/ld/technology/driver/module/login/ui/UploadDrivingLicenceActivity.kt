/*
 * Lets the user upload front and back driving licence photos and runs OCR on each one. Tapping an
 * image opens `UploadPhotoActivity` with phototype 3 or 4. The chosen photo comes back as a
 * "choose_photo_success" event carrying a `PhotoBean`, which is shown in the matching image view
 * and then sent for OCR. OCR results are passed with `mDrivingLicenseBean` to `combine`, and a
 * front result also fills the text fields. A failure switches the upload area to an error
 * background and shows `tvError`. The class is open so subclasses can add the next step and call
 * `verifyInfo` before leaving.
 */
package com.ld.technology.driver.module.login.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.google.gson.Gson
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivityAddDrivinglicenceBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.global.combine
import com.ld.technology.driver.global.getDp
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.model.PhotoBean
import com.ld.technology.driver.module.login.bean.DrivingLicenseBean
import com.ld.technology.driver.net.LDCallback
import com.ld.technology.driver.net.LDClient
import java.io.File

/**
 * 上传驾驶证
 */
open class UploadDrivingLicenceActivity :
    BaseToolbarViewModelActivity<ActivityAddDrivinglicenceBinding>() {

    /**
     * This is assigned in `initData`. Reading it earlier, from `onEvent`, the OCR callback or
     * `verifyInfo`, throws `UninitializedPropertyAccessException`.
     */
    lateinit var mDrivingLicenseBean: DrivingLicenseBean

    override fun onCreateViewBinding(): ActivityAddDrivinglicenceBinding {

        return ActivityAddDrivinglicenceBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {

        return viewBinding.includeToolbar
    }

    override fun getToolBarTitle(): String {

        return getString(R.string.verify_driving_licence)
    }

    override fun initView() {

        viewBinding.includeUploadLayout.tvTitle.text =
            getString(R.string.verify_driving_licence_title)

        viewBinding.includeUploadLayout.tvMessage.text =
            getString(R.string.verify_driving_licence_message)

        viewBinding.includeUploadLayout.ivPhotoFront.setImageResource(R.drawable.ic_driverlicence_front)

        viewBinding.includeUploadLayout.ivPhotoBack.setImageResource(R.drawable.ic_driverlicence_back)

    }

    override fun initData() {

        mDrivingLicenseBean = DrivingLicenseBean()
    }

    /**
     * Only the "choose_photo_success" key with a `PhotoBean` payload is handled. Any other key or
     * payload type, or a photo type other than 3 or 4, is ignored silently.
     */
    override fun onEvent(eventItem: EventItem) {

        when (eventItem.key) {

            "choose_photo_success" -> {

                val photoBean = eventItem.any

                if (photoBean != null && photoBean is PhotoBean) {

                    // Type 3 goes to the front view and type 4 to the back view. These values must
                    // match the "phototype" extras sent in `onClick`.
                    when (photoBean.type) {
                        3 -> {

                            dealWithPhoto(viewBinding.includeUploadLayout.ivPhotoFront, photoBean)
                        }

                        4 -> {

                            dealWithPhoto(viewBinding.includeUploadLayout.ivPhotoBack, photoBean)
                        }

                    }
                }
            }
        }
    }


    private fun dealWithPhoto(imageView: ImageView, photoBean: PhotoBean) {

        var path = photoBean.path

        if (path != null) {

            if (path.startsWith("content://")) {
                //使用coil

                val uri = Uri.parse(path)
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(uri)
                    .target(imageView)
                    .apply {
                        placeholder(R.drawable.shape_cfcfcf_5)
                        error(R.drawable.shape_cfcfcf_5)
                        transformations(
                            RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4))
                        )
                    }
                    .build()
                imageLoader.enqueue(request)

            } else if (path.contains("storage/emulated")) {

                val file = File(path)
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(file)
                    .target(imageView)
                    .apply {
                        placeholder(R.drawable.shape_cfcfcf_5)
                        error(R.drawable.shape_cfcfcf_5)
                        transformations(
                            RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4))
                        )
                    }
                    .build()
                imageLoader.enqueue(request)
            } else {

                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(path)
                    .target(imageView)
                    .apply {
                        placeholder(R.drawable.shape_cfcfcf_5)
                        error(R.drawable.shape_cfcfcf_5)
                        transformations(
                            RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4))
                        )
                    }
                    .build()
                imageLoader.enqueue(request)
            }
        }

        // OCR runs even when `path` is null, because it uses `base64Path` rather than the display
        // path.
        ocrPhoto(photoBean)

    }

    /**
     * The front image sends phototype 3 and the back image sends 4. The result comes back through
     * `onEvent`, not through an activity result.
     */
    override fun onClick() {

        viewBinding.includeUploadLayout.ivPhotoFront.setOnClickListener {

            startActivity(
                Intent(this, UploadPhotoActivity::class.java).putParams(
                    "phototype" to 3
                )
            )
        }

        viewBinding.includeUploadLayout.ivPhotoBack.setOnClickListener {
            startActivity(
                Intent(this, UploadPhotoActivity::class.java).putParams(
                    "phototype" to 4
                )
            )
        }
    }

    /**
     * The front photo is checked before the back one, so only one toast appears at a time. Neither
     * field is set directly in this class, so whether they pass depends on what `combine` writes
     * into `mDrivingLicenseBean`.
     */
    fun verifyInfo(): Boolean {

        if (mDrivingLicenseBean.img.isEmpty()) {

            toast("请上传驾驶证正面照片")
            return false
        }

        if (mDrivingLicenseBean.imgBack.isEmpty()) {

            toast("请上传驾驶证背面照片")
            return false
        }

        return true
    }

    /**
     * Shows the loading view before the request. `onComplete` hides it again.
     */
    private fun ocrPhoto(photoBean: PhotoBean) {
        this@UploadDrivingLicenceActivity.viewModel.showLoadingView()
        LDClient.apiService.ocrPhoto(this@UploadDrivingLicenceActivity.tag, photoBean.base64Path, photoBean.type)
            .enqueue(object : LDCallback<BaseResult<Any>>() {
                override fun onSuccess(result: BaseResult<Any>) {

                    // Each callback returns early if the activity is finishing, to avoid touching
                    // views that are being torn down.
                    if (this@UploadDrivingLicenceActivity.isFinishing)
                        return

                    try {
                        // `data` is typed as `Any`, for example a parsed map, so it is serialised
                        // back to JSON and reparsed as a `DrivingLicenseBean`.
                        val json = Gson().toJson(result.data)
                        val drivingLicenseBean =
                            Gson().fromJson(json, DrivingLicenseBean::class.java)
                        if (drivingLicenseBean != null) {


                            combine(drivingLicenseBean, mDrivingLicenseBean)


                            // Clears the error background and `tvError` left by an earlier failed
                            // OCR.
                            viewBinding.includeUploadLayout.rlUploadLayout.setBackgroundResource(
                                R.drawable.shape_ffffff_10
                            )
                            viewBinding.tvError.visibility = View.GONE

                            /*前面单独的*/
                            if (photoBean.type == 3) {

                                // The text fields are filled only for the front photo. The expiry
                                // reads as start, "-", end, for example "A-B" when the start is A
                                // and the end is B.
                                viewBinding.tvLicenceno.text =
                                    mDrivingLicenseBean.driverLicenseNumber
                                viewBinding.tvName.text = mDrivingLicenseBean.driverLicenseName
                                viewBinding.tvCanDrivingtype.text =
                                    mDrivingLicenseBean.driverLicenseClass
                                viewBinding.tvExpirydate.text =
                                    mDrivingLicenseBean.driverLicenseValidPeriodStart + "-" + mDrivingLicenseBean.driverLicenseValidPeriodEnd
                            }
                        }
                    } catch (e: Exception) {

                    }
                }

                // Marks the upload area with the error background and shows the server message. It
                // leaves `mDrivingLicenseBean` unchanged.
                override fun onFail(
                    errorMsg: String,
                    code: Int
                ) {
                    if (this@UploadDrivingLicenceActivity.isFinishing)
                        return

                    viewBinding.includeUploadLayout.rlUploadLayout.setBackgroundResource(
                        R.drawable.shape_fdeeee_10
                    )
                    viewBinding.tvError.visibility = View.VISIBLE
                    this@UploadDrivingLicenceActivity.toast(errorMsg)
                }

                // The loading view is hidden only here. If the activity is already finishing, it
                // is left alone.
                override fun onComplete() {
                    if (this@UploadDrivingLicenceActivity.isFinishing)
                        return
                    this@UploadDrivingLicenceActivity.viewModel.hideLoadingView()
                }
            })
    }
}
