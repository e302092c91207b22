/*
 * Lets the user pick front and back ID card photos, shows each picked image, and sends it for OCR
 * recognition. Tapping a card image opens UploadPhotoActivity with phototype 1 (front) or 2
 * (back). A later "choose_photo_success" event goes to dealWithPhoto, which loads the image into
 * the matching view and then calls ocrPhoto. The OCR callback hands the result to combine with
 * mPersonalCardBean, whose img and imgBack fields verifyInfo checks. photoBean holds the latest
 * pick, and its type decides whether the name and ID number fields get filled.
 */
package com.ld.technology.driver.module.login.ui

import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.google.gson.Gson
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivityUploadIdcardBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.global.combine
import com.ld.technology.driver.global.getDp
import com.ld.technology.driver.global.isEmpty
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.model.PhotoBean
import com.ld.technology.driver.module.login.bean.PersonalCardBean
import com.ld.technology.driver.net.LDCallback
import com.ld.technology.driver.net.LDClient
import java.io.File

/**
 * des:上传身份证
 *
 */
open class UploadIdCardActivity :
    BaseToolbarViewModelActivity<ActivityUploadIdcardBinding>() {

    //识别的信息
    lateinit var mPersonalCardBean: PersonalCardBean
    /**
     * Holds the last photo passed to dealWithPhoto; the callback reads its type when the response
     * arrives, not when the request was sent.
     */
    var photoBean: PhotoBean? = null

    /**
     * 识别身份证
     */
    val ocrCallBack = object : LDCallback<BaseResult<Any>>() {
        override fun onSuccess(result: BaseResult<Any>) {
            // A response can arrive after the screen starts closing; returning here leaves the
            // views of a finishing activity untouched.
            if (isFinishing) {
                return
            }
            try {
                // result.data is typed Any, so it is serialized back to JSON and parsed as a
                // PersonalCardBean; a parsing exception is swallowed by the empty catch and leaves
                // the views unchanged.
                val bindVehicleBean = Gson().fromJson(
                    Gson().toJson(result.data),
                    PersonalCardBean::class.java
                )
                if (bindVehicleBean != null) {
                    // The views below read mPersonalCardBean, not the parsed bean, so they show
                    // whatever combine leaves there.
                    combine(bindVehicleBean, mPersonalCardBean)
                    // Success restores the normal background and hides tvError, undoing what
                    // onFail set.
                    viewBinding.includeUploadLayout.rlUploadLayout.setBackgroundResource(
                        R.drawable.shape_ffffff_10)
                    viewBinding.tvError.isVisible = false
                    // Only a type 1 (front) pick fills the name and ID number fields; a type 2
                    // result changes just the background and error text.
                    if (photoBean?.type == 1) {
                        viewBinding.tvName.setText(mPersonalCardBean.personalCardName)
                        viewBinding.tvIdcardno.setText(mPersonalCardBean.personalCard)
                    }
                }
            } catch (_: Exception) {

            }
        }

        override fun onFail(errorMsg: String, code: Int) {
            if (isFinishing) {
                return
            }
            // Failure switches to the error background, shows tvError and toasts the message; a
            // later success reverses the first two.
            viewBinding.includeUploadLayout.rlUploadLayout.setBackgroundResource(
                R.drawable.shape_fdeeee_10)
            viewBinding.tvError.isVisible = true
            toast(errorMsg)
        }

        override fun onComplete() {
            if (isFinishing) {
                return
            }
            // Hides the loading view shown in ocrPhoto; the call is skipped when the activity is
            // finishing.
            viewModel.hideLoadingView()
        }

    }

    override fun onCreateViewBinding(): ActivityUploadIdcardBinding {
        return ActivityUploadIdcardBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun getToolBarTitle(): String? {
        return getString(R.string.verify_idcard)
    }


    override fun initView() {
        viewBinding.includeUploadLayout.apply {
            tvTitle.setText(getString(R.string.verify_idcard_title))
            tvMessage.setText(getString(R.string.verify_idcard_message))
            ivPhotoFront.setImageResource(R.drawable.ic_idcard_front)
            ivPhotoBack.setImageResource(R.drawable.ic_idcard_back)
        }
    }

    override fun initData() {
        // mPersonalCardBean is lateinit, so this must run before any OCR callback or verifyInfo
        // touches it.
        mPersonalCardBean = PersonalCardBean()
    }

    override fun onEvent(eventItem: EventItem) {
        // Only "choose_photo_success" is handled, and a PhotoBean whose type is neither 1 nor 2 is
        // ignored without starting OCR.
        when (eventItem.key) {
            "choose_photo_success" -> {
                if (eventItem.any is PhotoBean) {
                    val bean: PhotoBean = eventItem.any as PhotoBean
                    when (bean.type) {
                        1 -> {
                            dealWithPhoto(viewBinding.includeUploadLayout.ivPhotoFront, bean)
                        }

                        2 -> {
                            dealWithPhoto(viewBinding.includeUploadLayout.ivPhotoBack, bean)
                        }
                    }
                }
            }
        }

    }

    /**
     * 处理照片
     */
    private fun dealWithPhoto(imageView: ImageView, photoBean: PhotoBean) {
        // Stored first, so ocrPhoto and the callback both see this pick.
        this.photoBean = photoBean
        photoBean.path?.let {
            if (it.startsWith("content://")) {
                val uri = Uri.parse(it)
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(uri)
                    .target(imageView)
                request.placeholder(R.drawable.shape_cfcfcf_5)
                request.error(R.drawable.shape_cfcfcf_5)
                request.transformations(
                    RoundedCornersTransformation(
                        getDp(4),
                        getDp(4),
                        getDp(4),
                        getDp(4)
                    )
                )
                imageLoader.enqueue(request.build())
            } else if (it.contains("storage/emulated")) {
                val file = File(it)
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(file)
                    .target(imageView)
                request.placeholder(R.drawable.shape_cfcfcf_5)
                request.error(R.drawable.shape_cfcfcf_5)
                request.transformations(
                    RoundedCornersTransformation(
                        getDp(4),
                        getDp(4),
                        getDp(4),
                        getDp(4)
                    )
                )
                imageLoader.enqueue(request.build())
            } else {
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(it)
                    .target(imageView)
                request.placeholder(R.drawable.shape_cfcfcf_5)
                request.error(R.drawable.shape_cfcfcf_5)
                request.transformations(
                    RoundedCornersTransformation(
                        getDp(4),
                        getDp(4),
                        getDp(4),
                        getDp(4)
                    )
                )
                imageLoader.enqueue(request.build())
            }
        }
        // Runs even when path is null, because the request sends base64Path rather than path.
        ocrPhoto()
    }

    override fun onClick() {
        viewBinding.includeUploadLayout.ivPhotoFront.setOnClickListener {
            Intent(this, UploadPhotoActivity::class.java).apply {
                // Type 1 is the value onEvent routes to ivPhotoFront, and 2 to ivPhotoBack.
                putParams("phototype" to 1)
                startActivity(this)
            }
        }
        viewBinding.includeUploadLayout.ivPhotoBack.setOnClickListener {
            Intent(this, UploadPhotoActivity::class.java).apply {
                putParams("phototype" to 2)
                startActivity(this)
            }
        }

    }

    /**
     * 验证信息
     */
    fun verifyInfo(): Boolean {
        //验证身份证正面图片是否成功
        if (isEmpty(mPersonalCardBean.img)) {
            // Front is checked first, so when both images are missing only this message shows.
            toast("请上传身份证正面照片")
            return false
        }
        //验证身份证反面图片是否成功
        if (isEmpty(mPersonalCardBean.imgBack)) {
            toast("请上传身份证背面照片")
            return false
        }
        // Reached only when both img and imgBack are non-empty.
        return true
    }

    /**
     * 识别
     */
    open fun ocrPhoto() {
        //调用Ocr识别
        photoBean?.let {
            // Does nothing when photoBean is null. Otherwise it shows the loading view that
            // onComplete hides, and sends the base64 data and type tagged with this activity's
            // tag.
            viewModel.showLoadingView()
            LDClient.apiService.ocrPhoto(tag, it.base64Path, it.type)
                .enqueue(ocrCallBack)
        }
    }
}
