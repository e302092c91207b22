/*
 * Shows a pull-to-refresh, load-more list of records for one page type, read from the launching
 * intent's "page_type" extra and falling back to a default label. The page type sets the toolbar
 * title and the add button text, and it is passed to the item binder, the view model and every
 * launched screen. initData hands the view model's items to the adapter, sets the page type and an
 * empty filter, then makes the first request. Searching, pulling and loading more all go through
 * viewModel.getData or searchData. The add screen and the detail screen share one result launcher,
 * so a RESULT_CODE_OK return reloads from page one.
 */
package com.ld.technology.driver.ui.service

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ld.technology.driver.R
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarSmartRefreshViewModelActivity
import com.ld.technology.driver.databinding.ActivitySearchListBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.RESULT_CODE_OK
import com.ld.technology.driver.global.optionChoose
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.model.MaintenanceBean
import com.ld.technology.driver.model.MaintenanceListWhere
import com.ld.technology.driver.viewholder.service.MaintenanceItemViewBinder
import com.ld.technology.driver.viewmodel.service.MaintenanceListViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 按页面类型（默认保养）展示的管理列表
 */
class MaintenanceListActivity : BaseToolbarSmartRefreshViewModelActivity<ActivitySearchListBinding>(),
    OnItemClickListener {

    /**
     * The safe cast means a missing extra or a non-String value both fall back to the default
     * label. NONE is used because the value is only read from UI callbacks.
     */
    private val pageType by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("page_type") as? String ?: "保养"
    }

    override val viewModel: MaintenanceListViewModel by viewModels()

    override fun onCreateViewBinding(): ActivitySearchListBinding {
        return ActivitySearchListBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout {
        return viewBinding.smartRefreshLayout
    }

    override fun getToolBarTitle(): String {
        return "${pageType}管理"
    }

    // 针对Activity结果进行注册，传入回调实现
    private var mStartActivityLaunch: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == RESULT_CODE_OK) {//返回刷新结果码时刷新列表
                refreshData()
            }
        }

    override fun initView() {
        super.initView()
        viewBinding.btnAdd.text = "申请$pageType"
        // This needs searchData to have at least one entry; its first text is the initial search
        // mode.
        viewBinding.tvChoose.text = viewModel.searchData[0].text
    }

    override fun initData() {
        super.initData()
        //初始化RecyclerView
        initRecyclerView()
        // The page type and the empty filter must be set before getData, or the first request
        // would go out without them.
        viewModel.pageType = pageType
        viewModel.params.list_where = MaintenanceListWhere("")
        viewModel.getData()
    }

    private fun initRecyclerView() {
        // The binder gets this activity as its click listener, so item taps arrive in onItemClick.
        adapter.register(MaintenanceBean::class.java, MaintenanceItemViewBinder(pageType, this))
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        adapter.items = viewModel.items
        // The loading placeholder is added after the items are attached, so it appears on the
        // first notify.
        viewModel.addLoading()
        adapter.notifyDataSetChanged()
    }

    override fun onClick() {
        viewBinding.rlChoose.setOnClickListener {
            optionChoose(this, "选择查询方式", viewModel.searchData) {
                // Only the label changes here; the search button reads the mode back from this
                // label text.
                viewBinding.tvChoose.text = it.text
            }
        }
        viewBinding.tvSearch.setOnClickListener {
            // Clearing the no-more-data state and re-enabling load more lets paging resume for a
            // new query after an earlier query reached its end.
            refreshLayout.setNoMoreData(false)
            refreshLayout.setEnableLoadMore(true)
            viewModel.searchData(
                viewBinding.tvChoose.text.toString(),
                viewBinding.etSearch.text.toString()
            )

        }
        viewBinding.btnAdd.setOnClickListener {
            val launchIntent = Intent(this, MaintenanceStepOneActivity::class.java)
            launchIntent.putParams("type" to "Add")
            launchIntent.putParams("page_type" to pageType)
            mStartActivityLaunch.launch(launchIntent)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number is left as it is; only a refresh resets it.
        viewModel.getData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        refreshData()
    }

    private fun refreshData() {
        // Going back to page 1 and clearing no-more-data lets a list that had reached its end page
        // again.
        viewModel.params.page = 1
        refreshLayout.setNoMoreData(false)
        viewModel.getData()
    }

    override fun onItemClick(view: View, position: Int) {
        when (view.id) {
            R.id.item_maintenance -> {
                // The position indexes viewModel.items directly, the same list given to the
                // adapter.
                val data = viewModel.items[position] as MaintenanceBean
                val launchIntent = Intent(this, MaintenanceDetailActivity::class.java)
                launchIntent.putParams("id" to data.id)
                launchIntent.putParams("page_type" to pageType)
                mStartActivityLaunch.launch(launchIntent)
            }
        }
    }
}
