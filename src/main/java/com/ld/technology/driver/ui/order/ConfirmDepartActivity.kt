/*
 * Runs the driver's departure confirmation screen: order detail is loaded through the shared view
 * model, and the response fills in the waybill number and departure photo, locking input once
 * transportState is above 1. Confirming needs a waybill number, typed or returned by the barcode
 * scanner, and a camera photo whose base64 goes into confirmDepartureParams. Location permission
 * is then requested, and a single high-accuracy AMap fix supplies id, coordinates and address
 * before confirmDeparture is sent. That response either offers an address change or starts
 * location reporting and returns to TransportTrilogyActivity; the location client is built lazily
 * and released in onDestroy.
 */
package com.ld.technology.driver.ui.order

import android.content.Intent
import android.view.KeyEvent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.ld.technology.driver.LDApplication
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseTransparentViewModelActivity
import com.ld.technology.driver.databinding.ActivityConfirmDepartBinding
import com.ld.technology.driver.global.RESULT_SCAN_SUCCESS
import com.ld.technology.driver.global.loadRoundImage
import com.ld.technology.driver.global.locationPermission
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.global.showCommonDialog
import com.ld.technology.driver.global.gone
import com.ld.technology.driver.location.startLocationServiceByPermission
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.util.PhotoUtil
import com.ld.technology.driver.viewmodel.order.TransportTrilogyViewModel

