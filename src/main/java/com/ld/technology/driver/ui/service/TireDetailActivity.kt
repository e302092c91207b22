/*
 * Shows the detail of one tire repair request as a multi-type list, with a bottom button whose
 * label and target screen depend on the request's approval state. The request id is read from the
 * launching intent and given to the view model, which loads the detail, fills its items list and
 * emits approval states and load events. Two coroutines collect those: one shows, hides and labels
 * the bottom bar, and one redraws the whole list on AddData. A button tap opens the screen for the
 * current state through an activity-result launcher, and an OK result is passed on to this
 * screen's caller before the detail is reloaded.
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
import com.ld.technology.driver.model.TireInfoBean
import com.ld.technology.driver.util.PhotoUtil
import com.ld.technology.driver.viewholder.common.InfoBlankViewBinder
import com.ld.technology.driver.viewholder.common.InfoHeaderViewBinder
import com.ld.technology.driver.viewholder.common.InfoImageViewBinder
import com.ld.technology.driver.viewholder.common.InfoItemViewBinder
import com.ld.technology.driver.viewholder.service.MaintenanceOpinionItemViewBinder
import com.ld.technology.driver.viewholder.service.TireInfoItemViewBinder
import com.ld.technology.driver.viewmodel.LoadDataResponse
import com.ld.technology.driver.viewmodel.service.TireDetailViewModel
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

/**
 * <p>描述：维修详情页面</p>
 */
