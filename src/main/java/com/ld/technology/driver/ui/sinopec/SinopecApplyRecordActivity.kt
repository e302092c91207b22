/*
 * Shows a paged list of apply records with pull-to-refresh, and opens the detail screen for a
 * tapped record. The RecyclerView uses the inherited adapter, which is backed directly by
 * viewModel.items. getData fetches according to viewModel.params. A refresh resets params.page to
 * 1 and re-enables loading more before it fetches. Tapping a record passes its id under the key
 * "id", which is the key the detail screen reads.
 */
package com.ld.technology.driver.ui.sinopec

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarSmartRefreshViewModelActivity
import com.ld.technology.driver.databinding.ActivitySinopecCardBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.model.SinopecApplyRecordBean
import com.ld.technology.driver.viewholder.sinopec.SinopecApplyRecordItemViewBinder
import com.ld.technology.driver.viewmodel.sinopec.SinopecApplyRecordViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

class SinopecApplyRecordActivity :
    BaseToolbarSmartRefreshViewModelActivity<ActivitySinopecCardBinding>() {

    override val viewModel by viewModels<SinopecApplyRecordViewModel>()

    override fun onCreateViewBinding(): ActivitySinopecCardBinding {
        return ActivitySinopecCardBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout = viewBinding.smartRefreshLayout

    override fun initData() {
        super.initData()
        initRecyclerView()

        // The first fetch runs after the base setup and after the adapter is bound, so results
        // land in a list the adapter already shows.
        viewModel.getData()
    }

    private fun initRecyclerView() {
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SinopecApplyRecordActivity)
            adapter = this@SinopecApplyRecordActivity.adapter.apply {
                register(
                    SinopecApplyRecordBean::class.java,
                    SinopecApplyRecordItemViewBinder { clickView: View, position: Int ->
                        val bean: SinopecApplyRecordBean =
                            viewModel.items[position] as SinopecApplyRecordBean
                        // Only clicks on the item_sinopec_apply_record view open the detail.
                        // Clicks on any other view id reported by the binder do nothing.
                        when (clickView.id) {
                            R.id.item_sinopec_apply_record -> {
                                startActivity(Intent(
                                    this@SinopecApplyRecordActivity,
                                    SinopecApplyDetailActivity::class.java
                                ).apply { putParams("id" to bean.id) })
                            }
                        }
                    }
                )
                items = viewModel.items
            }
        }
        viewModel.addLoading()
        adapter.notifyDataSetChanged()
    }

    /**
     * This method leaves the page unchanged; getData uses viewModel.params as they stand.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.getData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    private fun refreshData() {
        // Both resets must come before getData. Otherwise the refresh would not start from the
        // first page, and a list that had reached its end would stay unable to load more.
        viewModel.params.page = 1
        refreshLayout.setNoMoreData(false)
        viewModel.getData()
    }

    override fun getToolBarTitle(): String {
        return "申请记录"
    }
}
