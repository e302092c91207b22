/*
 * Shows a paged, pull-to-refresh list of orders and lets the user pick one to return to the
 * calling screen. The view model holds the items list, which the adapter displays directly.
 * `initData` wires the RecyclerView before the first fetch. Load-more and refresh both call
 * `getData`, with refresh first resetting paging.
 */
package com.ld.technology.driver.ui.workorder

import android.content.Intent
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarSmartRefreshViewModelActivity
import com.ld.technology.driver.databinding.ActivitySmartrefreshBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.RESULT_CODE_OK
import com.ld.technology.driver.model.OrderBean
import com.ld.technology.driver.viewholder.workorder.MyOrderItemViewBinder
import com.ld.technology.driver.viewmodel.workorder.MyOrderListViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MyOrderListActivity : BaseToolbarSmartRefreshViewModelActivity<ActivitySmartrefreshBinding>() {

    override fun onCreateViewBinding() = ActivitySmartrefreshBinding.inflate(layoutInflater)

    override fun getToolBarTitle(): String =
        "我的订单"

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout =
        viewBinding.smartRefreshLayout

    override val viewModel by viewModels<MyOrderListViewModel>()

    override fun initView() {

        super.initView()
    }

    override fun initData() {
        super.initData()
        // The adapter must be registered and bound to the items list before the first fetch, so
        // fetched orders have somewhere to appear.
        initRecyclerView()

        viewModel.getData()
    }


    private fun initRecyclerView() {
        // Picking an order hands it back to the caller and closes the list
        adapter.register(OrderBean::class.java, MyOrderItemViewBinder { _, position ->
            val item = viewModel.items[position] as OrderBean
            val intent = Intent()
            // The cast selects the `Parcelable` overload of `putExtra`. The caller reads the order
            // back under "order_info".
            intent.putExtra("order_info", item as Parcelable )
            setResult(RESULT_CODE_OK, intent)
            finish()
        })


        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        // The adapter shares the view model's list rather than a copy, so changes in the view
        // model show after a notify.
        adapter.items = viewModel.items
        // A loading entry is added before any data arrives.
        viewModel.addLoading()
        adapter.notifyDataSetChanged()
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.getData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        refreshData()
    }


    private fun refreshData() {
        // Paging restarts at page 1. Clearing the no-more-data flag lets load-more fire again
        // after an earlier last page.
        viewModel.params.page = 1
        refreshLayout.setNoMoreData(false)
        viewModel.getData()
    }
}
