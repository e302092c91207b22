/*
 * Shows one work order's details as a list of typed rows in a RecyclerView. initData wires a
 * MultiTypeAdapter to the view model's items list, passes the id from the intent to the view
 * model, requests the details and then listens for load responses. Each AddData response redraws
 * the whole list. Image rows open a photo preview when tapped.
 */
package com.ld.technology.driver.ui.workorder

import android.annotation.SuppressLint
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.base.viewholder.RecyclerViewCommonBinder
import com.ld.technology.driver.databinding.ActivityRecyclerViewBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.model.InfoBean
import com.ld.technology.driver.model.InfoBlankBean
import com.ld.technology.driver.model.InfoHeaderBean
import com.ld.technology.driver.model.InfoImageBean
import com.ld.technology.driver.util.PhotoUtil
import com.ld.technology.driver.viewholder.common.InfoBlankViewBinder
import com.ld.technology.driver.viewholder.common.InfoHeaderViewBinder
import com.ld.technology.driver.viewholder.common.InfoImageViewBinder
import com.ld.technology.driver.viewholder.common.InfoItemViewBinder
import com.ld.technology.driver.viewmodel.LoadDataResponse
import com.ld.technology.driver.viewmodel.workorder.WorkOrderDetailViewModel
import kotlinx.coroutines.launch

/**
 * 工单详情
 */
class WorkOrderDetailActivity :
    BaseToolbarViewModelActivity<ActivityRecyclerViewBinding>() {

    /**
     * A missing extra, or an extra that is not a String, gives an empty id;
     * LazyThreadSafetyMode.NONE skips locking.
     */
    private val id: String by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("id") as? String ?: ""
    }
    override val viewModel: WorkOrderDetailViewModel by viewModels()
    var adapter: MultiTypeAdapter = MultiTypeAdapter()
    private val photoUtil = PhotoUtil(this)

    /**
     * Asks the view model for the details again; the id it already holds is not changed.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.getDetail()
    }

    override fun onCreateViewBinding(): ActivityRecyclerViewBinding {
        return ActivityRecyclerViewBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun initView() {

    }

    override fun initData() {
        // The adapter is attached to the items list before getDetail runs, so rows added by the
        // view model have somewhere to appear.
        initRecyclerView()
        viewModel.id = id
        viewModel.getDetail()
        loadDataResponse()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun initRecyclerView(){
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        val recyclerView =viewBinding.recyclerView
        //为recyclerView注册绑定器
        adapter.register(InfoHeaderBean::class.java, InfoHeaderViewBinder())
        // The tapped row is looked up in viewModel.items by position and cast to InfoImageBean,
        // and its photoList is opened in the preview.
        adapter.register(InfoImageBean::class.java, InfoImageViewBinder { _, position ->
            val viewBean = viewModel.items[position] as InfoImageBean
            photoUtil.openPreview(list = viewBean.photoList)
        })
        adapter.register(InfoBean::class.java, InfoItemViewBinder())
        adapter.register(InfoBlankBean::class.java, InfoBlankViewBinder())
        adapter.register(String::class.java, RecyclerViewCommonBinder())
        // The adapter is given the view model's own items list, so changes there show after a
        // notify call.
        adapter.items = viewModel.items
        recyclerView.adapter = adapter
        viewModel.addLoading()
        adapter.notifyDataSetChanged()
    }

    /**
     * Runs in lifecycleScope, so collecting stops when the activity is destroyed; responses other
     * than AddData are ignored.
     */
    private fun loadDataResponse() = lifecycleScope.launch {
        viewModel.loadDataResponse.collect {
            when (it) {
                is LoadDataResponse.AddData -> {
                    adapter.notifyDataSetChanged()
                }

                else -> {}
            }
        }
    }

    override fun getToolBarTitle(): String {
        return "工单详情"
    }
}
