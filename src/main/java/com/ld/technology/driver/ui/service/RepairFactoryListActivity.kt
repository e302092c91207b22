/*
 * Shows a paged, pull-to-refresh list of repair factories, lets the user pick a search mode and
 * run a search, and opens screens to add or view a factory. The adapter is given viewModel.items,
 * and the view model loads pages into that list through getRepairerList. Refresh and a successful
 * child screen both reset paging to page 1 before reloading. Load-more calls getRepairerList with
 * the current paging params unchanged.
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
import com.ld.technology.driver.model.RepairFactoryBean
import com.ld.technology.driver.model.RepairFactoryListWhere
import com.ld.technology.driver.viewholder.service.RepairFactoryItemViewBinder
import com.ld.technology.driver.viewmodel.service.RepairFactoryListViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

class RepairFactoryListActivity :
    BaseToolbarSmartRefreshViewModelActivity<ActivitySearchListBinding>(), OnItemClickListener {

    override val viewModel: RepairFactoryListViewModel by viewModels()

    /**
     * One launcher serves both the add screen and the detail screen. It is registered as a field
     * initializer, so registration happens before the activity starts, as the Activity Result API
     * requires. Only RESULT_CODE_OK triggers a reload; any other result leaves the list unchanged.
     */
    private var mStartActivityLaunch: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_CODE_OK) {
                refreshData()
            }
        }

    override fun onCreateViewBinding(): ActivitySearchListBinding =
        ActivitySearchListBinding.inflate(layoutInflater)

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding = viewBinding.includeToolbar

    override fun getToolBarTitle(): String = "修理厂管理"

    override fun getSmartRefreshLayout(): SmartRefreshLayout = viewBinding.smartRefreshLayout


    override fun initView() {
        super.initView()
        viewBinding.apply {
            btnAdd.text = "新增修理厂"
            tvChoose.text = "修理厂"
        }
    }


    override fun initData() {
        super.initData()
        initRecyclerView()
        // The filter is set before the first request so the initial load is sent with a filter
        // object in the params.
        viewModel.params.list_where = RepairFactoryListWhere("")
        viewModel.getRepairerList()
    }


    private fun initRecyclerView() {
        adapter.register(RepairFactoryBean::class.java, RepairFactoryItemViewBinder(this))
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        // The adapter is assigned the view model's items list. notifyDataSetChanged comes after
        // addLoading so the adapter redraws what addLoading put in that list.
        adapter.items = viewModel.items
        viewModel.addLoading()
        adapter.notifyDataSetChanged()
    }

    override fun onClick() {
        viewBinding.rlChoose.setOnClickListener {
            // The picked option's text goes into tvChoose, which the search button reads later as
            // the search mode.
            optionChoose("选择查询方式", viewModel.searchData) {
                viewBinding.tvChoose.text = it.text
            }
        }
        viewBinding.tvSearch.setOnClickListener {
            // A previous load may have switched off load-more, so it is turned back on before a
            // new search.
            refreshLayout.setNoMoreData(false)
            refreshLayout.setEnableLoadMore(true)
            viewModel.searchData(viewBinding.tvChoose.text.toString(),viewBinding.etSearch.text.toString())
        }

        viewBinding.btnAdd.setOnClickListener {
            val intent = Intent(
                this@RepairFactoryListActivity,
                RepairFactoryModifyActivity::class.java
            )
            intent.putParams("type" to "Add")
            mStartActivityLaunch.launch(intent)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.getRepairerList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        refreshData()
    }

    private fun refreshData() {
        // Without resetting the page and the no-more-data flag, a reload would continue from the
        // last page and load-more could stay blocked.
        viewModel.params.page = 1
        refreshLayout.setNoMoreData(false)
        viewModel.getRepairerList()
    }

    override fun onItemClick(view: View, position: Int) {
        when (view.id) {
            R.id.item_repairer -> {
                // position indexes viewModel.items, the same list the adapter shows, so the row
                // clicked maps to its bean.
                val bean: RepairFactoryBean = viewModel.items[position] as RepairFactoryBean
                val intent = Intent(
                    this@RepairFactoryListActivity,
                    RepairFactoryDetailActivity::class.java
                )
                intent.putParams("id" to bean.id)
                mStartActivityLaunch.launch(intent)
            }
            else -> {
            }
        }
    }

}
