/*
 * Shows one maintenance record as a multi-type list, with a bottom button whose label and target
 * screen depend on the record's approval state and on pageType. initData binds the adapter to the
 * view model's own items list. It then hands pageType and id to the view model, requests the
 * detail, and starts two collectors: one sets up the bottom bar from the approval state, the other
 * refreshes the list. The button opens a step or pay screen through mStartActivityLaunch. A
 * successful result marks this screen's result as OK and reloads the detail.
 */
package com.ld.technology.driver.ui.service

import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.base.viewholder.RecyclerViewCommonBinder
import com.ld.technology.driver.databinding.ActivityMaintenanceDetailBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.RESULT_CODE_OK
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.model.InfoBean
import com.ld.technology.driver.model.InfoBlankBean
import com.ld.technology.driver.model.InfoHeaderBean
import com.ld.technology.driver.model.InfoImageBean
import com.ld.technology.driver.model.MaintenanceOpinionBean
import com.ld.technology.driver.util.PhotoUtil
import com.ld.technology.driver.viewholder.common.InfoBlankViewBinder
import com.ld.technology.driver.viewholder.common.InfoHeaderViewBinder
import com.ld.technology.driver.viewholder.common.InfoImageViewBinder
import com.ld.technology.driver.viewholder.common.InfoItemViewBinder
import com.ld.technology.driver.viewholder.service.MaintenanceOpinionItemViewBinder
import com.ld.technology.driver.viewmodel.LoadDataResponse
import com.ld.technology.driver.viewmodel.service.MaintenanceDetailViewModel
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch

class MaintenanceDetailActivity : BaseToolbarViewModelActivity<ActivityMaintenanceDetailBinding>() {

