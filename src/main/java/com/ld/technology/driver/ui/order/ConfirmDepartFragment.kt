/*
 * Shows a transport order's departure step inside TransportTrilogyActivity and submits the
 * departure confirmation. It reads order, vehicle and state data from the host activity's shared
 * viewModel into the views, and writes the waybill number and departure photo back into
 * viewModel.confirmDepartureParams. Confirming checks both values and then starts location. A
 * verified fix adds the order id, coordinates and address, then calls viewModel.confirmDeparture.
 * The host can push a waybill number through updateWaybillNo and BeiDou status through
 * updateBeiDouSign.
 */
package com.ld.technology.driver.ui.order

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import coil.transform.RoundedCornersTransformation
import com.amap.api.location.AMapLocation
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.LocationViewModelFragment
import com.ld.technology.driver.databinding.FragmentConfirmDepartBinding
import com.ld.technology.driver.global.getDp
import com.ld.technology.driver.model.getOnlineStatus
import com.ld.technology.driver.util.PhotoUtil
import java.io.File

class ConfirmDepartFragment : LocationViewModelFragment<FragmentConfirmDepartBinding>() {

    /**
     * Host activity whose viewModel holds all order state. It stays null until initView runs, and
     * every use goes through ?., so calls made earlier do nothing.
     */
    private var trilogyActivity: TransportTrilogyActivity? = null

    private var photoUtil: PhotoUtil? = null

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentConfirmDepartBinding {
        return FragmentConfirmDepartBinding.inflate(inflater, parent, false)
    }

    override fun initView() {
        // The cast throws ClassCastException if this fragment is attached to any other activity.
        trilogyActivity = lifecycleActivity as TransportTrilogyActivity
        photoUtil = PhotoUtil(requireActivity())
    }

    override fun initData() {
        initUI()
    }

