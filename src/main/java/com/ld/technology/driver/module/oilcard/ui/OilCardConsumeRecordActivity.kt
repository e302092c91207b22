/*
 * Shows a paged list of oil card recharge or spend records, picked by the "type" extra and
 * filtered by the "type_id" extra. getData sends mParams to one of two endpoints, and both share
 * callBack. A page-1 response replaces mItems, later pages append, and each non-empty page
 * advances mParams.page. Pull-to-refresh resets the page to 1 and re-enables load-more, while
 * load-more requests the current page. mRequestPage tells onComplete which animation to end.
 */
package com.ld.technology.driver.module.oilcard.ui

import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.R
import com.ld.technology.driver.base.presenter.IPresenter
import com.ld.technology.driver.base.ui.BaseToolbarSmartRefreshActivity
import com.ld.technology.driver.base.viewholder.RecyclerViewCommonBinder
import com.ld.technology.driver.databinding.ActivitySmartrefreshBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.isEmpty
import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.module.oilcard.bean.OilCardRecordBean
import com.ld.technology.driver.module.oilcard.bean.OilCardRecordListBean
import com.ld.technology.driver.module.oilcard.bean.OilCardRecordParams
import com.ld.technology.driver.module.oilcard.viewholder.OilCardConsumeRecordItemViewBinder
import com.ld.technology.driver.net.LDCallback
import com.ld.technology.driver.net.LDClient
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

class OilCardConsumeRecordActivity : BaseToolbarSmartRefreshActivity<IPresenter, ActivitySmartrefreshBinding>() {
    /**
     * A missing or non-Int "type" extra falls back to 1, so any value other than 2 shows recharge
     * records.
     */
    private val mType: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("type")
            .let {
                if (it is Int)
                    it
                else 1
            }
    }//1-充值记录  2-消费记录
    /**
     * A missing or non-String "type_id" extra becomes an empty string.
     */
    private val mTypeId: String by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("type_id")
            .let {
                if (it is String)
                    it
                else ""
            }
    }

    private val mParams: OilCardRecordParams = OilCardRecordParams()

    /**
     * onSuccess may increment mParams.page, so onComplete checks this copy of the page that was
     * actually requested.
     */
    private var mRequestPage: Int = 1

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivitySmartrefreshBinding {
        return ActivitySmartrefreshBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return mViewBinding.includeToolbar
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout {
        return mViewBinding.smartRefreshLayout
    }

    override fun getToolBarTitle(): String {
        return if (mType == 2)
            getString(R.string.consume_record)
        else
            getString(R.string.recharge_record)
    }

    override fun getPresenter(): IPresenter? {
        return null
    }

    override fun initData() {
        initRecyclerView()
        getData()
    }

    private fun getData() {
        // The filter is copied into mParams before every request, including refresh and load-more.
        mParams.typeID = mTypeId
        mRequestPage = mParams.page
        if (mType == 2)
            LDClient.apiService.getOilCardSpendRecord(tag, mParams).enqueue(callBack)
        else
            LDClient.apiService.getOilCardRechargeRecord(tag, mParams).enqueue(callBack)
    }

    private val callBack = object : LDCallback<BaseResult<OilCardRecordListBean>>() {
        override fun onSuccess(result: BaseResult<OilCardRecordListBean>) {
            if (isFinishing) {
                return
            }
            // An empty page 1 shows the no-data view; an empty later page ends load-more with no
            // more data and leaves the page number as it was, e.g. an empty page 3 keeps page at
            // 3.
            if (isEmpty(result.data?.list)) {
                if (mParams.page == 1) {
                    addNoData()
                } else {
                    finishLoadMoreWithNoMoreData()
                }
                return
            }
            result.data?.run {
                val list = this.list
                // Page 1 removes the loading row and clears old items, so a refresh replaces the
                // list.
                if (mParams.page == 1) {
                    removeLoading()
                    if (isEmpty(list)) {
                        addNoData()
                        return
                    }
                    mItems.clear()
                }
                mItems.addAll(list!!)
                mAdapter.notifyDataSetChanged()
                // After page 1 succeeds the page becomes 2, so the next onLoadMore asks for page
                // 2.
                mParams.page++
            }
        }

        override fun onFail(errorMsg: String, code: Int) {
            if (isFinishing) {
                return
            }
            removeLoading()
            toast(errorMsg)
        }

        override fun onComplete() {
            if (isFinishing) {
                return
            }
            hideLoadingView()
            // Example: a refresh sends page 1 and ends the refresh animation, while a load-more
            // that sent page 2 ends the load-more animation.
            if (mRequestPage == 1) {
                mViewBinding.smartRefreshLayout.finishRefresh()
            } else {
                mViewBinding.smartRefreshLayout.finishLoadMore()
            }
        }
    }

    private fun initRecyclerView() {
        mAdapter = MultiTypeAdapter()
        mAdapter.register(OilCardRecordBean::class.java, OilCardConsumeRecordItemViewBinder())
        mAdapter.register(String::class.java, RecyclerViewCommonBinder())
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.adapter = mAdapter
        mAdapter.items = mItems
        addLoading()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        mParams.page = 1
        // Clears a no-more-data state set by an earlier empty page, so load-more works again after
        // the refresh.
        mSmartRefreshLayout.setNoMoreData(false)
        getData()
    }

}
