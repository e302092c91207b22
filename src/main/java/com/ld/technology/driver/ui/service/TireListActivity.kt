/*
 * Shows a paged list of tire records from TyreListViewModel in a RecyclerView inside a
 * SmartRefreshLayout, and lets the user filter and open or create records. initData binds the
 * adapter to viewModel.items, sets an initial filter and asks for the first page. Pull-to-refresh,
 * load-more and the search button all go through the view model. Item taps and the three toolbar
 * actions start other screens through one result launcher, which reloads from page 1 when a screen
 * returns RESULT_CODE_OK.
 */
package com.ld.technology.driver.ui.service

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ld.technology.driver.R
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarSmartRefreshViewModelActivity
import com.ld.technology.driver.databinding.ActivityTireListBinding
import com.ld.technology.driver.databinding.DialogTireActionBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.RESULT_CODE_OK
import com.ld.technology.driver.global.optionChoose
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.model.TireBean
import com.ld.technology.driver.model.TireDetailBean
import com.ld.technology.driver.model.TireListWhere
import com.ld.technology.driver.viewholder.service.TyreItemViewBinder
import com.ld.technology.driver.viewmodel.service.TyreListViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

//轮胎管理list
class TireListActivity :
    BaseToolbarSmartRefreshViewModelActivity<ActivityTireListBinding>(), OnItemClickListener {
    override val viewModel by viewModels<TyreListViewModel>()
    override fun getToolBarTitle(): String = "轮胎管理"
    override fun onCreateViewBinding(): ActivityTireListBinding =
        ActivityTireListBinding.inflate(layoutInflater)

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout = viewBinding.smartRefreshLayout

    override fun initView() {
        super.initView()
        viewBinding.includeToolbar.ivRight.visibility = View.VISIBLE
        viewBinding.includeToolbar.ivRight.load(R.drawable.ic_more)
        // searchData needs at least one entry, because its first option is shown as the default
        // search mode.
        viewBinding.tvChoose.text = viewModel.searchData[0].text
    }


    override fun initData() {
        super.initData()
        //初始化轮胎列表
        initRecyclerView()
        // The filter object is set before the first getData, so the first request already carries
        // a list_where value.
        viewModel.params.list_where = TireListWhere("")
        viewModel.getData()
        loadDataResponse()
    }

    /**
     * 初始化轮胎管理列表
     */
    private fun initRecyclerView() {
        adapter.register(TireBean::class.java, TyreItemViewBinder(this))
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        // The adapter gets viewModel.items, the same list that onItemClick indexes by position, so
        // positions in both stay aligned.
        adapter.items = viewModel.items
        // addLoading runs before notifyDataSetChanged, so the first redraw includes whatever it
        // adds to the items.
        viewModel.addLoading()
        adapter.notifyDataSetChanged()
    }


    override fun onClick() {
        viewBinding.rlChoose.setOnClickListener {
            optionChoose(this, "选择查询方式", viewModel.searchData, next = {
                if (it.text == "申请类别") {
                    // Only the "申请类别" mode swaps the free-text field for the category picker
                    // tvSearch; any other mode shows etSearch again.
                    viewBinding.etSearch.visibility = View.GONE
                    viewBinding.tvSearch.visibility = View.VISIBLE
                } else {
                    viewBinding.etSearch.visibility = View.VISIBLE
                    viewBinding.tvSearch.visibility = View.GONE
                }
                viewBinding.tvChoose.text = it.text
            })
        }
        viewBinding.includeToolbar.ivRight.setOnClickListener {
            showMoreAction()
        }
        //申请表类别
        viewBinding.tvSearch.setOnClickListener {
            optionChoose(this, "选择申请类别", viewModel.tyreChangeTypeData, next = {
                viewBinding.tvSearch.text = it.text
                viewModel.tyreChangeTypeValue = it.value
            })
        }
        viewBinding.btnSearch.setOnClickListener {
            // An earlier search may have reached its last page, so the no-more-data state is
            // cleared and load-more is turned back on first. The mode is passed as tvChoose's
            // label text, and etSearch's text is sent even while that field is hidden.
            refreshLayout.setNoMoreData(false)
            refreshLayout.setEnableLoadMore(true)
            viewModel.searchData(viewBinding.tvChoose.text.toString(), viewBinding.etSearch.text.toString())
        }

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number is not changed here, so advancing to the next page is left to the view
        // model.
        viewModel.getData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        refreshData()
    }

    private fun refreshData() {
        // Resetting to page 1 and clearing the no-more-data flag lets load-more work again. Both
        // pull-to-refresh and a successful child screen reload this way.
        viewModel.params.page = 1
        refreshLayout.setNoMoreData(false)
        viewModel.getData()
    }

    override fun onItemClick(view: View, position: Int) {
        when (view.id) {
            R.id.item_maintenance -> {
                // Only taps on the item_maintenance view are handled, and the cast expects that
                // position to hold a TireBean.
                val data = viewModel.items[position] as TireBean
                mStartActivityLaunch.launch(
                    Intent(this, TireDetailActivity::class.java).putParams("id" to data.id)
                )
            }
        }
    }

    /**
     * The launcher is a property initializer, so it is registered while the activity is
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val mStartActivityLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_CODE_OK)
                refreshData()
        }

    private fun showMoreAction() {
        // A new sheet and binding are made on each tap of the toolbar's right icon.
        val dialog = BottomSheetDialog(this, R.style.NoBgDialog)
        val sheetBinding = DialogTireActionBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(sheetBinding.root)
        dialog.show()
        sheetBinding.tvCancel.setOnClickListener { dialog.dismiss() }
        sheetBinding.tvRepair.setOnClickListener {
            dialog.dismiss()
            mStartActivityLaunch.launch(
                Intent(this, TireStepOneActivity::class.java).putParams(
                    "tire_data" to TireDetailBean().apply {
                        actionType = "Add"
                        // All three actions send a fresh TireDetailBean with actionType "Add".
                        // They differ only in tyreChangeType: 0 for tvRepair, 1 for tvChange, 2
                        // for tvExchange.
                        tyreChangeType = 0
                    }
                )
            )
        }
        sheetBinding.tvChange.setOnClickListener {
            dialog.dismiss()
            mStartActivityLaunch.launch(
                Intent(this, TireStepOneActivity::class.java).putParams(
                    "tire_data" to TireDetailBean().apply {
                        actionType = "Add"
                        tyreChangeType = 1
                    }
                )
            )
        }
        sheetBinding.tvExchange.setOnClickListener {
            dialog.dismiss()
            mStartActivityLaunch.launch(
                Intent(this, TireStepOneActivity::class.java).putParams(
                    "tire_data" to TireDetailBean().apply {
                        actionType = "Add"
                        tyreChangeType = 2
                    }
                )
            )
        }
    }
}