    private fun initUI() {
        trilogyActivity?.apply {
            viewModel.orderTransportData?.let { transportData ->
                //装货地址
                viewModel.orderStartAddress = transportData.startCarLineSite + transportData.startAddress

                viewBinding.tvStartAddressShort.text = transportData.startCarLineSite

                viewBinding.tvStartAddress.text = transportData.startAddress

                viewBinding.etWaybillno.setText(transportData.tranNum)

                // An existing photo becomes the departure image, so confirming passes the photo
                // check without retaking it, and the take-photo hint is hidden.
                if (transportData.confirmDepartureImg.isNotEmpty()) {
                    viewModel.confirmDepartureParams.departureImg = transportData.confirmDepartureImg
                    photoUtil?.addPhoto(transportData.confirmDepartureImg)

                    viewBinding.ivPhoto.let { imageView->
                        transportData.confirmDepartureImg?.let {
                            if (it.startsWith("content://")) {
                                val uri = Uri.parse(it)
                                imageView.load(uri) {
                                    placeholder(R.drawable.shape_cfcfcf_5)
                                    error(R.drawable.shape_cfcfcf_5)
                                    // Rounds all four corners by 4dp, with the gray shape drawable
                                    // shown while loading and on error.
                                    transformations(RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4)))
                                }
                            } else if (it.contains("storage/emulated")) {
                                val file = File(it)
                                imageView.load(file) {
                                    placeholder(R.drawable.shape_cfcfcf_5)
                                    error(R.drawable.shape_cfcfcf_5)
                                    transformations(RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4)))
                                }
                            } else {
                                imageView.load(it) {
                                    placeholder(R.drawable.shape_cfcfcf_5)
                                    error(R.drawable.shape_cfcfcf_5)
                                    transformations(RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4)))
                                }
                            }
                        }
                    }

                    viewBinding.tvTakePhoto.visibility = View.GONE
                }
            }

            // Shows the car number, and the trailer number only when trailerBrand is non-empty.
            viewModel.orderOfferInfoData?.let {
                viewBinding.tvCarno.text = it.carNo

                if (it.trailerBrand.isEmpty()) {
                    viewBinding.tvTrailerNo.visibility = View.GONE
                } else {
                    viewBinding.tvTrailerNo.visibility = View.VISIBLE
                    viewBinding.tvTrailerNo.text = it.trailerBrand
                }
            }

            viewModel.orderStateDataBean?.let {
                // For any state above 1, for example 2, the waybill field and scan icon are
                // disabled and the button row is hidden, so the screen is read-only. For 0 or 1
                // the button row is shown.
                if (it.state > 1) {
                    viewBinding.etWaybillno.isEnabled = false
                    viewBinding.ivScanBarcode.isEnabled = false
                    viewBinding.ivScanBarcode.visibility = View.GONE
                    viewBinding.llButton.visibility = View.GONE
                } else {
                    viewBinding.llButton.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onClick() {
        viewBinding.ivPhoto.setOnClickListener {
            trilogyActivity?.apply {
                // This uses viewModel.transportState, not the orderStateDataBean.state checked in
                // initUI. Above 1, tapping the photo only previews it; otherwise it opens the
                // camera.
                if (viewModel.transportState > 1) {
                    photoUtil?.openPreview()
                } else {
                    photoUtil?.openCamera({ photoBean, _ ->
                        viewBinding.ivPhoto.let { imageView->
                            photoBean.path?.let {
                                if (it.startsWith("content://")) {
                                    val uri = Uri.parse(it)
                                    imageView.load(uri) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4)))
                                    }
                                } else if (it.contains("storage/emulated")) {
                                    val file = File(it)
                                    imageView.load(file) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4)))
                                    }
                                } else {
                                    imageView.load(it) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4)))
                                    }
                                }
                            }
                        }

                        // The thumbnail is drawn from photoBean.path, but the submitted departure
                        // image is base64Path.
                        viewModel.confirmDepartureParams.departureImg = photoBean.base64Path

                        viewBinding.tvTakePhoto.visibility = View.GONE
                    })
                }
            }
        }

        viewBinding.ivScanBarcode.setOnClickListener {
            trilogyActivity?.apply {
                // The scan result goes to the host's startActivityLaunch callback, not to this
                // fragment.
                startActivityLaunch.launch(Intent(this@apply, BarcodeScanningActivity::class.java))
            }
        }

        viewBinding.btnConfirm.setOnClickListener {
            trilogyActivity?.apply {
                confirmDeparture()
            }
        }

        viewBinding.tvNavigation.setOnClickListener {
            trilogyActivity?.apply {
                showNaviMap(viewModel.orderStartAddress)
            }
        }

        viewBinding.tvRefresh.setOnClickListener {
            trilogyActivity?.apply {
                // Shows the loading view before requesting a fresh BeiDou status from the host.
                viewModel.showLoadingView()
                refreshBeiDouStatus()
            }
        }
    }

    fun updateWaybillNo(waybillNo: String) {
        viewBinding.etWaybillno.setText(waybillNo)
    }

    /**
     * Reveals the BeiDou row on first update. Status 1 gets the green background and any other
     * value gets gray, with the label text from getOnlineStatus.
     */
    fun updateBeiDouSign(status: Int) {
        viewBinding.llBeiDou.visibility = View.VISIBLE
        viewBinding.tvBeiDouStatus.text = getOnlineStatus(status)
        viewBinding.tvBeiDouStatus.setBackgroundResource(
            if (status == 1) R.drawable.shape_00c036_4 else R.drawable.shape_8e8e93_4
        )
    }

    /**
     * Validates in a fixed order, waybill number first and then photo, and stops at the first
     * toast. Nothing is sent from here; submission waits for a location fix.
     */
    private fun confirmDeparture() {
        trilogyActivity?.apply {
            // Reads the field on every confirm, so manual edits and scanned values both count.
            viewModel.confirmDepartureParams.tranNum = viewBinding.etWaybillno.text.toString()

            if (viewModel.confirmDepartureParams.tranNum.isEmpty()) {
                toast("请输入运单号")
                return
            }

            if (viewModel.confirmDepartureParams.departureImg.isEmpty()) {
                toast("请拍摄发车照片")
                return
            }

            // The lambda shows the loading view; the request itself is sent from
            // onLocationChanged.
            startLocation {
                viewModel.showLoadingView()
            }
        }
    }

    /**
     * A location that fails verifyLocation, or a null one, sends nothing.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (verifyLocation(aMapLocation)) {
            trilogyActivity?.apply {
                aMapLocation?.let {
                    // All request fields are filled just before sending, so confirmDepartureParams
                    // then holds tranNum, departureImg, id, lon, lat and address.
                    viewModel.confirmDepartureParams.id = orderId.toString()
                    viewModel.confirmDepartureParams.lon = it.longitude.toString()
                    viewModel.confirmDepartureParams.lat = it.latitude.toString()
                    viewModel.confirmDepartureParams.address = it.address
                    // The fix address is kept separately in locationAddress as well as in the
                    // request.
                    viewModel.locationAddress = it.address

                    viewModel.confirmDeparture()
                }
            }
        }
    }

}
