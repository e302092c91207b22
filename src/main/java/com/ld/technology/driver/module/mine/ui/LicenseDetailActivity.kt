/*
 * Shows a credential detail screen: a list of field rows drawn by a multi-type adapter, a front
 * and back image pair that open previews, a contact-support button, and a status banner set by
 * updateAuditStatusUI. initData creates the photo helper and binds the list to mItems. The class
 * is open and its members are protected, so subclasses fill mItems and call updateAuditStatusUI
 * with the audit result.
 */
package com.ld.technology.driver.module.mine.ui

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivityLicenseDetailBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.module.mine.bean.LicenseFieldBean
import com.ld.technology.driver.module.mine.viewholder.LicenseFieldItemViewBinder
import com.ld.technology.driver.util.PhotoUtil

/**
 * 资料详情页面
 */
open class LicenseDetailActivity :
    BaseToolbarViewModelActivity<ActivityLicenseDetailBinding>() {

    /**
     * Null until initData runs; the image click handlers use a safe call, so a tap before then
     * does nothing.
     */
    protected var photoUtil: PhotoUtil? = null
    /**
     * Assigned only in initRecyclerView, so reading it before initData has run throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mAdapter: MultiTypeAdapter
    protected var mItems = ArrayList<LicenseFieldBean>()


    override fun onCreateViewBinding(): ActivityLicenseDetailBinding {
        return ActivityLicenseDetailBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    /**
     * An empty title leaves the toolbar with no text.
     */
    override fun getToolBarTitle(): String? {
        return ""
    }

    override fun initData() {
        photoUtil = PhotoUtil(this)
        initRecyclerView()
    }

    override fun initView() {}

    override fun onClick() {
        viewBinding.btnContactCs.setOnClickListener {
            startActivity(Intent(this, ContactCsActivity::class.java))
        }
        viewBinding.includeReuploadLayout.ivFront.setOnClickListener {
            // The front image opens the preview at index 0 and the back image at index 1.
            photoUtil?.openPreview(0)
        }
        viewBinding.includeReuploadLayout.ivBack.setOnClickListener {
            photoUtil?.openPreview(1)
        }
    }

    private fun initRecyclerView() {
        mAdapter = MultiTypeAdapter()
        mAdapter.register(LicenseFieldBean::class.java, LicenseFieldItemViewBinder())
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = mAdapter
        // The adapter is pointed at mItems, so rows appear only as mItems is filled; code that
        // changes the list afterwards still has to notify the adapter.
        mAdapter.items = mItems
    }

    /**
     * 更新认证状态
     */
    fun updateAuditStatusUI(auditStatus: Int, auditFailReason: String?) {
        // There are three cases: 1 shows the gray update tip with the re-upload link; 0 shows the
        // orange auditing text with re-upload hidden; any other value, for example 2, shows the
        // orange style with re-upload visible and auditFailReason as the text, which appears empty
        // when the reason is null.
        if (auditStatus == 1) {
            viewBinding.includeReuploadLayout.tvReupload.visibility = View.VISIBLE
            viewBinding.includeReuploadLayout.tvStatus.setText(R.string.tip_updateinfo)
            viewBinding.includeReuploadLayout.tvStatus.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black_333333
                )
            )
            viewBinding.includeReuploadLayout.tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_tip_gray,
                0,
                0,
                0
            )
        }else{
            viewBinding.includeReuploadLayout.tvStatus.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.orange_ff8400
                )
            )
            viewBinding.includeReuploadLayout.tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_tip_yellow,
                0,
                0,
                0
            )
            viewBinding.includeReuploadLayout.tvReupload.visibility =
                if (auditStatus == 0) View.GONE else View.VISIBLE
            viewBinding.includeReuploadLayout.tvStatus.text =
                if (auditStatus == 0) getString(R.string.auditing) else auditFailReason
        }


    }
}
