/*
 * Shows a camera preview that decodes barcodes and hands a decoded value back to the calling
 * screen. initUI finds the viewfinder and flashlight views, and initCameraScan sets beep,
 * vibration, low-light auto torch and preview resolution on the shared cameraScan. When a result
 * arrives, analysis stops, the value goes into the "barcode" extra with RESULT_SCAN_SUCCESS, and
 * the screen closes with a fade-out.
 */
package com.ld.technology.driver.ui.order

import android.content.Intent
import android.view.View
import com.google.mlkit.vision.barcode.Barcode
import com.king.mlkit.vision.barcode.BarcodeCameraScanActivity
import com.king.mlkit.vision.barcode.ViewfinderView
import com.king.mlkit.vision.camera.AnalyzeResult
import com.king.mlkit.vision.camera.config.ResolutionCameraConfig
import com.ld.technology.driver.R
import com.ld.technology.driver.global.RESULT_SCAN_SUCCESS

class BarcodeScanningActivity : BarcodeCameraScanActivity() {
    private var ivFlashlight: View? = null
    private var viewfinderView: ViewfinderView? = null

    override fun initUI() {
        val viewfinderViewId = getViewfinderViewId()
        // Both NO_ID and 0 count as no view, so the field stays null and findViewById is not
        // called.
        if (viewfinderViewId != View.NO_ID && viewfinderViewId != 0) {
            viewfinderView = findViewById(viewfinderViewId)
        }
        val ivFlashlight = getFlashlightId()
        if (ivFlashlight != View.NO_ID && ivFlashlight != 0) {
            this.ivFlashlight = findViewById(ivFlashlight)
            this.ivFlashlight?.setOnClickListener { onClickFlashlight() }
        }
        // The views are looked up before the base setup, so ivFlashlight is already assigned when
        // initCameraScan passes it to bindFlashlightView.
        super.initUI()
    }

    override fun initCameraScan() {
        super.initCameraScan()
        // 根据需要设置CameraScan相关配置
        cameraScan
            .setPlayBeep(true)//是否播放扫描成功的提示音
            .setVibrate(true)//是否震动
            .setDarkLightLux(100f)//设置环境过暗时自动打开闪光灯的阈值
            .bindFlashlightView(ivFlashlight)//绑定手电筒开关，内部会根据光线传感器信息自动切换
            .setCameraConfig(ResolutionCameraConfig(this))//设置CameraConfig,以此修改预览分辨率
    }

    override fun onScanResultCallback(result: AnalyzeResult<List<Barcode>>) {
        // 停止分析
        cameraScan.setAnalyzeImage(false)
        try {
            for (barcode in result.result) {
                barcode.displayValue
                val intent = Intent()
                intent.putExtra("barcode", barcode.displayValue)
                setResult(RESULT_SCAN_SUCCESS, intent)
                finish()
            }

        } catch (e: Exception) {
            // No setResult is made on this path, so the caller gets the default cancelled result.
            finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.ml_qrcode_camera_scan

    private fun getFlashlightId(): Int {
        return R.id.ivFlashlight
    }

    private fun getViewfinderViewId(): Int {
        return R.id.viewfinderView
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish(): the screen underneath gets no enter animation, and this
        // one fades out.
        overridePendingTransition(0, R.anim.fade_out)
    }

    /**
     * 点击手电筒按钮的回调
     * 更新其状态
     */
    private fun onClickFlashlight() {
        toggleTorchState()
    }

    /**
     * 切换手电筒状态
     */
    private fun toggleTorchState() {
        if (cameraScan != null) {
            val isTorchOn: Boolean = cameraScan.isTorchEnabled
            // 切换手电筒状态
            cameraScan.enableTorch(!isTorchOn)
            // The button's selected state follows the new torch state, so a selector drawable can
            // show on or off.
            ivFlashlight?.isSelected = !isTorchOn
        }
    }
}
