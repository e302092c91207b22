/*
 * Lets the user search for a replacement driver on an order and handles the result. A tap on
 * btnSearch copies the order id, a fixed typeID of "1", and the entered name and ID card number
 * into the ChangeDriverViewModel, then starts the search. successResponse shows the message and
 * closes the screen. An error from the ChangeDriverListApp call that carries data opens a dialog
 * with a QR code image and a copy button.
 */
package com.ld.technology.driver.ui.order

import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import coil.load
import coil.transform.RoundedCornersTransformation
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivityChangeDriverBinding
import com.ld.technology.driver.databinding.DialogDownloadAppBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.getDp
import com.ld.technology.driver.model.ChangeDriverInfoBean
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.viewmodel.order.ChangeDriverViewModel
import java.io.File
import kotlin.LazyThreadSafetyMode

/**
 * 更换司机
 */
class ChangeDriverActivity : BaseToolbarViewModelActivity<ActivityChangeDriverBinding>() {

    override val viewModel: ChangeDriverViewModel by viewModels()

    /**
     * Becomes an empty string when the "order_id" extra is missing or not a String; the search
     * still sends it.
     */
    private val orderId by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("order_id").let {
            it as? String ?: ""
        }
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding = viewBinding.includeToolbar

    override fun onCreateViewBinding(): ActivityChangeDriverBinding =
        ActivityChangeDriverBinding.inflate(layoutInflater)

    override fun initView() {}

    override fun onClick() {
        viewBinding.btnSearch.setOnClickListener {
            searchDriver()
        }
    }

    private fun searchDriver() {
        viewModel.params.orderID = orderId
        viewModel.params.typeID = "1"
        viewModel.driverName = viewBinding.etName.text.toString()
        viewModel.idCard = viewBinding.etIdcard.text.toString()
        viewModel.searchDriver()
    }


    override fun initData() {}

    override fun getToolBarTitle(): String =
        getString(R.string.change_driver)

    override fun errorResponse(errorResponse: ErrorResponse) {
        // Only errors from this API get special handling; errors from any other call just show
        // their message.
        if (errorResponse.apiName ==
            "app/appDriver/ChangeDriverListApp"
        ) {
            viewModel.hideLoadingView()
            if (errorResponse.data != null) {
                // When present, data must be a ChangeDriverInfoBean, since the cast throws
                // otherwise. It is kept on the view model because the dialog's image and copy
                // button read it from there.
                viewModel.changeDriverInfoBean = errorResponse.data as ChangeDriverInfoBean
                showDownloadAppDialog(errorResponse.errorMsg)
            } else {
                toast(errorResponse.errorMsg)
            }
            return
        }
        toast(errorResponse.errorMsg)
    }

    override fun successResponse(successResponse: SuccessResponse) {
        toast(successResponse.msg)
        finish()
    }

    private fun showDownloadAppDialog(title: String?) {
        val builder = AlertDialog.Builder(this, R.style.NoBgDialog)
        val mBinding = DialogDownloadAppBinding.inflate(LayoutInflater.from(this))
        mBinding.tvTitle.text = title
        val ivQrcode = mBinding.ivQrcode
        val urlQrCode = viewModel.changeDriverInfoBean.urlQrCode
        if (urlQrCode != null) {
            if (urlQrCode.startsWith("content://")) {
                val uri = Uri.parse(urlQrCode)
                ivQrcode.load(uri) {
                    placeholder(R.drawable.shape_cfcfcf_5)
                    error(R.drawable.shape_cfcfcf_5)
                    transformations(RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4)))
                }
            } else if (urlQrCode.contains("storage/emulated")) {
                val file = File(urlQrCode)
                ivQrcode.load(file) {
                    placeholder(R.drawable.shape_cfcfcf_5)
                    error(R.drawable.shape_cfcfcf_5)
                    transformations(RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4)))
                }
            } else {
                ivQrcode.load(urlQrCode) {
                    placeholder(R.drawable.shape_cfcfcf_5)
                    error(R.drawable.shape_cfcfcf_5)
                    transformations(RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4)))
                }
            }
        }

        builder.setView(mBinding.root)
        val mDialog = builder.create()
        mDialog.show()
        // These listeners are attached after show(). Close dismisses the dialog; copy puts
        // changeDriverInfoBean.android on the clipboard with an empty label.
        mBinding.ivClose.setOnClickListener {
            mDialog.dismiss()
        }
        mBinding.btnCopy.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText("", viewModel.changeDriverInfoBean.android)
            clipboard.setPrimaryClip(mClipData)
            toast("复制成功")
        }
    }
}
