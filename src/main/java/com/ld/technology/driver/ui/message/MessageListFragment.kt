/*
 * Shows one tab of a paged message list inside a pull-to-refresh layout and opens a different
 * screen depending on which message is tapped. The tab index from the fragment arguments is
 * written into the view model's list query before the first fetch. Pull-to-refresh and a
 * "push_arrived" event both reset the query to page 1 and fetch again, while load-more fetches
 * with the current query. The adapter is given viewModel.items, and the tap handler reads the
 * tapped message from that same list by position. A handled tap reports an unchecked message to
 * the view model, then marks it checked locally and redraws its row.
 */
package com.ld.technology.driver.ui.message

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.CommonWebViewActivity
import com.ld.technology.driver.base.ui.viewmodel.BaseSmartRefreshViewModelFragment
import com.ld.technology.driver.databinding.FragmentSmartrefreshBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.model.MessageBean
import com.ld.technology.driver.model.MessageDateBean
import com.ld.technology.driver.ui.order.AgreeChangeDriverCarActivity
import com.ld.technology.driver.ui.order.ChangeDriverOrCarTipActivity
import com.ld.technology.driver.ui.order.ConfirmDepartActivity
import com.ld.technology.driver.ui.order.TransportTrilogyActivity
import com.ld.technology.driver.viewholder.message.MessageDateItemViewBinder
import com.ld.technology.driver.viewholder.message.MessageItemViewBinder
import com.ld.technology.driver.viewmodel.message.MessageListViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MessageListFragment : BaseSmartRefreshViewModelFragment<FragmentSmartrefreshBinding>() {
    /**
     * Reads the "tab_index" argument the first time it is used; missing arguments or a value that
     * is not an Int give 0.
     */
    private val mIndex: Int by lazy(LazyThreadSafetyMode.NONE) {
        (arguments?.get("tab_index") as? Int) ?: 0
    }
    /**
     * viewModels() ties the view model to this fragment, so each tab instance has its own query
     * and items.
     */
    override val viewModel: MessageListViewModel by viewModels()

    override fun getSmartRefreshLayout(): SmartRefreshLayout
        = viewBinding.smartRefreshLayout

    /**
     * The recycler view and its adapter are set up before the query is filled in and getList runs,
     * so the list is ready when results arrive.
     */
    override fun initData() {
        super.initData()
        initRecyclerView()
        // The tab index becomes the list filter: a fragment created with tab_index 1 queries with
        // typeID_custom = 1.
        viewModel.mMessageListParams.list_where.typeID_custom = mIndex
        viewModel.getList()
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentSmartrefreshBinding {
        return FragmentSmartrefreshBinding.inflate(inflater, parent, false)
    }

    /**
     * Any other event key is ignored.
     */
    override fun onEvent(eventItem: EventItem) {
        if (eventItem.key == "push_arrived") {
            refreshData()
        }
    }

    /**
     * Registers one binder per item class, so each row is drawn by the binder for its class:
     * MessageBean rows are clickable and MessageDateBean rows are not.
     */
    private fun initRecyclerView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.run {
            adapter = this@MessageListFragment.adapter.apply {
                register(
                    MessageBean::class.java,
                    MessageItemViewBinder() { view, position ->
                        lifecycleActivity?.let { activity ->
                            val messageBean = viewModel.items[position] as MessageBean
                            // Clicks from any other view in the row are ignored completely and
                            // leave the message state unchanged.
                            if (view.id == R.id.item_message) {
                                // If pars or jump is null, nothing opens and no state update is
                                // sent, but the row is still marked checked locally below.
                                messageBean.pars?.jump?.let { jump ->
                                    // Type 0 messages have no target page and stay unread
                                    if (jump.type == 0) {
                                        // Returning from the whole lambda also skips the local
                                        // checkedStatus change and the row redraw.
                                        return@MessageItemViewBinder
                                    }
                                    // Only unchecked messages (status 0) cause the update request,
                                    // so tapping an already read message sends nothing.
                                    if (messageBean.checkedStatus == 0) {
                                        viewModel.updateMessageState(messageBean.id)
                                    }
                                    when (jump.type) {
                                        1 -> {
                                            activity.startActivity(
                                                Intent(activity, CommonWebViewActivity::class.java).apply {
                                                    putParams("h5_url" to jump.url)
                                                }
                                            )
                                        }
                                        // If jump.pars is null, no screen opens, but the message
                                        // has still been reported and is still marked locally.
                                        3, 7, 9, 27 -> {
                                            jump.pars?.let { orderDetailBean ->
                                                activity.startActivity(
                                                    Intent(activity, TransportTrilogyActivity::class.java).apply {
                                                        putParams("order_id" to orderDetailBean.id)
                                                    }
                                                )
                                            }
                                        }
                                        8 -> {
                                            jump.pars?.let { orderDetailBean ->
                                                activity.startActivity(
                                                    Intent(activity, ConfirmDepartActivity::class.java).apply {
                                                        putParams("order_id" to orderDetailBean.id)
                                                    }
                                                )
                                            }
                                        }
                                        // Only the string "0" opens the screen. Any other isAgree
                                        // value, or null, opens nothing, yet the message is still
                                        // marked checked.
                                        25 -> {
                                            jump.pars?.let { orderDetailBean ->
                                                if (orderDetailBean.isAgree == "0") {
                                                    activity.startActivity(
                                                        Intent(activity, TransportTrilogyActivity::class.java).apply {
                                                            // With CLEAR_TOP and SINGLE_TOP, an instance already
                                                            // in the task has the activities above it cleared
                                                            // and receives this intent instead of a new copy
                                                            // being stacked.
                                                            addFlags(
                                                                Intent.FLAG_ACTIVITY_CLEAR_TOP.or(
                                                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                                                                )
                                                            )
                                                            putParams("order_id" to orderDetailBean.id)
                                                        }
                                                    )
                                                }
                                            }
                                        }
                                        24 -> {
                                            jump.pars?.let { orderDetailBean ->
                                                activity.startActivity(
                                                    Intent(activity, AgreeChangeDriverCarActivity::class.java).apply {
                                                        addFlags(
                                                            Intent.FLAG_ACTIVITY_CLEAR_TOP.or(
                                                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                                                            )
                                                        )
                                                        // This screen takes the keys "id" and "type_id"
                                                        // rather than the "order_id" key the order screens
                                                        // use.
                                                        putParams("id" to orderDetailBean.id)
                                                        putParams("type_id" to orderDetailBean.typeID)
                                                    }
                                                )
                                            }
                                        }
                                        26 -> {
                                            jump.pars?.let { orderDetailBean ->
                                                activity.startActivity(
                                                    Intent(activity, ChangeDriverOrCarTipActivity::class.java).apply {
                                                        addFlags(
                                                            Intent.FLAG_ACTIVITY_CLEAR_TOP.or(
                                                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                                                            )
                                                        )
                                                        putParams("order_id" to orderDetailBean.id)
                                                    }
                                                )
                                            }
                                        }
                                        4 -> {
                                            // Type 4 passes the id from jump.pars under the key
                                            // "id".
                                            jump.pars?.let { h5InfoBean ->
                                                activity.startActivity(
                                                    Intent(activity, BindCompanyMessageActivity::class.java).apply {
                                                        putParams("id" to h5InfoBean.id)
                                                    }
                                                )
                                            }
                                        }
                                        else -> {}
                                    }
                                }
                                // This runs for every handled tap except type 0, including unknown
                                // types that reach the else branch. notifyItemChanged redraws only
                                // this row.
                                messageBean.checkedStatus = 1
                                this@MessageListFragment.adapter.notifyItemChanged(position)
                            }
                        }
                    })

                // Date header rows get a binder with no click callback.
                register(MessageDateBean::class.java, MessageDateItemViewBinder())

                // The click handler looks up rows in viewModel.items by adapter position, which
                // relies on the adapter showing this list in the same order.
                items = viewModel.items
            }
        }
        viewModel.addLoading()
        // notifyDataSetChanged gives no range, so every row is rebound after the setup above.
        adapter.notifyDataSetChanged()
    }


    /**
     * The page number is not changed here, so getList uses whatever mMessageListParams.page holds
     * at that moment.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.getList()
    }

    /**
     * The base handling runs first, then the same reset as a push event.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        refreshData()
    }

    /**
     * Setting page back to 1 and clearing the no-more-data flag lets load-more work again after an
     * earlier last page. If refreshLayout is null, only the fetch runs.
     */
    private fun refreshData() {
        viewModel.mMessageListParams.page = 1
        refreshLayout?.setNoMoreData(false)
        viewModel.getList()
    }
}
