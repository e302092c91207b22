/*
 * A screen where the driver attaches a receipt photo and an empty-vehicle photo, then submits both
 * together with the current location. All order state lives in the host activity's viewModel: the
 * order and receipt data it shows, transportState, and receiptParams, which collects the upload
 * fields. initView has to run before initData and the click handlers, because they rely on
 * trilogyActivity and photoUtil being set. Once transportState is 3 or more, the screen is
 * read-only: stored photos are previewed. Below that, tapping an image opens the camera, and the
 * complete button leads through startLocation to onLocationChanged, which calls uploadReceipt.
 */
package com.ld.technology.driver.ui.order

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.amap.api.location.AMapLocation
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.LocationViewModelFragment
import com.ld.technology.driver.databinding.FragmentUploadReceiptBinding
import com.ld.technology.driver.global.getDp
import com.ld.technology.driver.global.showDispatchDialog
import com.ld.technology.driver.util.PhotoUtil
import java.io.File

class UploadReceiptFragment : LocationViewModelFragment<FragmentUploadReceiptBinding>() {

    /**
     * Set in initView. In the read-only state, initData adds the stored photos in order, receipt
     * first and empty-vehicle second, and openPreview indexes into that list.
     */
    private var photoUtil: PhotoUtil? = null
    private var trilogyActivity: TransportTrilogyActivity? = null

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentUploadReceiptBinding {
        return FragmentUploadReceiptBinding.inflate(inflater, parent, false)
    }

    override fun initView() {
        // The cast means this fragment can only be hosted by TransportTrilogyActivity; any other
        // host makes it throw here.
        trilogyActivity = lifecycleActivity as TransportTrilogyActivity
        photoUtil = PhotoUtil(requireActivity())
    }

    override fun initData() {
        trilogyActivity?.apply {
            viewModel.orderOrgReceiptData?.apply {
                viewBinding.tvReceiptAddress.text =
                    "${receiptAddressee} ${receiptAddresseePhone}\n${receiptAddresseeAddress}"
            }
            // A transportState of 3 or above counts as finished, so the complete button is hidden
            // and saved image URLs are shown instead of prompting for new ones.
            if (this.viewModel.transportState >= 3) {
                viewBinding.btnComplete.visibility = View.GONE
                viewModel.orderTransportData?.apply {
                    if (this.receiptManagementImg.isNotEmpty()) {
                        photoUtil?.addPhoto(this.receiptManagementImg)
                        viewBinding.ivReceiptPhoto.loadImageUrl(this.receiptManagementImg)
                        viewBinding.tvReceiptPhoto.visibility = View.GONE
                    }

                    if (this.emptyImg.isNotEmpty()) {
                        photoUtil?.addPhoto(this.emptyImg)
                        viewBinding.ivEmptyCarPhoto.loadImageUrl(this.emptyImg)
                        viewBinding.tvEmptyCarPhoto.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onClick() {
        viewBinding.ivReceiptPhoto.setOnClickListener {
            trilogyActivity?.apply {
                if (this.viewModel.transportState >= 3) {
                    // Index 0 is the receipt photo, as long as it was the first one added in
                    // initData.
                    photoUtil?.openPreview(0)
                } else {
                    photoUtil?.openCamera { photoBean, _ ->
                        viewBinding.ivReceiptPhoto.loadImageUrl(photoBean.path)
                        // The local path is only used for display; the base64 form is what goes
                        // into receiptParams for the upload.
                        this.viewModel.receiptParams.receiptImg = photoBean.base64Path
                        viewBinding.tvReceiptPhoto.visibility = View.GONE
                    }
                }
            }
        }

        viewBinding.ivEmptyCarPhoto.setOnClickListener {
            trilogyActivity?.apply {
                if (this.viewModel.transportState >= 3) {
                    photoUtil?.openPreview(1)
                } else {
                    photoUtil?.openCamera { photoBean, _ ->
                        viewBinding.ivEmptyCarPhoto.loadImageUrl(photoBean.path)
                        // The empty-vehicle photo is stored in the field named img, not in
                        // receiptImg.
                        this.viewModel.receiptParams.img = photoBean.base64Path
                        viewBinding.tvEmptyCarPhoto.visibility = View.GONE
                    }
                }
            }
        }

        viewBinding.tvCopy.setOnClickListener {
            (trilogyActivity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                ClipData.newPlainText(
                    "", viewBinding.tvReceiptAddress.text.toString()
                )
            )
            // Shown after the address text has been placed on the clipboard with an empty label.
            toast("复制成功")
        }

        viewBinding.btnContactDispatch.setOnClickListener {
            trilogyActivity?.apply {
                showDispatchDialog(this, this.viewModel.dispatchPhone)
            }
        }

        viewBinding.btnComplete.setOnClickListener {
            trilogyActivity?.apply {
                // The checks run in order, so a missing receipt photo is reported before a missing
                // empty-vehicle photo, and no location request starts until both are set.
                if (viewModel.receiptParams.receiptImg.isEmpty()) {
                    toast("请上传回单照片")
                    return@setOnClickListener
                }
                if (viewModel.receiptParams.img.isEmpty()) {
                    toast("请上传空车照片")
                    return@setOnClickListener
                }

                // This callback only shows the loading view; the upload itself is started from
                // onLocationChanged.
                startLocation {
                    this.viewModel.showLoadingView()
                }
            }
        }
    }

    /**
     * Turns the complete button into a disabled, grey, finished state rather than hiding it.
     */
    fun updateUI() {
        viewBinding.btnComplete.isEnabled = false
        viewBinding.btnComplete.text = "已运输完成"
        viewBinding.btnComplete.setBackgroundResource(R.drawable.shape_b7b7b7_22)
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // A location that fails verifyLocation sends nothing, so receiptParams keep their earlier
        // values.
        if (verifyLocation(aMapLocation)) {
            aMapLocation?.apply location@{
                trilogyActivity?.apply {
                    this.viewModel.receiptParams.id = trilogyActivity?.orderId.toString()
                    this.viewModel.receiptParams.lon = this@location.longitude.toString()
                    this.viewModel.receiptParams.lat = this@location.latitude.toString()
                    this.viewModel.receiptParams.address = this@location.address
                    // The address is copied to locationAddress as well as into the request
                    // parameters.
                    this.viewModel.locationAddress = this@location.address
                    this.viewModel.uploadReceipt()
                }
            }
        }
    }

    // Loads a content Uri, a file on external storage or any other path/URL with rounded corners
    private fun ImageView.loadImageUrl(url: String?) {
        // A null url leaves whatever the view was already showing.
        if (url == null) return
        val data: Any = when {
            url.startsWith("content://") -> Uri.parse(url)
            url.contains("storage/emulated") -> File(url)
            else -> url
        }
        val loader = Coil.imageLoader(context)
        val builder = ImageRequest.Builder(context).data(data).target(this)
        builder.placeholder(R.drawable.shape_cfcfcf_5)
        builder.error(R.drawable.shape_cfcfcf_5)
        // Each corner gets a 4 dp radius, which getDp converts to pixels.
        builder.transformations(RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4)))
        loader.enqueue(builder.build())
    }
}
