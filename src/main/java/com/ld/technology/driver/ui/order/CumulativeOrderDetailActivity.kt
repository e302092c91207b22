/*
 * Shows one order's detail as a typed list of header, image, info, button, blank and text rows,
 * loaded by the view model for the order id passed in the intent. The adapter is bound to the view
 * model's own items list, so rows the view model adds appear once the adapter is notified. Button
 * rows either open the proof screen, whose return triggers a fresh detail load, or send an
 * agreement request for the order. When that request succeeds, the row at the stored position is
 * reported as removed.
 */
package com.ld.technology.driver.ui.order

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ld.technology.driver.R
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarSmartRefreshViewModelActivity
import com.ld.technology.driver.databinding.ActivityCumulativeOrderDetailBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.RESULT_CODE_OK
import com.ld.technology.driver.global.intentOf
import com.ld.technology.driver.model.InfoBean
import com.ld.technology.driver.model.InfoBlankBean
import com.ld.technology.driver.model.InfoButtonBean
import com.ld.technology.driver.model.InfoHeaderBean
import com.ld.technology.driver.model.InfoImageBean
import com.ld.technology.driver.model.InfoTextBean
import com.ld.technology.driver.module.mine.ui.ContactCsActivity
import com.ld.technology.driver.module.mine.viewholder.InfoTextViewBinder
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.util.PhotoUtil
import com.ld.technology.driver.viewholder.common.InfoBlankViewBinder
import com.ld.technology.driver.viewholder.common.InfoButtonViewBinder
import com.ld.technology.driver.viewholder.common.InfoHeaderViewBinder
import com.ld.technology.driver.viewholder.common.InfoImageViewBinder
import com.ld.technology.driver.viewholder.common.InfoItemViewBinder
import com.ld.technology.driver.viewmodel.order.CumulativeOrderDetailViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

class CumulativeOrderDetailActivity : BaseToolbarSmartRefreshViewModelActivity<ActivityCumulativeOrderDetailBinding>(),
    OnItemClickListener {
    /**
     * Taken from the "order_id" extra, and empty if the extra is missing or not a String. The NONE
     * lazy mode assumes it is only read on the main thread.
     */
    private val mOrderId: String by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("order_id") as? String ?: ""
    }

    override val viewModel: CumulativeOrderDetailViewModel by viewModels<CumulativeOrderDetailViewModel>()
    override fun getToolBarTitle(): String = getString(R.string.order_detail)
    override fun getSmartRefreshLayout(): SmartRefreshLayout = viewBinding.smartRefreshLayout

    /**
     * Built when the activity is constructed and reused for every image preview.
     */
    private val photoUtil = PhotoUtil(this)

    override fun onCreateViewBinding(): ActivityCumulativeOrderDetailBinding {
        return ActivityCumulativeOrderDetailBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun initView() {
        super.initView()
        // Both gestures are off, so the refresh layout only wraps the list and onLoadMore never
        // fires.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(false)
    }

    override fun initData() {
        super.initData()
        // The list must be bound before the detail request so that the loaded rows land in an
        // attached adapter.
        initRecyclerView()
        viewModel.getDetail(mOrderId)
    }

    override fun onClick() {
        viewBinding.btnContactCs.setOnClickListener {
            startActivity(Intent(this, ContactCsActivity::class.java))
        }
    }

    private fun initRecyclerView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.run {
            val adapter = this@CumulativeOrderDetailActivity.adapter
            adapter.register(InfoHeaderBean::class.java, InfoHeaderViewBinder())
            // The tapped position is read back from the view model's list and cast, so it must
            // point at an image row.
            adapter.register(InfoImageBean::class.java, InfoImageViewBinder { _, position ->
                val infoImageBean = viewModel.items[position] as InfoImageBean
                photoUtil.openPreview(list = infoImageBean.photoList)
            })
            adapter.register(InfoBean::class.java, InfoItemViewBinder())
            adapter.register(InfoButtonBean::class.java, InfoButtonViewBinder { view, position ->
                when (view.id) {
                    R.id.btn_appeal -> {
                        val infoButtonBean = viewModel.items[position] as InfoButtonBean
                        // The is_appeal flag is true only when the row's type equals the fixed
                        // label; the proof screen returns through the launcher below.
                        mStartActivityLaunch.launch(
                            intentOf<SubmitProveActivity>(
                                "order_id" to mOrderId,
                                "is_appeal" to (infoButtonBean.type == "申诉证明")
                            )
                        )
                    }
                    R.id.btn_agree -> {
                        // The position is saved first, because the success callback uses it to
                        // know which row to remove.
                        viewModel.agreePosition = position
                        viewModel.agreeAppeal(mOrderId)
                    }
                }
            })
            adapter.register(InfoBlankBean::class.java, InfoBlankViewBinder())
            adapter.register(InfoTextBean::class.java, InfoTextViewBinder())
            // The adapter shares the view model's list instead of copying it, so it must be set
            // before loading rows are added.
            adapter.items = viewModel.items
            this.adapter = adapter
            // Adds a placeholder to the shared list, and the full refresh below draws it.
            viewModel.addLoading()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Handles the same appeal and agree buttons as the registered binders, plus a tap on an image
     * item.
     */
    override fun onItemClick(view: View, position: Int) {
        when (view.id) {
            R.id.btn_appeal -> {
                val infoButtonBean = viewModel.items[position] as InfoButtonBean
                mStartActivityLaunch.launch(
                    intentOf<SubmitProveActivity>(
                        "order_id" to mOrderId,
                        "is_appeal" to (infoButtonBean.type == "申诉证明")
                    )
                )
            }
            R.id.btn_agree -> {
                viewModel.agreePosition = position
                viewModel.agreeAppeal(mOrderId)
            }
            R.id.item_info_image -> {
                val infoImageBean = viewModel.items[position] as InfoImageBean
                photoUtil.openPreview(list = infoImageBean.photoList)
            }
        }
    }

    /**
     * Left empty because load-more is disabled in initView.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    override fun successResponse(successResponse: SuccessResponse) {
        // Only the appeal-submission call needs handling; it removes the row saved in
        // agreePosition. Responses for any other call are ignored.
        when (successResponse.apiName) {
            "App/AppMy/SubmitAppeal" -> adapter.notifyItemRemoved(viewModel.agreePosition)
        }
    }

    // Reloads the detail when the launched screen returns data with result code 2000000
    private var mStartActivityLaunch: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.data != null) {
                // Both non-null data and the OK code are needed, so an OK result with no data does
                // not reload.
                if (result.resultCode == RESULT_CODE_OK) {
                    viewModel.getDetail(mOrderId)
                }
            }
        }
}
