/*
 * Shows a paged, pull-to-refresh list of goods-source entries held by GoodsSourceViewModel and
 * opens a detail screen for a tapped entry. The user can narrow the list by start city, end city
 * or a filter screen. All three pickers return through one result launcher, and the view model's
 * chooseStartAddress flag, set before launching, tells that callback which city field to fill.
 * Each change to the criteria resets the page to 1 and reloads. The adapter shares
 * viewModel.items, so the view model's list is the data the RecyclerView draws.
 */
package com.ld.technology.driver.ui.goodssource

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseSmartRefreshViewModelFragment
import com.ld.technology.driver.databinding.FragmentGoodssourceBinding
import com.ld.technology.driver.global.RESULT_CODE_CHOOSE_CITY
import com.ld.technology.driver.global.RESULT_CODE_GOODS_SOURCE_WHERE
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.model.GoodsSourceBean
import com.ld.technology.driver.model.GoodsSourceWhere
import com.ld.technology.driver.module.login.ui.ChooseCityActivity
import com.ld.technology.driver.module.mine.bean.ChooseCityBean
import com.ld.technology.driver.viewholder.goodssource.GoodsSourceItemViewBinder
import com.ld.technology.driver.viewmodel.goodssource.GoodsSourceViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 *   desc   : 货源主界面
 */
class GoodsSourceFragment : BaseSmartRefreshViewModelFragment<FragmentGoodssourceBinding>() {

    /**
     * viewModels() scopes the view model to this fragment, so the list, params and
     * chooseStartAddress flag survive configuration changes.
     */
    private val viewModelHolder: GoodsSourceViewModel by viewModels()

    override val viewModel: GoodsSourceViewModel
        get() = viewModelHolder

    override fun getSmartRefreshLayout(): SmartRefreshLayout {
        return viewBinding.smartRefreshLayout
    }

    override fun initData() {
        super.initData()
        initRecyclerView()
        // The first fetch runs only after the adapter is wired, so the results land in a list the
        // adapter already shows.
        viewModel.getGoodsSourceList()
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentGoodssourceBinding = FragmentGoodssourceBinding.inflate(inflater, parent, false)

    private fun initRecyclerView() {

        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@GoodsSourceFragment.context)

            with(this@GoodsSourceFragment.adapter) {
                // Both the whole row and the rob-order button open the detail screen with the
                // bean's id as order_id; clicks on any other view id do nothing.
                register(GoodsSourceBean::class, GoodsSourceItemViewBinder { view, position ->
                    getLifecycleActivity()?.apply {
                        // position indexes the same shared list the adapter draws, and this binder
                        // is registered only for GoodsSourceBean rows, which is what the cast
                        // relies on.
                        val bean = viewModel.items[position] as GoodsSourceBean
                        when (view.id) {
                            R.id.item_goods_source, R.id.tv_rob_order -> startActivity(
                                Intent(this, GoodsSourceDetailActivity::class.java).apply {
                                    putParams("order_id" to bean.id)
                                }
                            )
                            else -> {}
                        }
                    }
                })

                // The adapter holds the view model's list reference rather than a copy, so later
                // changes appear once the adapter is notified.
                items = viewModel.items

                this@apply.adapter = this

                // This runs after the list is shared, so whatever addLoading puts on it is drawn
                // by the notify that follows.
                viewModel.addLoading()

                this@GoodsSourceFragment.adapter.notifyDataSetChanged()

            }
        }
    }

    override fun onClick() {
        getLifecycleActivity()?.apply {

            viewBinding.llStart.setOnClickListener {
                // The flag must be set before launching, because the shared result callback reads
                // it to decide whether the picked city fills start or end.
                viewModel.chooseStartAddress = true
                startActivityLaunch.launch(
                    Intent(
                        this,
                        ChooseCityActivity::class.java
                    ).apply {

                        putParams(
                            "page_title" to "选择始发地",
                            "show_confirm" to true
                        )

                    }
                )
            }

            viewBinding.llEnd.setOnClickListener {
                viewModel.chooseStartAddress = false
                startActivityLaunch.launch(
                    Intent(
                        this,
                        ChooseCityActivity::class.java
                    ).apply {

                        putParams(
                            "page_title" to "选择目的地",
                            "show_confirm" to true
                        )

                    }
                )
            }

            viewBinding.llDefault.setOnClickListener {
                // Resetting to a fresh GoodsSourceWhere drops every criterion, and the labels go
                // back to their placeholder strings. Load-more is re-enabled so paging works again
                // after an earlier end of data.
                viewModel.params.list_where = GoodsSourceWhere()
                viewBinding.tvStart.text = getString(R.string.start_address)
                viewBinding.tvEnd.text = getString(R.string.end_address)

                refreshLayout?.setNoMoreData(false)
                refreshLayout?.setEnableLoadMore(true)

                viewModel.showLoadingView()
                refreshData()
            }

            viewBinding.llFilter.setOnClickListener {
                startActivityLaunch.launch(
                    Intent(
                        this,
                        GoodsSourceFilterActivity::class.java
                    ).apply {
                        putParams(
                            "goods_source_where" to viewModel.params.list_where
                        )
                    }
                )

            }

        }
    }

    /**
     * Load-more reuses the current params unchanged; only refreshData sets the page back to 1.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.getGoodsSourceList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        refreshData()
    }

    private fun refreshData() {
        // Going back to page 1 and clearing the no-more-data state lets a list that had reached
        // its end page again under the new criteria.
        viewModel.params.page = 1
        refreshLayout?.setNoMoreData(false)
        viewModel.getGoodsSourceList()
    }

    /**
     * This is a property initializer, so the launcher is registered while the fragment is
     * constructed, before it is started, as the Activity Result API requires.
     */
    private val startActivityLaunch: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A result with no data intent is ignored, so backing out of a picker leaves the list
            // unchanged.
            it.data?.let { data ->
                when (it.resultCode) {
                    // filter result
                    RESULT_CODE_GOODS_SOURCE_WHERE -> {
                        // Because of the !!, a filter result that lacks this extra throws.
                        viewModel.params.list_where =
                            data.getParcelableExtra<GoodsSourceWhere>("goods_source_where")!!

                        viewModel.showLoadingView()
                        refreshData()
                    }
                    // city chosen
                    RESULT_CODE_CHOOSE_CITY -> {
                        val city = data.getParcelableExtra<ChooseCityBean>("choose_city")!!
                        // Only the chosen side's city id changes, and the other criteria in
                        // list_where are kept. For example, picking a start city after an end city
                        // filters on both.
                        if (viewModel.chooseStartAddress) {

                            viewBinding.tvStart.text = city.lastName
                            viewModel.params.list_where.startCityID = city.id

                        } else {

                            viewBinding.tvEnd.text = city.lastName
                            viewModel.params.list_where.endCityID = city.id

                        }

                        viewModel.showLoadingView()
                        refreshData()
                    }
                }
            }
        }
}
