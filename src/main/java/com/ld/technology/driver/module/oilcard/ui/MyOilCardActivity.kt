/*
 * Shows the oil card account: the last amount received, the balance and a list of cards, all
 * loaded in one request. initData binds a MultiTypeAdapter to the shared mItems and adds a loading
 * row. getOilCardList runs on every onResume and on pull-to-refresh, replacing mItems with the
 * returned cards. Header buttons and the tapped view in a card row open transfer, record, detail
 * or station screens, passing values through putParams. Load-more is switched off, so only the
 * refresh path ends an animation.
 */
package com.ld.technology.driver.module.oilcard.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.R
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.base.presenter.IPresenter
import com.ld.technology.driver.base.ui.BaseToolbarSmartRefreshActivity
import com.ld.technology.driver.base.viewholder.RecyclerViewCommonBinder
import com.ld.technology.driver.databinding.ActivityMyOilcardBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.global.showOilCardQrcode
import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.module.oilcard.bean.OilCardInfoBean
import com.ld.technology.driver.module.oilcard.bean.OilCardListBean
import com.ld.technology.driver.module.oilcard.viewholder.OilCardItemViewBinder
import com.ld.technology.driver.net.LDCallback
import com.ld.technology.driver.net.LDClient
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MyOilCardActivity : BaseToolbarSmartRefreshActivity<IPresenter, ActivityMyOilcardBinding>(),
    OnItemClickListener {

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityMyOilcardBinding {
        return ActivityMyOilcardBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return mViewBinding.includeToolbar
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout {
        return mViewBinding.smartRefreshLayout
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.oilcard_center)
    }

    override fun getPresenter(): IPresenter? {
        return null
    }

    override fun initView() {
        super.initView()
        // The whole list arrives in one response, so paging is disabled and onLoadMore is left
        // empty.
        mViewBinding.smartRefreshLayout.setEnableLoadMore(false)
        onClick()
    }

    override fun initData() {
        initRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Fetching here, not in initData, reloads the balance and cards whenever the user comes
        // back from a screen opened by this one.
        getOilCardList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getOilCardList()
    }

    private fun initRecyclerView() {
        mAdapter = MultiTypeAdapter()
        // Card beans render with OilCardItemViewBinder, which is given this activity; String items
        // use the common binder.
        mAdapter.register(OilCardInfoBean::class.java, OilCardItemViewBinder(this))
        mAdapter.register(String::class.java, RecyclerViewCommonBinder())
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.adapter = mAdapter
        // getOilCardList later refills this same mItems list and calls notifyDataSetChanged rather
        // than assigning new items.
        mAdapter.items = mItems
        addLoading()
    }

    private fun onClick() {
        mViewBinding.llTransfer.setOnClickListener {//划转
            startActivity(Intent(this, OilCardTransferActivity::class.java))
        }
        mViewBinding.tvIntoRecord.setOnClickListener {//转入记录
            // The same record screen is opened with type 1 here and type 2 below.
            startActivity(Intent(this, RollInAndOutRecordActivity::class.java).apply { putParams("type" to 1) })
        }
        mViewBinding.tvTransferRecord.setOnClickListener {//转出记录
            startActivity(Intent(this, RollInAndOutRecordActivity::class.java).apply { putParams("type" to 2) })
        }
    }

    /**
     * position indexes mItems and is cast to OilCardInfoBean, so this expects clicks only from
     * card rows; view.id picks the action, and any other id does nothing.
     */
    override fun onItemClick(view: View, position: Int) {
        val bean = mItems[position] as OilCardInfoBean
        when (view.id) {
            R.id.rl_oilcard_info -> {
                startActivity(Intent(this, OilCardDetailActivity::class.java).apply { putParams("id" to bean.id) })
            }
            R.id.tv_transfer -> {
                startActivity(
                    Intent(
                        this, OilCardTransferActivity::class.java
                    ).apply {
                        // Unlike the header transfer button, which sends no extras, this passes
                        // the tapped card and a single_transfer flag.
                        putParams("oilcard_info" to bean)
                        putParams("single_transfer" to true)
                    }
                )
            }
            R.id.ll_qrcode -> {
                showOilCardQrcode(this)
            }
            R.id.ll_oilstation_list -> {
                startActivity(Intent(this, OilStationListActivity::class.java))
            }
        }

    }

    private fun getOilCardList() {
        LDClient.apiService.getOilCardList(tag).enqueue(object : LDCallback<BaseResult<OilCardListBean>>() {
            override fun onSuccess(result: BaseResult<OilCardListBean>) {
                // Each callback returns early while the activity is finishing, so a closing
                // screen's views are not touched.
                if (isFinishing) {
                    return
                }
                removeLoading()
                // If data, accountInfo or oilCarList is null, that part of the screen keeps what
                // it showed before.
                result.data?.run {
                    //账户信息
                    accountInfo?.let {
                        // The amount sits between grey font tags and is rendered by HtmlCompat
                        // with flags 0, the legacy mode.
                        mViewBinding.tvLastCollection.text = HtmlCompat.fromHtml(
                            "<font color=\"#666666\">上笔收款</font>" +
                                    "<font color=\"#FF8400\">${it.lastAmount}</font>" +
                                    "<font color=\"#666666\">元</font>", 0
                        )
                        mViewBinding.tvBalance.text = it.accountRemain
                    }
                    //油卡列表
                    oilCarList?.run {
                        // Clearing first makes a refresh replace the cards rather than append
                        // them.
                        mItems.clear()
                        mItems.addAll(this)
                        mAdapter.notifyDataSetChanged()
                    }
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
                // Ends the pull-to-refresh animation; with load-more disabled there is no other
                // animation to end.
                mSmartRefreshLayout.finishRefresh()
            }
        })
    }
}
