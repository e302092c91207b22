/*
 * Shows one tab of a paged order list inside a pull-to-refresh layout and sends each tap on a row
 * to a screen chosen by the tapped view and the order's state. The tab number comes from the
 * fragment arguments and goes into the view model's query before the first load. The adapter takes
 * its items from the view model, and a click position is looked up in that same list.
 * Pull-to-refresh and two order events reset the page to 1 before reloading, while load-more
 * reloads with the current parameters.
 */
package com.ld.technology.driver.ui.order

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseSmartRefreshViewModelFragment
import com.ld.technology.driver.databinding.FragmentSmartrefreshBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.global.showDispatchDialog
import com.ld.technology.driver.model.OrderBean
import com.ld.technology.driver.ui.workorder.WorkOrderActivity
import com.ld.technology.driver.viewholder.order.OrderItemViewBinder
import com.ld.technology.driver.viewmodel.order.OrderListViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * @Purpose 货源列表
 */
class OrderListFragment :
    BaseSmartRefreshViewModelFragment<FragmentSmartrefreshBinding>() {

    /**
     * Read once on first use; a missing "tab_index" argument or a non-Int value falls back to tab
     * 0.
     */
    private val index by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get("tab_index") as? Int ?: 0
    }

    override val viewModel by viewModels<OrderListViewModel>()

    override fun getSmartRefreshLayout(): SmartRefreshLayout =
        viewBinding.smartRefreshLayout

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentSmartrefreshBinding {
        return FragmentSmartrefreshBinding.inflate(inflater, parent, false)
    }

    override fun initData() {
        super.initData()
        initRecyclerView()
        // Must be set before getOrderList so that the very first request already targets this tab.
        viewModel.params.list_where.index = index
        viewModel.getOrderList()
    }

    override fun onEvent(eventItem: EventItem) {
        // Only these two event keys cause a reload; every other event is ignored.
        if (eventItem.key == "order_offer_success" || eventItem.key == "order_transport_complete")
            refreshData()
    }

    private fun initRecyclerView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.adapter = adapter.apply {
            register(OrderBean::class.java, OrderItemViewBinder { v, position ->
                lifecycleActivity?.run {
                    // The position indexes the same viewModel.items given to the adapter below,
                    // and the cast assumes the clicked row holds an OrderBean.
                    val bean = viewModel.items[position] as OrderBean
                    when (v.id) {
                        R.id.btn_dispatch -> {
                            showDispatchDialog(this, bean.dispatchMobilePhone)
                        }
                        R.id.btn_work_order -> {
                            startActivity(Intent(this, WorkOrderActivity::class.java).apply {
                                putParams("order_info" to bean)
                            })
                        }
                        R.id.item_order -> {
                            // Carrier orders open settlement or detail; others open the offer screen
                            if (bean.isOrderCarrierDriver) {
                                // For carrier orders, a finished transport opens the wait-settle
                                // detail, otherwise the plain detail; each of the three targets
                                // receives only the order id.
                                if (bean.transportSuccess) {
                                    startActivity(
                                        Intent(
                                            this,
                                            OrderWaitSettleDetailActivity::class.java
                                        ).apply {
                                            putParams("order_id" to bean.id)
                                        })
                                } else {
                                    startActivity(Intent(this, OrderDetailActivity::class.java).apply {
                                        putParams("order_id" to bean.id)
                                    })
                                }
                            } else {
                                startActivity(Intent(this, AlreadyOfferActivity::class.java).apply {
                                    putParams("order_id" to bean.id)
                                })
                            }
                        }
                        R.id.tv_show_map -> {
                            startActivity(
                                Intent(this, ShowNaviMapActivity::class.java).apply {
                                    // Each address is the line site joined straight onto the
                                    // address with no separator between them; the keys are used as
                                    // they stand.
                                    putParams(
                                        "tart_address" to (bean.startCarLineSite + bean.startAddress),
                                        "end_address" to (bean.endCarLineSite + bean.endAddress)
                                    )
                                })
                        }
                    }
                }
            })
            items = viewModel.items
        }
        // Runs after the adapter is given its items, so the full notify that follows redraws the
        // list with whatever addLoading has put into it.
        viewModel.addLoading()
        adapter.notifyDataSetChanged()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Nothing here changes the page number, so any move to the next page must happen inside
        // getOrderList.
        viewModel.getOrderList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The base handling runs first, and then the list is reloaded from page 1.
        super.onRefresh(refreshLayout)
        refreshData()
    }

    private fun refreshData() {
        // Starts again from page 1 and clears the no-more-data flag so load-more works again after
        // a previous end of list; if refreshLayout is null, that flag is left unchanged.
        viewModel.params.page = 1
        refreshLayout?.setNoMoreData(false)
        viewModel.getOrderList()
    }

}
