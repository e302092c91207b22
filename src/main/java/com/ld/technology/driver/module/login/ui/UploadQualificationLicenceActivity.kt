/*
 * Runs the screen where a driver uploads front and back photos of a qualification licence. On
 * start a dialog lets the user pick the paper type, which changes the sample images and the
 * phototype codes sent to UploadPhotoActivity. The chosen photo comes back as a
 * "choose_photo_success" event. It is shown in the matching ImageView with Coil, then sent for
 * OCR, and the parsed result is passed with mQualificationLicenseBean to combine. verifyInfo later
 * checks that bean's img and imgBack.
 */
package com.ld.technology.driver.module.login.ui

import android.net.Uri
import android.widget.ImageView
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.google.gson.Gson
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivityAddQualificationLicenceBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.global.combine
import com.ld.technology.driver.global.getDp
import com.ld.technology.driver.global.isEmpty
import com.ld.technology.driver.global.showChooseLicenseTypeDialog
import com.ld.technology.driver.global.startActivity
import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.model.PhotoBean
import com.ld.technology.driver.module.login.bean.QualificationLicenseBean
import com.ld.technology.driver.net.LDCallback
import com.ld.technology.driver.net.LDClient
import java.io.File

open class UploadQualificationLicenceActivity :
    BaseToolbarViewModelActivity<ActivityAddQualificationLicenceBinding>() {

    /**
     * Assigned in initData. Any OCR success or verifyInfo call before that throws, because the
     * property is lateinit.
     */
    lateinit var mQualificationLicenseBean: QualificationLicenseBean

    //是否是原件，默认是
    var mIsCardVersion = true

    override fun onCreateViewBinding(): ActivityAddQualificationLicenceBinding =
        ActivityAddQualificationLicenceBinding.inflate(layoutInflater)

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding =
        viewBinding.includeToolbar

    override fun getToolBarTitle(): String =
        getString(R.string.verify_qualification_licence)

    override fun initView() {
        viewBinding.includeUploadLayout.tvTitle.text = "点击下图上传从业资格证"
        viewBinding.includeUploadLayout.tvMessage.text = "请上传本人的从业资格证正反面"
        viewBinding.includeUploadLayout.ivPhotoFront.setImageResource(R.drawable.ic_qualification_licence_front)
        viewBinding.includeUploadLayout.ivPhotoBack.setImageResource(R.drawable.ic_qualification_licence_back)
    }

    override fun initData() {
        mQualificationLicenseBean = QualificationLicenseBean()
        // The callback switches the screen to paper mode by clearing mIsCardVersion and swapping
        // both sample images. If it never runs, the card defaults set in initView stay.
        showChooseLicenseTypeDialog(this, "请选择您的从业资格证证件类型") {
            //纸质版证件
            mIsCardVersion = false
            viewBinding.includeUploadLayout.ivPhotoFront.setImageResource(R.drawable.ic_qualification_licence_front_paper)
            viewBinding.includeUploadLayout.ivPhotoBack.setImageResource(R.drawable.ic_qualification_licence_back_paper)
        }
    }

    override fun onEvent(eventItem: EventItem) {
        when (eventItem.key) {
            "choose_photo_success" -> {
                val photo = eventItem.any
                // Events whose payload is not a PhotoBean are dropped with no display or OCR.
                if (photo == null || photo !is PhotoBean) {
                    return
                }
                //选择上传成功以后
                when (photo.type) {
                    // Paper codes are folded back to 11 (front) or 12 (back) before display and
                    // OCR. For example, a paper back picked as 120 is sent to ocrPhoto as 12. Any
                    // other type is ignored.
                    11, 110 -> {
                        photo.type = 11
                        dealWithPhoto(viewBinding.includeUploadLayout.ivPhotoFront, photo)
                    }

                    12, 120 -> {
                        photo.type = 12
                        dealWithPhoto(viewBinding.includeUploadLayout.ivPhotoBack, photo)
                    }
                }
            }
        }
    }

    private fun dealWithPhoto(imageView: ImageView, photoBean: PhotoBean) {
        val photoPath = photoBean.path
        if (photoPath != null) {
            if (photoPath.startsWith("content://")) {
                //content:// 地址
                val imageUri = Uri.parse(photoPath)
                val imageLoader: ImageLoader = Coil.imageLoader(imageView.context)
                val builder = ImageRequest.Builder(imageView.context).data(imageUri).target(imageView)
                builder.placeholder(R.drawable.shape_cfcfcf_5)
                builder.error(R.drawable.shape_cfcfcf_5)
                builder.transformations(RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4)))
                imageLoader.enqueue(builder.build())
            } else if (photoPath.contains("storage/emulated")) {
                //本地文件路径
                val imageLoader: ImageLoader = Coil.imageLoader(imageView.context)
                val builder = ImageRequest.Builder(imageView.context).data(File(photoPath)).target(imageView)
                builder.placeholder(R.drawable.shape_cfcfcf_5)
                builder.error(R.drawable.shape_cfcfcf_5)
                builder.transformations(RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4)))
                imageLoader.enqueue(builder.build())
            } else {
                //其他地址直接加载
                val imageLoader: ImageLoader = Coil.imageLoader(imageView.context)
                val builder = ImageRequest.Builder(imageView.context).data(photoPath).target(imageView)
                builder.placeholder(R.drawable.shape_cfcfcf_5)
                builder.error(R.drawable.shape_cfcfcf_5)
                builder.transformations(RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4)))
                imageLoader.enqueue(builder.build())
            }
        }
        // OCR runs even when path is null, because it sends base64Path rather than path.
        ocrPhoto(photoBean)
    }

    /**
     * Each tap opens UploadPhotoActivity with a phototype code. The result returns later through
     * onEvent, not through an activity result.
     */
    override fun onClick() {
        viewBinding.includeUploadLayout.ivPhotoFront.setOnClickListener {
            //选择从业资格证正面
            startActivity<UploadPhotoActivity> {
                arrayOf("phototype" to if (mIsCardVersion) 11 else 110)
            }
        }

        viewBinding.includeUploadLayout.ivPhotoBack.setOnClickListener {
            //选择从业资格证背面
            startActivity<UploadPhotoActivity> {
                arrayOf("phototype" to if (mIsCardVersion) 12 else 120)
            }
        }
    }

    /**
     * Checks the front first, so when both are missing only the front toast is shown. Returns true
     * only when both image fields are non-empty.
     */
    fun verifyInfo(): Boolean {
        if (mQualificationLicenseBean.img.isEmpty()) {
            toast("请上传从业资格证正面照片")
            return false
        }
        if (mQualificationLicenseBean.imgBack.isEmpty()) {
            toast("请上传从业资格证背面照片")
            return false
        }
        return true
    }

    private fun ocrPhoto(photoBean: PhotoBean) {
        // The loading view is hidden only in onComplete. If the activity is finishing by then, it
        // is left shown.
        viewModel.showLoadingView()
        LDClient.apiService.ocrPhoto(
            tag, photoBean.base64Path, photoBean.type
        ).enqueue(object : LDCallback<BaseResult<Any>>() {
            override fun onSuccess(result: BaseResult<Any>) {
                // Each callback returns early once the activity is finishing, so no views are
                // touched and no toasts are shown after that.
                if (isFinishing) {
                    return
                }
                try {
                    // Serialising result.data back to JSON and parsing it again turns the untyped
                    // data into a QualificationLicenseBean. Any exception is swallowed, so
                    // mQualificationLicenseBean keeps its earlier values.
                    val qualificationLicenseBean =
                        Gson().fromJson(
                            Gson().toJson(result.data),
                            QualificationLicenseBean::class.java
                        )
                    if (qualificationLicenseBean != null) {
                        combine(qualificationLicenseBean, mQualificationLicenseBean)
                    }
                } catch (e: Exception) {
                }
            }

            override fun onFail(errorMsg: String, code: Int) {
                if (isFinishing) {
                    return
                }
                // The server message is shown as is. The photo stays displayed even though OCR
                // failed.
                toast(errorMsg)
            }

            override fun onComplete() {
                if (isFinishing) {
                    return
                }
                viewModel.hideLoadingView()
            }

        })
    }
}