class ConfirmDepartActivity : BaseTransparentViewModelActivity<ActivityConfirmDepartBinding>(), AMapLocationListener {
    /**
     * Read once from the "order_id" extra; a missing extra or a non-String value gives an empty
     * string, and being lazy it keeps its first value for the activity's lifetime.
     */
    private val orderId by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.let {
            val id = it["order_id"]
            id as? String ?: ""
        } ?: ""
    }

    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null
    /**
     * Created with the activity as a field; it holds both newly taken photos and photos echoed
     * back from the server, so preview can show either.
     */
    private var photoUtil = PhotoUtil(this)

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reloads the detail with the id already set in initData; orderId is not re-read from the
        // new intent.
        viewModel.getOrderDetail()
    }


    override val viewModel: TransportTrilogyViewModel by viewModels()

    override fun onCreateViewBinding(): ActivityConfirmDepartBinding {
        return ActivityConfirmDepartBinding.inflate(layoutInflater)
    }

    override fun initView() {}

    override fun onDestroy() {
        super.onDestroy()
        // The client is stopped, destroyed and nulled, so a later startLocation would have to
        // build a fresh one.
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
        locationOption = null
    }

    override fun onStart() {
        super.onStart()
        // 淡入过渡
        overridePendingTransition(R.anim.fade_in, 0)
    }

    override fun initData() {
        viewModel.orderId = orderId
        viewModel.getOrderDetail()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            // The back key skips super, so default back handling does not close the screen; it
            // closes through Cancel or after a completed departure.
            KeyEvent.KEYCODE_BACK -> false
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onClick() {
        viewBinding.run {
            ivScanBarcode.setOnClickListener {
                startActivityLaunch.launch(Intent(this@ConfirmDepartActivity, BarcodeScanningActivity::class.java))
            }

            ivPhoto.setOnClickListener {
                // Above state 1 the departure is already recorded, so tapping only previews the
                // existing photo instead of replacing it.
                if (viewModel.transportState > 1) {
                    photoUtil.openPreview()
                } else {
                    photoUtil.openCamera { photoBean, _ ->
                        ivPhoto.loadRoundImage(photoBean.path, 4)
                        // The base64 form is what gets submitted; the confirm button checks that
                        // this value is not empty.
                        viewModel.confirmDepartureParams.departureImg =
                            photoBean.base64Path
                        viewBinding.tvTakePhoto.gone()
                    }
                }
            }
            // 取消
            btnCancel.setOnClickListener {
                finish()
            }

            // 确定发车
            btnConfirm.setOnClickListener {
                // 提交
                viewModel.confirmDepartureParams.tranNum = etWaybillno.text.toString()
                // The waybill is checked before the photo, and location starts only when both
                // pass, so the departure request is sent only from onLocationChanged.
                if (viewModel.confirmDepartureParams.tranNum.isEmpty()) {
                    toast("请输入运单号")
                    return@setOnClickListener
                }
                if (viewModel.confirmDepartureParams.departureImg.isEmpty()) {
                    toast("请拍摄发车照片")
                    return@setOnClickListener
                }
                startLocation()
            }

        }
    }

    override fun successResponse(successResponse: SuccessResponse) {
        when (successResponse.apiName) {
            "App/AppSource/OrderTransportData" -> {
                // 回显信息
                viewModel.orderTransportData?.let {
                    viewBinding.etWaybillno.setText(it.tranNum)
                    // The echoed photo is also added to photoUtil so that the preview branch has
                    // something to show.
                    if (it.confirmDepartureImg.isNotEmpty()) {
                        photoUtil.addPhoto(it.confirmDepartureImg)
                        viewBinding.ivPhoto.loadRoundImage(it.confirmDepartureImg, 4)
                        viewBinding.tvTakePhoto.gone()
                    }
                }
                // For example, state 2 disables the waybill field, the scan icon and the confirm
                // button and relabels it as departed.
                if (viewModel.transportState > 1) {
                    // 禁用
                    viewBinding.etWaybillno.isEnabled = false
                    viewBinding.ivScanBarcode.isEnabled = false
                    viewBinding.btnConfirm.isEnabled = false
                    viewBinding.btnConfirm.setBackgroundResource(R.drawable.shape_b7b7b7_22)
                    viewBinding.btnConfirm.text = "已发车"
                }
            }
            "App/AppSource/DriverConfirmDeparture" -> {
                // On confirm, the dialog opens the address-change screen with the address from the
                // last fix; on cancel, it asks the view model to turn the order into a matching
                // order.
                if (viewModel.transportResult.isChangeAddress) {
                    // 修改地址 跳转
                    showCommonDialog(context = this,
                        message = viewModel.transportResult.tipMsg,
                        confirmStr = "修改地址",
                        cancelStr = "转撮合订单",
                        confirm = {
                            Intent(this, ChangeOrderAddressTipActivity::class.java).apply {
                                putParams("is_update_start_address" to true)
                                putParams("order_id" to orderId)
                                putParams("message_info" to viewModel.transportResult.tipMsg)
                                putParams("location_address" to viewModel.locationAddress)
                                startActivity(this)
                            }
                        }, cancel = {
                            viewModel.setMatchingOrder()
                        })
                } else {
                    // apiType is set to "start" before the location service is launched with this
                    // shipping note.
                    viewModel.myShippingNoteInfo.apiType = "start"
                    startLocationServiceByPermission(this, viewModel.myShippingNoteInfo)
                    Intent(this, TransportTrilogyActivity::class.java).apply {
                        // CLEAR_TOP with SINGLE_TOP reuses an existing TransportTrilogyActivity in
                        // the task, clearing screens above it and delivering the intent to its
                        // onNewIntent.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        putParams("order_id" to orderId)
                        startActivity(this)
                    }
                    finish()
                }
            }
        }
    }

    private fun startLocation() {
        locationPermission(onFailed = { toast(it) }) {
            // The loading view is hidden in this class only when the fix fails.
            viewModel.showLoadingView()
            // The client and its options are built once and reused; with isOnceLocation each
            // startLocation yields one callback.
            if (locationClient == null) {
                locationClient = AMapLocationClient(LDApplication.instance)
                locationOption = AMapLocationClientOption()
                locationClient?.setLocationListener(this)

                //设置定位模式为高精度
                locationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy

                //只定位一次
                locationOption?.isOnceLocation = true
                //设置定位参数
                locationClient?.setLocationOption(locationOption)
            }
            // 启动定位
            locationClient?.startLocation()
        }
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // AMap reports success as error code 0; a null location fails this comparison and goes to
        // the failure branch.
        if (aMapLocation?.errorCode == 0) {
            // 解析定位结果
            viewModel.confirmDepartureParams.run {
                id = orderId
                lat = aMapLocation.latitude.toString()
                lon = aMapLocation.longitude.toString()
                address = aMapLocation.address
                // The address is also kept on the view model for the address-change screen.
                viewModel.locationAddress = aMapLocation.address
            }
            viewModel.confirmDeparture()
        } else {
            toast("定位失败")
            viewModel.hideLoadingView()
        }
    }

    // 条形码回传结果
    private val startActivityLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only RESULT_SCAN_SUCCESS is handled; a missing data intent or barcode extra leaves the
        // waybill field unchanged.
        if (it.resultCode == RESULT_SCAN_SUCCESS) {
            it.data?.let { it2 ->
                val result = it2.getStringExtra("barcode")
                result?.apply {
                    viewBinding.etWaybillno.setText(result)
                }
            }
        }
    }
}
