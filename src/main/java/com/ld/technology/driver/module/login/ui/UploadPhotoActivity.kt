/*
 * Shows a sample image for the requested document photo type and lets the user take a photo or
 * pick one from the gallery once the permission helper calls back. The chosen photo is tagged with
 * that type, posted as a "choose_photo_success" event, and the screen closes.
 */
package com.ld.technology.driver.module.login.ui

import android.view.KeyEvent
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseTransparentViewModelActivity
import com.ld.technology.driver.databinding.ActivityUploadphotoBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.global.cameraExternalPermission
import com.ld.technology.driver.global.externalPermission
import com.ld.technology.driver.model.PhotoBean
import com.ld.technology.driver.util.PhotoUtil

class UploadPhotoActivity : BaseTransparentViewModelActivity<ActivityUploadphotoBinding>() {

    /**
     * Read once, on first use, from the "phototype" extra without locking; a missing or non-Int
     * extra gives 1.
     */
    private val photoType by lazy(mode = LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("phototype") as? Int ?: 1
    }

    override fun onCreateViewBinding(): ActivityUploadphotoBinding =
        ActivityUploadphotoBinding.inflate(layoutInflater)

    /**
     * Built when the activity object is constructed, before onCreate, and shared by the camera and
     * gallery buttons.
     */
    var photoUtil = PhotoUtil(this)

    override fun initView() {
    }

    override fun initData() {
        // Demo image shown for the requested photo type
        val imgResId = when (photoType) {
            1 -> R.drawable.ic_idcard_demo_front
            2 -> R.drawable.ic_idcard_demo_back
            3 -> R.drawable.ic_driverlicence_demo_front
            4 -> R.drawable.ic_driverlicence_demo_back
            5 -> R.drawable.ic_vehiclelicense_demo_front
            6 -> R.drawable.ic_vehiclelicense_demo_back
            7 -> R.drawable.ic_transport_license_demo_front
            8 -> R.drawable.ic_transport_license_demo_back_1
            9 -> R.drawable.ic_transport_license_demo_back_2
            10 -> R.drawable.ic_vehiclelicense_demo_audit
            11 -> R.drawable.ic_qualification_licence_demo_front
            12 -> R.drawable.ic_qualification_licence_demo_back
            70 -> R.drawable.ic_transport_license_demo_front_paper
            80 -> R.drawable.ic_transport_license_demo_back_paper_1
            90 -> R.drawable.ic_transport_license_demo_back_paper_2
            110 -> R.drawable.ic_qualification_licence_demo_front_paper
            120 -> R.drawable.ic_qualification_licence_demo_back_paper
            18 -> R.drawable.ic_carphoto_demo
            else -> 0
        }
        viewBinding.ivDemo.setImageResource(imgResId)
    }

    // The back key is ignored; the screen closes only through its buttons
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean = if (keyCode == KeyEvent.KEYCODE_BACK) false else super.onKeyDown(keyCode, event)

    override fun onClick() {
        viewBinding.tvCancel.setOnClickListener {
            finish()
        }

        viewBinding.tvTakephoto.setOnClickListener {
            // The camera opens only from the second callback; the first callback is empty, so
            // nothing happens on that path.
            cameraExternalPermission(this, { }, {
                photoUtil.openCamera { photoBean, _ ->
                    onResult(photoBean)
                }
            })
        }

        viewBinding.tvPhotoalbum.setOnClickListener {
            externalPermission(this, { }, {
                // Same pattern as the camera button, with the storage permission helper and the
                // gallery instead.
                photoUtil.openGallery { photoBean, _ ->
                    onResult(photoBean)
                }
            })
        }
    }

    /**
     * Both pickers end here; the second callback value is ignored. The type is stamped on the bean
     * before posting so receivers can tell which document it is for.
     */
    fun onResult(photoBean: PhotoBean) {
        photoBean.type = photoType
        postEvent(EventItem("choose_photo_success", photoBean))
        finish()
    }
}
