/*
 * Lists the driver's rejected documents and opens the matching edit screen when a row is tapped.
 * There is no presenter: getRejectList calls LDClient directly on every onResume and writes the
 * results into mItems, which feeds the MultiTypeAdapter. Pull-to-refresh and load-more are both
 * turned off, so the list reloads only when the screen comes back to the front, for example after
 * an edit screen closes. Loading and no-data states are handled through addLoading, removeLoading
 * and addNoData around the request.
 */
package com.ld.technology.driver.module.mine.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.R
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.base.presenter.IPresenter
import com.ld.technology.driver.base.ui.BaseToolbarSmartRefreshActivity
import com.ld.technology.driver.base.viewholder.RecyclerViewCommonBinder
import com.ld.technology.driver.databinding.ActivityRejectListBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.module.mine.bean.CardRejectBean
import com.ld.technology.driver.module.mine.viewholder.CardRejectItemViewBinder
import com.ld.technology.driver.net.LDCallback
import com.ld.technology.driver.net.LDClient
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MyCardRejectActivity : BaseToolbarSmartRefreshActivity<IPresenter, ActivityRejectListBinding>(), OnItemClickListener {

    override fun onCreateViewBinding(layoutInflater: LayoutInflater) = ActivityRejectListBinding.inflate(layoutInflater)

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding = mViewBinding.includeToolbar

    override fun getToolBarTitle(): String = getString(R.string.reject_detail)

    override fun getSmartRefreshLayout(): SmartRefreshLayout = mViewBinding.smartRefreshLayout

    override fun initView() {
        super.initView()
        // Both gestures are disabled, so the list reloads only through onResume.
        mSmartRefreshLayout.setEnableLoadMore(false)
        mSmartRefreshLayout.setEnableRefresh(false)
        onClick()
    }

    override fun onResume() {
        super.onResume()
        getRejectList()
    }

    /**
     * No presenter; the network call is made directly in getRejectList.
     */
    override fun getPresenter(): IPresenter? {
        return null
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {}

    override fun initData() {
        initRecyclerView()
    }

    fun initRecyclerView() {
        mAdapter = MultiTypeAdapter()
        // The binder gets this activity as its OnItemClickListener, so row taps arrive at
        // onItemClick. String items are drawn by RecyclerViewCommonBinder instead.
        mAdapter.register(CardRejectBean::class.java, CardRejectItemViewBinder(this))
        mAdapter.register(String::class.java, RecyclerViewCommonBinder())
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.adapter = mAdapter
        mAdapter.items = mItems
        addLoading()
    }

    fun onClick() {

    }

    private fun getRejectList() {
        LDClient.apiService.getRejectCardList(tag)
          .enqueue(object : LDCallback<BaseResult<ArrayList<CardRejectBean>>>() {
              override fun onSuccess(result: BaseResult<ArrayList<CardRejectBean>>) {
                  // Skips the UI update when the response arrives after the activity has begun
                  // finishing. Each callback below repeats this check.
                  if (this@MyCardRejectActivity.isFinishing) {
                      return
                  }
                  // A null list and an empty list both lead to addNoData, and mItems is not
                  // cleared on this path.
                  if (result.data.isNullOrEmpty()) {
                      addNoData()
                  } else {
                      result.data?.let { data ->
                          mItems.clear()
                          mItems.addAll(data)
                          mAdapter.notifyDataSetChanged()
                      }
                  }
              }

              override fun onFail(errorMsg: String, code: Int) {
                  if (this@MyCardRejectActivity.isFinishing) {
                      return
                  }
                  toast(errorMsg)
              }

              override fun onComplete() {
                  if (this@MyCardRejectActivity.isFinishing) {
                      return
                  }
                  removeLoading()
              }
          })
    }

    override fun onItemClick(view: View, position: Int) {
        (mItems[position] as CardRejectBean).apply {
            // typeID picks the edit screen; any value not listed below does nothing.
            when (this.typeID) {
                "1" -> {
                    startActivity(Intent(this@MyCardRejectActivity, EditIdCardActivity::class.java))
                }
                "2" -> {
                    startActivity(Intent(this@MyCardRejectActivity, EditDrivingLicenceActivity::class.java))
                }
                "3", "4" -> {
                    val intent = Intent(this@MyCardRejectActivity, EditCarActivity::class.java)
                    // Only types "3" and "4" pass extras to EditCarActivity, so it knows which
                    // record and which kind to edit. For example, typeID "4" sends id=tableID and
                    // type="4".
                    arrayOf(
                      "id" to tableID,
                      "type" to typeID,
                    ).forEach { intent.putParams(it) }
                    startActivity(intent)
                }
                "5" -> {
                    startActivity(Intent(this@MyCardRejectActivity, EditQualificationLicenceActivity::class.java))
                }
            }
        }

    }
}
