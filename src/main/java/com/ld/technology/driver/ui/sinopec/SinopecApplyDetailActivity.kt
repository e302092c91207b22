/*
 * Shows the detail of one apply record, identified by an id passed in the launching intent. During
 * initData, the list is bound to the view model's items list and a collector starts on the view
 * model's load responses. Only then is the detail requested. The view model fills the shared list,
 * and each AddData response makes the activity redraw it in full.
 */
package com.ld.technology.driver.ui.sinopec

import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.base.viewholder.RecyclerViewCommonBinder
import com.ld.technology.driver.databinding.ActivitySinopecApplyDetailBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.model.InfoBean
import com.ld.technology.driver.viewholder.common.InfoItemViewBinder
import com.ld.technology.driver.viewmodel.LoadDataResponse
import com.ld.technology.driver.viewmodel.sinopec.SinopecApplyDetailViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class SinopecApplyDetailActivity :
    BaseToolbarViewModelActivity<ActivitySinopecApplyDetailBinding>() {

    /**
     * This is read once, on first access. A missing extra or a non-String value gives an empty
     * string, and getDetail still receives that value.
     */
    private val id by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("id") as? String ?: ""
    }

    val adapter = MultiTypeAdapter()

    override val viewModel: SinopecApplyDetailViewModel by viewModels()

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.getDetail(id)
    }

    override fun onCreateViewBinding(): ActivitySinopecApplyDetailBinding {
        return ActivitySinopecApplyDetailBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    /**
     * The order matters: the adapter must share viewModel.items, and the collector must be running
     * before getDetail is called, so that AddData responses from this request are handled.
     */
    override fun initData() {
        initRecyclerView()
        loadDataResponse()

        viewModel.getDetail(id)
    }

    override fun initView() {}

    fun initRecyclerView() {
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SinopecApplyDetailActivity)
            adapter = this@SinopecApplyDetailActivity.adapter.apply {
                register(InfoBean::class.java, InfoItemViewBinder())
                register(String::class.java, RecyclerViewCommonBinder())
                // The adapter holds the view model's list itself, so rows show only after a notify
                // call. InfoBean rows and String rows each get their own binder.
                items = viewModel.items
            }
        }
        viewModel.addLoading()
        adapter.notifyDataSetChanged()
    }

    /**
     * 收到AddData时调用adapter.notifyDataSetChanged更新界面
     */
    private fun loadDataResponse(): Job = lifecycleScope.launch {
        // This collects for as long as lifecycleScope lives. Only AddData triggers a redraw, and
        // every other response is ignored here.
        viewModel.loadDataResponse.collect { response ->
            when (response) {
                is LoadDataResponse.AddData -> {
                    adapter.notifyDataSetChanged()
                }

                else -> {}
            }
        }
    }

    override fun getToolBarTitle(): String {
        return "申请详情"
    }
}
