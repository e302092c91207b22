/*
 * Shows a repair shop's details as a scrolling list. initData binds the adapter to the view
 * model's item list, asks the view model to fetch details for the id from the launching intent,
 * then collects load results. Each AddData result triggers a full redraw. The modify button opens
 * RepairFactoryModifyActivity with the current detail bean; when that returns, this screen passes
 * the result on to its caller and fetches again.
 */
package com.ld.technology.driver.ui.service

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivityRepairFactoryDetailBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.RESULT_CODE_OK
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.model.InfoBean
import com.ld.technology.driver.model.InfoBlankBean
import com.ld.technology.driver.model.InfoImageBean
import com.ld.technology.driver.util.PhotoUtil
import com.ld.technology.driver.viewholder.common.InfoBlankViewBinder
import com.ld.technology.driver.viewholder.common.InfoImageViewBinder
import com.ld.technology.driver.viewholder.common.InfoItemViewBinder
import com.ld.technology.driver.viewmodel.LoadDataResponse
import com.ld.technology.driver.viewmodel.service.RepairFactoryDetailViewModel
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 修理厂详情
 */
class RepairFactoryDetailActivity : BaseToolbarViewModelActivity<ActivityRepairFactoryDetailBinding>() {

    override val viewModel: RepairFactoryDetailViewModel by this.viewModels()

    /**
     * Read once, on first access; if the "id" extra is missing or is not a String, it becomes an
     * empty string.
     */
    private val id: String by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get("id") as? String ?: "" }

    var adapter: MultiTypeAdapter = MultiTypeAdapter()
    private val photoUtil: PhotoUtil = PhotoUtil(this)

    /**
     * The Activity Result API requires this registration while the activity is being constructed,
     * before it starts, which is why it is a field initializer.
     */
    private val mStartActivityLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.data != null && result.resultCode == RESULT_CODE_OK) {
                // Passes the OK result back to whoever opened this screen, using this activity's
                // own launch intent as the data.
                setResult(RESULT_CODE_OK, intent)
                viewModel.getRepairerDetail(id)
            }
        }

    override fun onCreateViewBinding(): ActivityRepairFactoryDetailBinding {
        return ActivityRepairFactoryDetailBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun getToolBarTitle() = "修理厂详情"

    /**
     * 初始化View
     */
    override fun initView() {
    }

    override fun initData() {
        // The adapter is set up first, so items the fetch adds have a list to appear in.
        initRecyclerView()
        viewModel.getRepairerDetail(id)
        loadDataResponse()
    }

    override fun onClick() {
        viewBinding.btnModify.setOnClickListener {
            val intent = Intent(this, RepairFactoryModifyActivity::class.java).putParams(
                "type" to "Edit",
                "repairer_data" to viewModel.repairerDetailDataBean
            )
            mStartActivityLaunch.launch(intent)
        }
    }

    fun initRecyclerView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter.apply {

            register(
                InfoImageBean::class.java,
                InfoImageViewBinder { _, position ->
                    val data = viewModel.items[position] as InfoImageBean
                    photoUtil.openPreview(list = data.photoList)
                })

            register(InfoBean::class.java, InfoItemViewBinder())

            register(InfoBlankBean::class.java, InfoBlankViewBinder())

            // The adapter shares the view model's list rather than holding its own copy, so new
            // items show up once notifyDataSetChanged runs.
            items = viewModel.items
        }
    }

    /**
     * 接收 ViewModel 发送的加载结果
     */
    private fun loadDataResponse(): Job {
        // Collection is tied to lifecycleScope and is cancelled when the activity is destroyed.
        return lifecycleScope.launch {
            viewModel.loadDataResponse.collect {
                when (it) {
                    is LoadDataResponse.AddData -> {
                        adapter.notifyDataSetChanged()
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
