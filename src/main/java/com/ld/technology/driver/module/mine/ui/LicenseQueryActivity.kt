/*
 * Loads and shows the validity of either the driving licence or the qualification certificate,
 * chosen once from a Boolean intent extra. initData sets the icon and calls getData, which shows
 * the loading view and sends one of two API requests tagged with this activity's tag. On success
 * the first returned record fills the name, issuer, expiry and status views. On failure the error
 * is toasted and the screen closes, and onComplete hides the loading view. Each callback returns
 * early once the activity is finishing, so a late response does not touch the views.
 */
package com.ld.technology.driver.module.mine.ui

import android.view.LayoutInflater
import androidx.core.text.HtmlCompat
import com.ld.technology.driver.R
import com.ld.technology.driver.base.presenter.IPresenter
import com.ld.technology.driver.base.ui.BaseToolbarActivity
import com.ld.technology.driver.databinding.ActivityLicenseQueryBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.placeholder
import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.module.login.bean.DrivingLicenseBean
import com.ld.technology.driver.module.login.bean.QualificationLicenseBean
import com.ld.technology.driver.net.LDCallback
import com.ld.technology.driver.net.LDClient

/**
 * 驾驶证及从业资格证查询
 */
class LicenseQueryActivity : BaseToolbarActivity<IPresenter, ActivityLicenseQueryBinding>() {

    // 未传入时默认为驾驶证查询
    private val mIsDrivingQuery by lazy(LazyThreadSafetyMode.NONE) {
        // A missing extra, or one that is not a Boolean, yields true. The value is read on first
        // access and cached, so the title, the icon and the request all use the same choice.
        intent?.extras?.get("query_driving_aging") as? Boolean ?: true
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityLicenseQueryBinding {
        return ActivityLicenseQueryBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return mViewBinding.includeToolbar
    }

    /**
     * No presenter: this screen calls the API client directly.
     */
    override fun getPresenter(): IPresenter? {
        return null
    }

    override fun getToolBarTitle(): String {
        return if (mIsDrivingQuery) getString(R.string.driving_aging_query) else getString(R.string.qualification_aging_query)
    }

    override fun initView() {

    }

    override fun initData() {
        mViewBinding.ivIcon.setImageResource(if (mIsDrivingQuery) R.drawable.ic_query_driving else R.drawable.ic_query_qulification)
        getData()
    }

    private fun getData() {
        // Hidden only in the onComplete of whichever request is sent; if the activity is finishing
        // by then, the hide is skipped.
        showLoadingView()
        if (mIsDrivingQuery) {
            LDClient.apiService.queryDrivingTime(tag)
                .enqueue(object : LDCallback<BaseResult<ArrayList<DrivingLicenseBean>>>() {
                    override fun onSuccess(result: BaseResult<ArrayList<DrivingLicenseBean>>) {
                        if (isFinishing) return
                        // Only the first record is used; a null or empty list leaves all four
                        // views as laid out, and no error is shown.
                        result.data?.getOrNull(0)?.apply {
                            mViewBinding.tvName.text = placeholder(driverLicenseName)
                            mViewBinding.tvOrg.text = placeholder(driverLicenseIssuingAgency)
                            mViewBinding.tvExpireDate.text =
                                "过期时间：${placeholder(driverLicenseValidPeriodEnd)}"
                            // Built as HTML so the label and the value get separate colours; flag
                            // 0 is the legacy parsing mode.
                            mViewBinding.tvStatus.text = HtmlCompat.fromHtml(
                                "<font color=\"#666666\">当前状态：</font><font color=\"#00C036\">${
                                    placeholder(
                                        state
                                    )
                                }</font>", 0
                            )
                        }
                    }

                    override fun onFail(errorMsg: String, code: Int) {
                        if (isFinishing) return
                        toast(errorMsg)
                        // The screen closes after the toast, so a failed query never leaves an
                        // empty result page open.
                        finish()
                    }

                    override fun onComplete() {
                        if (isFinishing) return
                        hideLoadingView()
                    }
                })
        } else {
            LDClient.apiService.queryQualificationTime(tag)
                .enqueue(object :
                    LDCallback<BaseResult<ArrayList<QualificationLicenseBean>>>() {
                    override fun onSuccess(result: BaseResult<ArrayList<QualificationLicenseBean>>) {
                        if (isFinishing) return
                        result.data?.getOrNull(0)?.apply {
                            mViewBinding.tvName.text = placeholder(staffName)
                            // Unlike the driving branch, the issuer here carries a label prefix,
                            // and the status is plain text with no colours.
                            mViewBinding.tvOrg.text =
                                "发证机关：${placeholder(licenseIssueOrganName)}"
                            mViewBinding.tvExpireDate.text =
                                "过期时间：${placeholder(certificateDate)}"
                            mViewBinding.tvStatus.text = "当前状态：${placeholder(state)}"
                        }
                    }

                    override fun onFail(errorMsg: String, code: Int) {
                        if (isFinishing) return
                        toast(errorMsg)
                        finish()
                    }

                    override fun onComplete() {
                        if (isFinishing) return
                        hideLoadingView()
                    }
                })
        }
    }

}
