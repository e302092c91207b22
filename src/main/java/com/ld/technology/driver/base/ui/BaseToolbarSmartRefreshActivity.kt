/*
 * Base for toolbar screens with a pull-to-refresh, load-more list backed by a MultiTypeAdapter.
 * mItems mixes data with two marker strings, "item_loading" and "item_nodata", which the helpers
 * add and remove, each change followed by a full notifyDataSetChanged. Subclasses supply the
 * refresh layout, assign mAdapter and implement onLoadMore. The page number they pass to
 * finishSmartRefreshLayout decides whether a refresh or a load-more ends.
 */
package com.ld.technology.driver.base.ui

import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.base.presenter.IPresenter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

abstract class BaseToolbarSmartRefreshActivity<P : IPresenter, VB : ViewBinding> :
    BaseToolbarActivity<P, VB>(), OnRefreshLoadMoreListener, OnLoadMoreListener {
    /**
     *  是否加载完成
     */
    var mIsLoadFinish = false
    lateinit var mSmartRefreshLayout: SmartRefreshLayout
    /**
     * Never assigned here; a subclass must set it before any add or remove helper runs, or those
     * throw.
     */
    lateinit var mAdapter: MultiTypeAdapter
    var mItems = mutableListOf<Any>()

    /**
     * Runs from BaseActivity.onCreate, before the toolbar is set up; overrides must call super or
     * the listeners are never registered.
     */
    override fun initView() {
        mSmartRefreshLayout = getSmartRefreshLayout()
        mSmartRefreshLayout.setOnRefreshListener(this)
        mSmartRefreshLayout.setOnLoadMoreListener(this)
    }

    /**
     * 刷新数据
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Turns load-more back on after addNoData has turned it off; overrides should call super
        // to keep that.
        refreshLayout.setEnableLoadMore(true)
    }

    protected abstract fun getSmartRefreshLayout(): SmartRefreshLayout

    /**
     * 添加loading状态
     */
    fun addLoading() {
        // The contains check stops a second loading row; it goes in at index 0, above the existing
        // items.
        if (!mItems.contains("item_loading")) {
            mItems.add(0, "item_loading")
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 删除loading
     */
    fun removeLoading() {
        if (mItems.contains("item_loading")) {
            mItems.remove("item_loading")
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 添加空页面
     */
    fun addNoData() {
        if (!mItems.contains("item_nodata")) {
            // Replaces every item with the single no-data row, but only if that row is not already
            // there; load-more is disabled in both cases.
            mItems.clear()
            mItems.add(0, "item_nodata")
            mAdapter.notifyDataSetChanged()
        }
        mSmartRefreshLayout.setEnableLoadMore(false)
    }

    /**
     * 删除空页面
     */
    fun removeNoData() {
        if (mItems.contains("item_nodata")) {
            mItems.remove("item_nodata")
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 加载完成
     */
    fun finishLoadMoreWithNoMoreData() {
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
    }

    /**
     * 刷新
     */
    fun finishSmartRefreshLayout(page: Int) {
        // Page 1 ends a pull-to-refresh; any other page, e.g. 3, ends a load-more through
        // finishLoadMore.
        if (page == 1) {
            mSmartRefreshLayout.finishRefresh()
        } else {
            mSmartRefreshLayout.finishLoadMore()
        }
    }
}