    /**
     * Read once from the "page_type" extra and falls back to "保养" when the extra is missing or not
     * a String. It decides the toolbar title, the button text and which step screen the button
     * opens.
     */
    val pageType by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("page_type") as? String ?: "保养"
    }

    /**
     * Read once from the "id" extra; initData copies it into the view model before the first
     * getDetail call.
     */
    private val id by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("id") as? String ?: ""
    }

    override val viewModel by viewModels<MaintenanceDetailViewModel>()

    /**
     * Its items are set to viewModel.items itself, so the activity only calls notifyDataSetChanged
     * after the view model changes that list.
     */
    var adapter: MultiTypeAdapter = MultiTypeAdapter()

    private val photoUtil = PhotoUtil(this)


    /**
     * The new intent's extras are not read: pageType and id keep the values already resolved, and
     * only the detail is requested again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.getDetail()
    }

    override fun initView() {
    }

    override fun onCreateViewBinding(): ActivityMaintenanceDetailBinding {
        return ActivityMaintenanceDetailBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding() = viewBinding.includeToolbar

    /**
     * For example, pageType "维修" gives "车辆维修详情".
     */
    override fun getToolBarTitle() = "车辆" + pageType + "详情"

    override fun onClick() {
        // Mirrors showApprovalState. States without a branch do nothing on click, and so does
        // state 7 unless pageType is "维修" and isReview is 0.
        viewBinding.btnMaintenance.setOnClickListener {
            //按审批状态跳转到对应的步骤页面
            when (viewModel.maintenanceDetailBean.approvalState) {
                // State 0 opens step one in "Edit" mode with both the detail bean and the photo
                // list.
                0 -> {
                    val intent = Intent(this, MaintenanceStepOneActivity::class.java)
                    putParams(intent, "type" to "Edit")
                    putParams(intent, "page_type" to pageType)
                    putParams(intent, "maintenance_data" to viewModel.maintenanceDetailBean)
                    putParams(intent, "maintenance_photo_data" to viewModel.maintenancePhotoListBean)
                    mStartActivityLaunch.launch(intent)
                }
                2 -> {
                    val intent = Intent(this, MaintenanceStepTwoActivity::class.java)
                    putParams(intent, "maintenance_data" to viewModel.maintenanceDetailBean)
                    putParams(intent, "page_type" to pageType)
                    putParams(intent, "maintenance_photo_data" to viewModel.maintenancePhotoListBean)
                    mStartActivityLaunch.launch(intent)
                }
                // For "维修" and "保养", state 4 goes to step three; any other page type, such as
                // "大件维修", goes to step two.
                4 -> {
                    when (pageType) {
                        "维修", "保养" -> {
                            val intent = Intent(this, MaintenanceStepThreeActivity::class.java)
                            putParams(intent, "maintenance_data" to viewModel.maintenanceDetailBean)
                            putParams(intent, "page_type" to pageType)
                            putParams(intent, "maintenance_photo_data" to viewModel.maintenancePhotoListBean)
                            mStartActivityLaunch.launch(intent)
                        }
                        else -> {
                            val intent = Intent(this, MaintenanceStepTwoActivity::class.java)
                            putParams(intent, "maintenance_data" to viewModel.maintenanceDetailBean)
                            putParams(intent, "page_type" to pageType)
                            putParams(intent, "maintenance_photo_data" to viewModel.maintenancePhotoListBean)
                            mStartActivityLaunch.launch(intent)
                        }
                    }


                }
                // State 6 opens step three whatever the page type, though the bar is only shown
                // for "大件维修".
                6 -> {
                    val intent = Intent(this, MaintenanceStepThreeActivity::class.java)
                    putParams(intent, "maintenance_data" to viewModel.maintenanceDetailBean)
                    putParams(intent, "page_type" to pageType)
                    putParams(intent, "maintenance_photo_data" to viewModel.maintenancePhotoListBean)
                    mStartActivityLaunch.launch(intent)
                }

                7 -> {
                    if (pageType == "维修") {
                        if (viewModel.maintenanceDetailBean.isReview == 0) {
                            // Only the detail bean is passed to the pay screen, not the photo
                            // list.
                            val intent = Intent(this, MaintenancePayActivity::class.java)
                            putParams(intent, "maintenance_data" to viewModel.maintenanceDetailBean)
                            mStartActivityLaunch.launch(intent)
                        }
                    }

                }
            }
        }
    }


    /**
     * The adapter is bound to viewModel.items first, and pageType and id are set in the view
     * model, all before getDetail is called.
     */
    override fun initData() {
        initRecyclerView()
        viewModel.pageType = pageType
        viewModel.id = id
        viewModel.getDetail()
        showApprovalState()
        loadDataResponse()
    }


    fun initRecyclerView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.let { rv ->

            adapter.register(InfoHeaderBean::class, InfoHeaderViewBinder())
            //点击预览
            adapter.register(
                InfoImageBean::class,
                InfoImageViewBinder { _, position ->
                    val data = viewModel.items[position]
                    // viewModel.items is the adapter's own list, so the clicked position indexes
                    // the same element that the image binder showed.
                    data as InfoImageBean
                    photoUtil.openPreview(list = data.photoList)
                }
            )
            adapter.register(InfoBean::class, InfoItemViewBinder())
            adapter.register(InfoBlankBean::class, InfoBlankViewBinder())
            adapter.register(String::class, RecyclerViewCommonBinder())
            adapter.register(MaintenanceOpinionBean::class, MaintenanceOpinionItemViewBinder())
            adapter.items = viewModel.items
            rv.adapter = adapter
            // Runs after the items are assigned, and notifyDataSetChanged follows so the loading
            // entry is drawn.
            viewModel.addLoading()
            adapter.notifyDataSetChanged()
        }
    }


    /**
     * Created as a property initializer, so it is registered before the activity starts, as the
     * Activity Result API requires. A result counts only when it carries data and RESULT_CODE_OK.
     * This screen then reports OK with its own intent and reloads, which pushes new state and
     * items through the collectors.
     */
    private val mStartActivityLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.data != null && result.resultCode == RESULT_CODE_OK) {
            this.setResult(RESULT_CODE_OK, this.intent)
            viewModel.getDetail()
        }
    }

    /**
     * The bar is hidden first, so a branch whose inner condition fails leaves it hidden, also
     * after a reload changes the state.
     */
    private fun showApprovalState() = lifecycleScope.launch {
        viewModel.approvalStateData.collect {
            // Every emission resets the bar first, so each state sets visibility from scratch.
            viewBinding.llBottom.visibility = View.GONE
            when (it) {
                0 -> {
                    viewBinding.llBottom.visibility = View.VISIBLE
                    viewBinding.btnMaintenance.text = "修改申请"
                }

                // Both branches show the bar. "提交…信息" for "保养"/"维修" and "开始…" otherwise match the
                // step three and step two targets of the click handler.
                4 -> {
                    if (pageType == "保养" || pageType == "维修") {
                        viewBinding.llBottom.visibility = View.VISIBLE
                        viewBinding.btnMaintenance.text = "提交${pageType}信息"
                    } else {
                        viewBinding.llBottom.visibility = View.VISIBLE
                        viewBinding.btnMaintenance.text = "开始$pageType"
                    }
                }

                // For other page types, state 2 leaves the bar hidden, although the click branch
                // would open step two.
                2 -> {
                    if (pageType == "保养" || pageType == "维修") {
                        viewBinding.llBottom.visibility = View.VISIBLE
                        viewBinding.btnMaintenance.text = "开始$pageType"

                    }

                }

                6 -> {
                    if (pageType == "大件维修") {
                        viewBinding.llBottom.visibility = View.VISIBLE
                        viewBinding.btnMaintenance.text = "提交${pageType}信息"

                    }
                }

                7 -> {
                    if (pageType == "维修") {
                        // isReview is read from the detail bean at the moment the state arrives,
                        // not from the emitted value.
                        if (viewModel.maintenanceDetailBean.isReview == 0) {
                            viewBinding.llBottom.visibility = View.VISIBLE
                            viewBinding.btnMaintenance.text = "支付"
                        }
                    }

                }

            }
        }
    }

    private fun loadDataResponse() = lifecycleScope.launch {
        // Only AddData redraws the list; every other response is ignored here.
        viewModel.loadDataResponse.collect {
            when (it) {
                is LoadDataResponse.AddData -> {
                    adapter.notifyDataSetChanged()
                }

                else -> {}
            }
        }
    }


}