class TireDetailActivity : BaseToolbarViewModelActivity<ActivityMaintenanceDetailBinding>() {
    /**
     * Holds the id, the list items, the detail bean and the photo list that the click handler and
     * both collectors read.
     */
    override val viewModel: TireDetailViewModel by viewModels()
    var adapter = MultiTypeAdapter()
    /**
     * Evaluated once, on first use in initData; a missing extra or a non-String value gives an
     * empty string.
     */
    private val id: String by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("id") as? String ?: ""
    }
    override fun getToolBarTitle(): String = "轮胎维修详情"
    private val photoUtil = PhotoUtil(this)
    /**
     * Registered as a field initializer, so it runs before the activity starts, as the result API
     * requires; a child result without data, or with any code other than RESULT_CODE_OK, is
     * ignored.
     */
    private val mStartActivityLaunch = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.data != null) {
            // 回传结果并刷新详情
            if (result.resultCode == RESULT_CODE_OK) {
                // Passes this screen's own intent back as the result, so the caller also sees an
                // OK result after a step screen succeeds.
                setResult(RESULT_CODE_OK, intent)
                viewModel.getDetail()
            }
        }
    }

    /**
     * Reloads using the id already stored in the view model; the new intent's extras are not read
     * here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.getDetail()
    }

    override fun onCreateViewBinding(): ActivityMaintenanceDetailBinding =
        ActivityMaintenanceDetailBinding.inflate(layoutInflater)

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding = viewBinding.includeToolbar

    override fun initView() {

    }

    /**
     * The adapter is bound to viewModel.items before getDetail runs, so later item changes only
     * need notifyDataSetChanged to appear.
     */
    override fun initData() {
        initRecyclerView()
        viewModel.id = id
        viewModel.getDetail()
        showApprovalState()
        loadDataResponse()
    }

    /**
     * The state is read when the tap happens, not when the label was set; states other than 0, 2,
     * 4 and 7 do nothing.
     */
    override fun onClick() {
        viewBinding.btnMaintenance.setOnClickListener {
            when (viewModel.tireDetailBean.approvalState) {
                // 修改申请
                0 -> {
                    val intent = Intent(this, TireStepOneActivity::class.java)
                    // This changes the view model's own bean, so actionType stays "Edit" on it
                    // after the edit screen returns.
                    viewModel.tireDetailBean.actionType = "Edit"
                    intent.putParams(
                        "tire_data" to viewModel.tireDetailBean,
                        "maintenance_photo_data" to viewModel.maintenancePhotoListBean,
                    )
                    mStartActivityLaunch.launch(intent)
                }
                // 开始轮胎维修
                2 -> {
                    val intent = Intent(this, TireStepTwoActivity::class.java)
                    intent.putParams(
                        "tire_data" to viewModel.tireDetailBean,
                        "maintenance_photo_data" to viewModel.maintenancePhotoListBean
                    )
                    mStartActivityLaunch.launch(intent)
                }
                // 提交轮胎维修信息
                4 -> {
                    val intent = Intent(this, TireStepThreeActivity::class.java)
                    intent.putParams(
                        "tire_data" to viewModel.tireDetailBean,
                        "maintenance_photo_data" to viewModel.maintenancePhotoListBean
                    )
                    mStartActivityLaunch.launch(intent)
                }
                // 支付
                7 -> {
                    // Uses the same isReview check as the bottom-bar logic, so a tap has effect
                    // only when the pay label is showing.
                    if (viewModel.tireDetailBean.isReview == 0) {
                        val intent = Intent(this, MaintenancePayActivity::class.java)
                        intent.putParams(
                            "tire_data" to viewModel.tireDetailBean,
                            "type" to 2
                        )
                        mStartActivityLaunch.launch(intent)
                    }
                }
            }
        }
    }

    fun initRecyclerView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        val recyclerView = viewBinding.recyclerView
        adapter.apply {
            register(InfoHeaderBean::class.java, InfoHeaderViewBinder())
            // The position indexes viewModel.items directly and is cast to InfoImageBean, which
            // assumes the adapter list and the view model list are in the same order.
            register(InfoImageBean::class.java, InfoImageViewBinder { v, position ->
                photoUtil.openPreview(list = (viewModel.items[position] as InfoImageBean).photoList)
            })
            register(InfoBean::class.java, InfoItemViewBinder())
            register(InfoBlankBean::class.java, InfoBlankViewBinder())
            register(String::class.java, RecyclerViewCommonBinder())
            register(TireInfoBean::class.java, TireInfoItemViewBinder())
            register(MaintenanceOpinionBean::class.java, MaintenanceOpinionItemViewBinder())
        }
        adapter.items = viewModel.items
        recyclerView.adapter = adapter
        // The full refresh right after addLoading draws whatever it added before the detail
        // request finishes.
        viewModel.addLoading()
        adapter.notifyDataSetChanged()
    }

    /**
     * Runs in lifecycleScope, so it collects until the activity is destroyed, including while the
     * activity is stopped. States 0, 2 and 4 always show the bar; state 7 shows it only when
     * isReview is 0; every other state hides it.
     */
    private fun showApprovalState() = lifecycleScope.launch {
        viewModel.approvalStateData.collect {
            when (it) {
                0 -> {
                    viewBinding.llBottom.visibility = View.VISIBLE
                    viewBinding.btnMaintenance.text = "修改申请"
                }
                2 -> {
                    viewBinding.llBottom.visibility = View.VISIBLE
                    viewBinding.btnMaintenance.text = "开始轮胎维修"
                }
                4 -> {
                    viewBinding.llBottom.visibility = View.VISIBLE
                    viewBinding.btnMaintenance.text = "提交轮胎维修信息"
                }
                7 -> {
                    // The bar is shown only while isReview is 0. Otherwise it is
                    // hidden.
                    if (viewModel.tireDetailBean.isReview == 0) {
                        viewBinding.llBottom.visibility = View.VISIBLE
                        viewBinding.btnMaintenance.text = "支付"
                    } else {
                        viewBinding.llBottom.visibility = View.GONE
                    }
                }
                else -> {
                    viewBinding.llBottom.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Only AddData redraws the list, and it redraws every row; other response types are ignored
     * here.
     */
    private fun loadDataResponse() = lifecycleScope.launch {
        viewModel.loadDataResponse.collect {
            if (it is LoadDataResponse.AddData) {
                adapter.notifyDataSetChanged()
            }
        }
    }
}
