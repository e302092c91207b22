/*
 * Reuses the upload-licence form from UploadDrivingLicenceActivity to edit an existing licence.
 * initView hides llCustomer and relabels btnNext as submit. initData runs the parent's setup, then
 * loads the stored licence and pre-fills both photos and the text fields. The fetched record
 * replaces the inherited mDrivingLicenseBean, and that same object is what the submit button later
 * sends to editDriverLicenseInfo. A successful submit closes the screen, and the loading view is
 * shown for the duration of the request.
 */
package com.ld.technology.driver.module.mine.ui

import android.net.Uri
import android.view.View
import coil.load
import coil.transform.RoundedCornersTransformation
import com.ld.technology.driver.R
import com.ld.technology.driver.global.getDp
import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.module.login.bean.DrivingLicenseBean
import com.ld.technology.driver.module.login.ui.UploadDrivingLicenceActivity
import com.ld.technology.driver.net.LDCallback
import com.ld.technology.driver.net.LDClient
import java.io.File

/**
 * 修改驾驶证
 */
class EditDrivingLicenceActivity : UploadDrivingLicenceActivity() {
    override fun initView() {
        super.initView()
        // Hiding llCustomer and renaming btnNext are the two visible differences from the parent's
        // upload layout.
        viewBinding.llCustomer.visibility = View.GONE
        viewBinding.btnNext.text = getString(R.string.submit)
    }

    override fun initData() {
        // The parent's initData runs first, so its setup is in place before the fetched values
        // overwrite the fields.
        super.initData()
        getData()
    }

    private fun getData() {
        LDClient.apiService.getEditDriverLicenseInfo(tag)
            .enqueue(object : LDCallback<BaseResult<DrivingLicenseBean>>() {
                override fun onSuccess(result: BaseResult<DrivingLicenseBean>) {
                    if (isFinishing) {
                        return
                    }
                    val data = result.data
                    if (data != null) {
                        // Replacing the inherited bean means the later submit sends this server
                        // record, along with whatever the form changes in it.
                        mDrivingLicenseBean = data
                        val view = viewBinding.includeUploadLayout.ivPhotoFront
                        // A null img leaves the front image view untouched, and the same holds for
                        // imgBack below.
                        data.img?.let {
                            if (it.startsWith("content://")) {
                                val uri = Uri.parse(it)
                                view.load(uri) {
                                    // The same drawable serves as both placeholder and error
                                    // image, and all four corners use the radius getDp(4); every
                                    // branch below repeats these options.
                                    placeholder(R.drawable.shape_cfcfcf_5)
                                    error(R.drawable.shape_cfcfcf_5)
                                    transformations(
                                        RoundedCornersTransformation(topLeft = getDp(4), topRight = getDp(4),
                                        bottomRight = getDp(4), bottomLeft = getDp(4))
                                    )
                                }
                            } else if (it.contains("storage/emulated")) {
                                val file = File(it)
                                view.load(file) {
                                    placeholder(R.drawable.shape_cfcfcf_5)
                                    error(R.drawable.shape_cfcfcf_5)
                                    transformations(
                                        RoundedCornersTransformation(topLeft = getDp(4), topRight = getDp(4),
                                        bottomRight = getDp(4), bottomLeft = getDp(4))
                                    )
                                }
                            } else {
                                // The fallback branch covers values that are neither content URIs
                                // nor local storage paths, such as a remote image address.
                                view.load(it) {
                                    placeholder(R.drawable.shape_cfcfcf_5)
                                    error(R.drawable.shape_cfcfcf_5)
                                    transformations(
                                        RoundedCornersTransformation(topLeft = getDp(4), topRight = getDp(4),
                                        bottomRight = getDp(4), bottomLeft = getDp(4))
                                    )
                                }
                            }
                        }
                        val backView = viewBinding.includeUploadLayout.ivPhotoBack
                        // The back photo follows exactly the same three-way source selection as
                        // the front.
                        data.imgBack?.let {
                            if (it.startsWith("content://")) {
                                val uri = Uri.parse(it)
                                backView.load(uri) {
                                    placeholder(R.drawable.shape_cfcfcf_5)
                                    error(R.drawable.shape_cfcfcf_5)
                                    transformations(
                                        RoundedCornersTransformation(topLeft = getDp(4), topRight = getDp(4),
                                        bottomRight = getDp(4), bottomLeft = getDp(4))
                                    )
                                }
                            } else if (it.contains("storage/emulated")) {
                                val file = File(it)
                                backView.load(file) {
                                    placeholder(R.drawable.shape_cfcfcf_5)
                                    error(R.drawable.shape_cfcfcf_5)
                                    transformations(
                                        RoundedCornersTransformation(topLeft = getDp(4), topRight = getDp(4),
                                        bottomRight = getDp(4), bottomLeft = getDp(4))
                                    )
                                }
                            } else {
                                backView.load(it) {
                                    placeholder(R.drawable.shape_cfcfcf_5)
                                    error(R.drawable.shape_cfcfcf_5)
                                    transformations(
                                        RoundedCornersTransformation(topLeft = getDp(4), topRight = getDp(4),
                                        bottomRight = getDp(4), bottomLeft = getDp(4))
                                    )
                                }
                            }
                        }
                        // Unlike DrivingLicenseInfoActivity, these fields show raw values with no
                        // placeholder() call, and the expiry date is joined with "-".
                        viewBinding.tvLicenceno.text = data.driverLicenseNumber
                        viewBinding.tvName.text = data.driverLicenseName
                        viewBinding.tvCanDrivingtype.text = data.driverLicenseClass
                        viewBinding.tvExpirydate.text =
                            "${data.driverLicenseValidPeriodStart}-${data.driverLicenseValidPeriodEnd}"
                    }
                }

                override fun onComplete() {}
                override fun onFail(errorMsg: String, code: Int) {
                    if (isFinishing) {
                        return
                    }
                    toast(errorMsg)
                }
            })
    }

    override fun onClick() {
        super.onClick()
        // Setting a listener here replaces any click listener the parent's onClick put on btnNext,
        // since a View holds only one.
        viewBinding.btnNext.setOnClickListener {
            // Nothing is sent unless the parent's verifyInfo passes. The loading view shown here
            // is hidden again in onComplete.
            if (verifyInfo()) {
                viewModel.showLoadingView()
                LDClient.apiService
                    .editDriverLicenseInfo(tag, mDrivingLicenseBean)
                    .enqueue(object : LDCallback<BaseResult<Any>>() {
                        override fun onSuccess(result: BaseResult<Any>) {
                            if (isFinishing) {
                                return
                            }
                            // Success simply closes the editor and does not refresh any other
                            // screen.
                            finish()
                        }

                        override fun onFail(errorMsg: String, code: Int) {
                            if (isFinishing) {
                                return
                            }
                            toast(errorMsg)
                        }

                        // If onComplete runs after onSuccess has called finish(), this guard skips
                        // hiding the loading view.
                        override fun onComplete() {
                            if (isFinishing) {
                                return
                            }
                            viewModel.hideLoadingView()
                        }
                    })
            }
        }
    }

    /**
     * Overrides the parent's title with "驾驶证信息修改" (edit driving licence information).
     */
    override fun getToolBarTitle(): String {
        return "驾驶证信息修改"
    }
}
