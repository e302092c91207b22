/*
 * Shows a paged list of work orders with pull-to-refresh and load-more. initData wires the
 * RecyclerView to the view model's item list and then fetches the first data. Tapping an item
 * opens its detail screen, and the add button opens the creation screen. Both screens use one
 * result launcher, and the list reloads from page one only when either screen returns result code
 * 2000000.
 */
package com.ld.technology.driver.ui.workorder

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarSmartRefreshViewModelActivity
import com.ld.technology.driver.databinding.ActivityWorkorderListBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.model.WorkOrderBean
import com.ld.technology.driver.viewholder.workorder.WorkOrderItemViewBinder
import com.ld.technology.driver.viewmodel.workorder.WorkOrderListViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

class WorkOrderListActivity : BaseToolbarSmartRefreshViewModelActivity<ActivityWorkorderListBinding>() {

    override val viewModel by viewModels<WorkOrderListViewModel>()

    override fun onCreateViewBinding(): ActivityWorkorderListBinding {
        return ActivityWorkorderListBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding = viewBinding.includeToolbar

    override fun getSmartRefreshLayout(): SmartRefreshLayout = viewBinding.smartRefreshLayout

    override fun initData() {
        super.initData()
        initRecyclerView()
        viewModel.getData()
    }

    private fun initRecyclerView() {
        // The click callback gets an adapter position and reads viewModel.items at that position,
        // so positions must index the same list the adapter shows. The item's id is passed to the
        // detail screen under the key "id".
        adapter.register(WorkOrderBean::class.java, WorkOrderItemViewBinder { _, position ->
            viewModel.items[position].let {
                it as WorkOrderBean
                mStartActivityLaunch.launch(
                    Intent(
                        this,
                        WorkOrderDetailActivity::class.java
                    ).apply { putParams("id" to it.id) })
            }
        })
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        // The adapter is given the view model's list, so the item click lookup above uses the same
        // list as the screen.
        adapter.items = viewModel.items
        viewModel.addLoading()
        adapter.notifyDataSetChanged()
    }

    override fun onClick() {
        viewBinding.apply {
            btnAdd.setOnClickListener {
                mStartActivityLaunch.launch(Intent(this@WorkOrderListActivity, WorkOrderActivity::class.java))
            }
        }
    }

    override fun getToolBarTitle() = "工单列表"

    /**
     * Load-more calls getData without resetting page, unlike refreshData below.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.getData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        refreshData()
    }

    /**
     * Resets paging to the first page and clears the no-more-data flag, so load-more works again
     * after an earlier end of list. Pull-to-refresh and a returning screen with code 2000000 both
     * use this.
     */
    private fun refreshData() {
        viewModel.page = 1
        refreshLayout.setNoMoreData(false)
        viewModel.getData()
    }

    /**
     * Registered in a property initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires. Any other result code, such as a cancelled screen
     * returning 0, leaves the list as it is.
     */
    private var mStartActivityLaunch: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when (it.resultCode) {
            200_0000 -> {
                refreshData()
            }
        }
    }


}
