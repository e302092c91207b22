/*
 * Shows a paged, pull-to-refresh list of cumulative orders and opens CumulativeOrderDetailActivity
 * with the order id when a row is tapped. The search button and the bottom-sheet filter store a
 * keyword or type in the view model and then go through refreshData, which resets paging before
 * fetching. Load-more calls getList without touching page or keyword. The adapter is given
 * viewModel.items, the same list the row click handler indexes by position.
 */
package com.ld.technology.driver.ui.order

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarSmartRefreshViewModelActivity
import com.ld.technology.driver.databinding.ActivityCumulativeOrderBinding
import com.ld.technology.driver.databinding.DialogOrderFilterBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.model.CumulativeOrderBean
import com.ld.technology.driver.viewholder.order.CumulativeOrderItemViewBinder
import com.ld.technology.driver.viewmodel.order.CumulativeOrderViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 累计派单
 */
class CumulativeOrderActivity : BaseToolbarSmartRefreshViewModelActivity<ActivityCumulativeOrderBinding>() {

    override fun onCreateViewBinding(): ActivityCumulativeOrderBinding {
        return ActivityCumulativeOrderBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout {
        return viewBinding.smartRefreshLayout
    }

    override val viewModel: CumulativeOrderViewModel by viewModels()

    override fun getToolBarTitle(): String {
        return getString(R.string.cumulative_order_title)
    }

    /**
     * The RecyclerView and its adapter are set up before the first getOrderList call.
     */
    override fun initData() {
        super.initData()
        initRecyclerView()
        getOrderList()
    }

    private fun initRecyclerView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.run {
            adapter = this@CumulativeOrderActivity.adapter.apply {
                register(
                    CumulativeOrderBean::class.java,
                    CumulativeOrderItemViewBinder { view, position ->
                        when (view.id) {
                            R.id.item_cumulative_order -> {
                                val item = viewModel.items[position] as CumulativeOrderBean
                                startActivity(Intent(this@CumulativeOrderActivity, CumulativeOrderDetailActivity::class.java).apply {
                                    putParams(
                                        "order_id" to item.id
                                    )
                                })
                            }
                        }
                    }
                )
                items = viewModel.items
            }
            // addLoading runs before the first fetch, and notifyDataSetChanged redraws the list
            // after it.
            viewModel.addLoading()
            this@CumulativeOrderActivity.adapter.notifyDataSetChanged()
        }

    }

    private fun getOrderList() {
        // Re-read on the first load and on every refresh. Load-more keeps the keyword of the current
        // list. Blank text becomes null so no empty keyword is sent.
        viewModel.keyStr = viewBinding.etSearch.text.toString().ifEmpty { null }
        viewModel.getList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Leaves page and keyword as they are, unlike refreshData.
        viewModel.getList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        refreshData()
    }

    private fun refreshData() {
        // Paging restarts at 1, and the no-more-data flag is cleared so load-more works again
        // after an earlier end of list. getOrderList then re-reads the search text.
        viewModel.page = 1
        refreshLayout.setNoMoreData(false)
        getOrderList()
    }

    override fun onClick() {
        viewBinding.tvFilter.setOnClickListener {
            showFilter()
        }
        viewBinding.tvSearch.setOnClickListener {
            // Only the search button shows the loading view; pull-to-refresh and the filter go
            // straight to refreshData.
            viewModel.showLoadingView()
            refreshData()
        }
    }

    private fun showFilter() {
        // A new dialog and binding are built on every tap, and nothing keeps a reference after it
        // closes.
        val bottomSheetDialog = BottomSheetDialog(this, R.style.NoBgDialog)
        val bottomBinding = DialogOrderFilterBinding.inflate(LayoutInflater.from(this))
        bottomSheetDialog.setContentView(bottomBinding.root)
        bottomSheetDialog.show()
        bottomBinding.run {
            tvCancel.setOnClickListener {
                bottomSheetDialog.dismiss()
            }
            tvAll.setOnClickListener {
                // Passing null clears the type filter. The other three buttons pass the fixed
                // codes 3, 1 and 2 as screenType.
                filterData(null, bottomSheetDialog)
            }
            tvQk.setOnClickListener {
                filterData(3, bottomSheetDialog)
            }
            tvFk.setOnClickListener {
                filterData(1, bottomSheetDialog)
            }
            tvHs.setOnClickListener {
                filterData(2, bottomSheetDialog)
            }
        }
    }

    private fun filterData(type: Int?, bottomSheetDialog: BottomSheetDialog) {
        // The sheet closes first, then the new type is stored before refreshData, so the next
        // fetch from page 1 uses it.
        bottomSheetDialog.dismiss()
        viewModel.screenType = type
        refreshData()
    }
}
