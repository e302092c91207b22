/*
 * Base toolbar activity for list screens with pull-to-refresh and load-more through
 * SmartRefreshLayout, loading eagerly rather than lazily. The subclass supplies a non-null layout,
 * and initView stores it and registers this activity as its listener. initData collects the view
 * model's loadDataResponse flow and maps each state onto the layout and the shared adapter.
 * completeResponse ends both spinners when a request finishes.
 */
package com.ld.technology.driver.base.ui.viewmodel

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.base.viewholder.RecyclerViewCommonBinder
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.viewmodel.BaseListViewModel
import com.ld.technology.driver.viewmodel.LoadDataResponse
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 描述  : 具有上拉加载 下拉刷新功能的Activity 请注意它不是一个懒加载形式的加载
 **/
abstract class BaseToolbarSmartRefreshViewModelActivity<VB : ViewBinding> :
    BaseToolbarViewModelActivity<VB>(),
    OnRefreshLoadMoreListener,
    OnLoadMoreListener {
    val adapter = MultiTypeAdapter()
    /**
     * Set in initView; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var refreshLayout: SmartRefreshLayout

    init {
        // Registers the String binder at construction, so String items render before data loads.
        adapter.register(String::class.java, RecyclerViewCommonBinder())
    }

    protected abstract fun getSmartRefreshLayout(): SmartRefreshLayout

    override fun initView() {
        refreshLayout = getSmartRefreshLayout()
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
    }

    override fun initData() {
        loadDataResponse()
    }

    /**
     * Loads nothing itself; it only re-enables load-more, which a NoData state disables.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        //每次刷新的时候 都应该重置一下加载更多
        refreshLayout.setEnableLoadMore(true)
    }

    /**
     * Collection runs in lifecycleScope and is cancelled with the activity. The returned Job lets
     * callers cancel it early. It exits immediately when the view model is not a
     * BaseListViewModel.
     */
    open fun loadDataResponse(): Job = lifecycleScope.launch {
        if (viewModel !is BaseListViewModel) {
            return@launch
        }
        (viewModel as BaseListViewModel).loadDataResponse.collect {
            when (it) {
                is LoadDataResponse.NoData -> {
                    // An empty result disables load-more and redraws the list.
                    refreshLayout.setEnableLoadMore(false)
                    adapter.notifyDataSetChanged()
                }
                is LoadDataResponse.NoMore -> {
                    // Marks the footer as having no more data, without refreshing the adapter.
                    finishLoadMoreWithNoMoreData()
                }
                is LoadDataResponse.AddData -> {
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun completeResponse(completeResponse: CompleteResponse) {
        // Stops both refresh and load-more animations, regardless of which one triggered the
        // request.
        finishSmartRefreshLayout()
    }

    private fun finishLoadMoreWithNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData()
    }

    private fun finishSmartRefreshLayout() {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

}
