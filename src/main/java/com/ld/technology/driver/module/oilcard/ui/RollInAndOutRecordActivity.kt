/*
 * Shows a paged, pull-to-refresh list of oil card records, either roll-in or transfer-out
 * depending on mType. getData requests page mPage with a page size of 10 from the matching
 * endpoint. One shared callback then fills or extends mItems, advances mPage and ends the spinner.
 * onRefresh restarts from page 1, while onLoadMore requests the next page. Tapping a record turns
 * it into an OilCardRecordBean and opens the detail screen.
 */
package com.ld.technology.driver.module.oilcard.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.R
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.base.presenter.IPresenter
import com.ld.technology.driver.base.ui.BaseToolbarSmartRefreshActivity
import com.ld.technology.driver.base.viewholder.RecyclerViewCommonBinder
import com.ld.technology.driver.databinding.ActivitySmartrefreshBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.isEmpty
import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.module.oilcard.bean.OilCardInOutListBean
import com.ld.technology.driver.module.oilcard.bean.OilCardInOutRecordBean
import com.ld.technology.driver.module.oilcard.bean.OilCardRecordBean
import com.ld.technology.driver.module.oilcard.viewholder.RollInAndOutRecordItemViewBinder
import com.ld.technology.driver.net.LDCallback
import com.ld.technology.driver.net.LDClient
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.view.LayoutInflater
import android.view.View

class RollInAndOutRecordActivity :
    BaseToolbarSmartRefreshActivity<IPresenter, ActivitySmartrefreshBinding>(),
    OnItemClickListener {

    // Intent extra "type": 1 shows roll-in records, anything else transfer records
    private val mType: Int by lazy(LazyThreadSafetyMode.NONE) {
        (intent?.extras?.get("type") as? Int) ?: 1
    }

    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a non-empty page
     * is added, so a failed or empty request asks for the same page again.
     */
    private var mPage = 1

    // Page number of the request in flight, so the finished request ends the matching spinner.
    private var mRequestPage = 1

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivitySmartrefreshBinding {
        return ActivitySmartrefreshBinding.inflate(layoutInflater)
    }

    override fun getPresenter(): IPresenter? {
        return null
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return mViewBinding.includeToolbar
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout {
        return mViewBinding.smartRefreshLayout
    }

    override fun getToolBarTitle(): String {
        if (mType == 1) {
            // 转入记录
            return getString(R.string.roll_in_record)
        } else {
            // 转出记录
            return getString(R.string.transfer_record)
        }
    }

    override fun initData() {
        initRecyclerView()
        getData()
    }

    private fun getData() {
        mRequestPage = mPage
        // Both endpoints take the page number and a fixed page size of 10, and share one callback.
        if (mType == 1) {
            // 转入记录
            LDClient.apiService.getOilCardInRecordList(tag, mPage, 10)
                .enqueue(callBack)
        } else {
            // 转出记录
            LDClient.apiService.getOilCardOutRecordList(tag, mPage, 10)
                .enqueue(callBack)
        }
    }

    private val callBack = object : LDCallback<BaseResult<OilCardInOutListBean>>() {
        override fun onSuccess(result: BaseResult<OilCardInOutListBean>) {
            if (isFinishing) return
            // An empty first page shows the no-data state, and an empty later page stops
            // load-more. For example, if pages 1 and 2 return items, an empty page 3 ends paging.
            if (isEmpty(result.data?.list)) {
                if (mPage == 1) addNoData() else finishLoadMoreWithNoMoreData()
                return
            }
            result.data?.list?.let {
                if (mPage == 1) {
                    removeLoading()
                    if (isEmpty(it)) {
                        addNoData()
                        return
                    }
                    // Clearing only on page 1 makes a refresh replace the list, while later pages
                    // append to it.
                    mItems.clear()
                }
                mItems.addAll(it)
                mAdapter.notifyDataSetChanged()
                // For example, page 1 with 10 records leaves mPage at 2, so the next load-more
                // asks for page 2.
                mPage++
            }
        }

        override fun onFail(errorMsg: String, code: Int) {
            if (isFinishing) return
            // mPage is left unchanged on failure, so the next attempt asks for the same page.
            removeLoading()
            toast(errorMsg)
        }

        override fun onComplete() {
            if (isFinishing) return
            hideLoadingView()
            // Page 1 requests come from initData or onRefresh, so they end the refresh header;
            // later pages end the load-more footer.
            if (mRequestPage == 1) {
                mViewBinding.smartRefreshLayout.finishRefresh()
            } else {
                mViewBinding.smartRefreshLayout.finishLoadMore()
            }
        }
    }

    private fun initRecyclerView() {
        mAdapter = MultiTypeAdapter()
        mAdapter.register(
            OilCardInOutRecordBean::class.java,
            RollInAndOutRecordItemViewBinder(this, mType)
        )
        mAdapter.register(String::class.java, RecyclerViewCommonBinder())

        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.adapter = mAdapter
        mAdapter.items = mItems

        // Runs after the adapter is attached and before initData calls getData, so the loading
        // state is in place until the first response.
        addLoading()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        mPage = 1
        // Clears an earlier no-more-data mark so load-more works again after the refresh.
        mSmartRefreshLayout.setNoMoreData(false)
        getData()
    }

    override fun onItemClick(view: View, position: Int) {
        when (view.id) {
            R.id.item_oilcard_record -> {
                // The cast expects the tapped position to hold a record bean rather than a String
                // item.
                val record = mItems[position] as OilCardInOutRecordBean
                OilCardRecordDetailActivity.runActivity(
                    this,
                    OilCardRecordBean().apply {
                        type = mType
                        // Roll-in records supply the in-side fields and transfer records supply
                        // the out-side fields; type carries mType along with them.
                        oiltrade_num = if (mType == 1) record.inOrderNumber else record.outOilCardNumber
                        conpanyName = if (mType == 1) record.inOilAccount else record.outOilType
                        money = if (mType == 1) record.inAmount else record.outAmount
                        time = record.inTime
                    }
                )
            }
        }
    }
}
