/*
 * Drives the screen that records a tire repair: two photo groups, the repair shop and its bank
 * account, three fee fields and, for change type 1, a list of tire positions. The view model holds
 * all shared state: both photo lists feed the adapters, and `params` collects what is submitted.
 * The incoming `tire_data` and `maintenance_photo_data` extras are echoed into that state before
 * the view model loads option data. The submit button checks the required fields in a fixed order,
 * copies the fee fields into `params`, and calls `submit`. A success response returns
 * `RESULT_CODE_OK` and closes the screen.
 */
package com.ld.technology.driver.ui.service

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.R
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.base.ui.viewmodel.LocationViewModelActivity
import com.ld.technology.driver.databinding.ActivityMaintenanceStepThreeBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.RESULT_CODE_OK
import com.ld.technology.driver.global.optionChoose
import com.ld.technology.driver.global.parseStringToDouble
import com.ld.technology.driver.model.MaintenancePhotoListBean
import com.ld.technology.driver.model.TireDetailBean
import com.ld.technology.driver.model.TirePositionBean
import com.ld.technology.driver.model.getTireTitle
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.util.PhotoUtil
import com.ld.technology.driver.viewholder.service.MaintenancePhotoItemViewBinder
import com.ld.technology.driver.viewholder.service.TireTypeItemViewBinder
import com.ld.technology.driver.viewmodel.service.TireStepThreeViewModel
import kotlinx.coroutines.launch

class TireStepThreeActivity : LocationViewModelActivity<ActivityMaintenanceStepThreeBinding>(),
    OnItemClickListener {

    /**
     * Its items are `viewModel.twoPhotoItems`: photo paths first, then at most one
     * `maintenance_upload_item` placeholder at the end.
     */
    internal var twoItemAdapter: MultiTypeAdapter? = null
    /**
     * Its items are `viewModel.threePhotoItems`, which always ends with the
     * `maintenance_upload_item` placeholder.
     */
    internal var threeItemAdapter: MultiTypeAdapter? = null
    /**
     * Created only when the change type is 1 and the record has a change list; until then it stays
     * null and the `?.` calls on it do nothing.
     */
    private var tireTypeAdapter: MultiTypeAdapter? = null

    /**
     * A missing or wrongly typed `tire_data` extra gives a default bean, so later reads of its
     * fields need no null check on the bean itself.
     */
    private val tireDetailBean by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("tire_data") as? TireDetailBean ?: TireDetailBean()
    }

    /**
     * The `fileTwo`/`fileThree` lists in this bean hold photos already on record; they are echoed
     * into the view model and cleared once the user picks replacements.
     */
    private val maintenancePhotoListBean by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("maintenance_photo_data") as? MaintenancePhotoListBean
            ?: MaintenancePhotoListBean()
    }

    private val photoUtil = PhotoUtil(this)

    override val viewModel: TireStepThreeViewModel by viewModels()

    override fun onCreateViewBinding(): ActivityMaintenanceStepThreeBinding {
        return ActivityMaintenanceStepThreeBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun getToolBarTitle(): String {
        // The title is a fixed prefix followed by whatever `getTireTitle` returns for the change
        // type.
        return "执行${getTireTitle(tireDetailBean.tyreChangeType)}"
    }

    override fun initView() {
        // Only change type 1 shows the tire-position list; for other types it keeps its layout
        // default.
        if (tireDetailBean.tyreChangeType == 1) {
            viewBinding.recyclerViewTire.visibility = View.VISIBLE
        }
        // Taxes default to "0"; `initUI` overwrites this when the record already has a tax value.
        viewBinding.etTaxes.setText("0")
        viewBinding.tvMessageTwo.text = "维修中(请上传维修中中1-5张照片)"
        viewBinding.tvMessageThree.text = "维修后(请上传维修部件、维修清单照片)"
        viewBinding.etMaintenfee.hint = "请输入维修金额(元)"

        onclick()
    }

    override fun initData() {
        // The adapters are built before `initUI` so that its notify calls reach them. The bank
        // echo collector starts before `getData` is requested.
        startLocation()

        initRecyclerViewTwo()
        initRecyclerViewThree()

        showEchoData()

        initUI()

        viewModel.getData(tireDetailBean.tyreChangeType)
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // A null fix is ignored, so `params` keeps the last known coordinates.
        if (aMapLocation != null) {
            viewModel.params.lat = aMapLocation.latitude
            viewModel.params.lon = aMapLocation.longitude
        }
    }

    private fun initUI() {
        // Each echoed photo URL goes into the display list and into the submit list at the same
        // index. Deletes by position depend on the two lists staying aligned.
        maintenancePhotoListBean.fileTwo?.forEach {
            viewModel.twoPhotoItems.add(it.fileUrl)
            viewModel.params.contractFirstImgList.add(it.fileUrl)
        }
        // The tip shows whenever the list exists, even if it is empty.
        if (maintenancePhotoListBean.fileTwo != null) {
            viewBinding.tvTip1.visibility = View.VISIBLE
            twoItemAdapter?.notifyDataSetChanged()
        }

        maintenancePhotoListBean.fileThree?.forEach {
            viewModel.threePhotoItems.add(it.fileUrl)
            viewModel.params.contractTwoImgList.add(it.fileUrl)
        }
        if (maintenancePhotoListBean.fileThree != null) {
            viewBinding.tvTip2.visibility = View.VISIBLE
        }

        // The placeholder is added only while fewer than five photos are present. Five echoed
        // photos therefore leave no add button.
        if (viewModel.twoPhotoItems.size < 5) {
            viewModel.twoPhotoItems.add("maintenance_upload_item")
        }
        twoItemAdapter?.notifyDataSetChanged()

        // The second group always gets a placeholder, whatever its photo count.
        viewModel.threePhotoItems.add("maintenance_upload_item")
        threeItemAdapter?.notifyDataSetChanged()

        if (tireDetailBean.repairerName.isNotBlank()) {
            viewBinding.tvChooseRepairer.text = tireDetailBean.repairerName
            viewModel.params.repairerID = tireDetailBean.repairerID
        }

        if (tireDetailBean.bankCardName.isNotBlank()) {
            viewBinding.tvChooseBank.text =
                tireDetailBean.bankCardName + "(" + tireDetailBean.bankCardAccount + ")"
            viewModel.params.repairBankID = tireDetailBean.repairBankID
        }

        // Each fee field is filled only when the record has a value; otherwise it keeps its
        // default ("0" for taxes, empty for the others).
        if (tireDetailBean.taxes != null) viewBinding.etTaxes.setText(tireDetailBean.taxes.toString())
        if (tireDetailBean.maintenFee != null) viewBinding.etMaintenfee.setText(tireDetailBean.maintenFee.toString())
        if (tireDetailBean.actualFee != null) viewBinding.etActualfee.setText(tireDetailBean.actualFee.toString())

        if (tireDetailBean.tyreChangeType == 1) {
            // `params.changeList` becomes the same list the tire adapter shows, so row edits in
            // `onItemClick` land in the submitted params.
            tireDetailBean.changeList?.let {
                viewModel.params.changeList = it
                initTireTypeRecyclerView()
            }
        }
    }

    /**
     * Collects in `lifecycleScope` for as long as the screen lives. On each `true` it selects the
     * first bank entry, so `bankListData` must have at least one entry whenever the flag is true.
     */
    private fun showEchoData() = lifecycleScope.launch {
        viewModel.echoBankData.collect {
            if (it) {
                viewBinding.tvChooseBank.text = viewModel.bankListData[0].text
                viewModel.params.repairBankID = viewModel.bankListData[0].value
            }
        }
    }


    override fun successResponse(successResponse: SuccessResponse) {
        toast("申请成功")
        // The launching intent is returned unchanged as the result data.
        setResult(RESULT_CODE_OK, intent)
        finish()
    }

    private fun onclick() {
        viewBinding.tvChooseRepairer.setOnClickListener {
            optionChoose(
                this,
                "请选择修理厂",
                viewModel.repairerListData
            ) {
                viewBinding.tvChooseRepairer.text = it.text
                viewModel.params.repairerID = it.value
                // Choosing a repairer reloads its bank accounts. The previous bank is cleared until
                // a new choice or echo sets it.
                viewBinding.tvChooseBank.text = ""
                viewModel.params.repairBankID = ""
                viewModel.getRepairerBankList(it.value)
            }
        }

        viewBinding.tvChooseBank.setOnClickListener {
            optionChoose(
                this,
                "请选择银行账户",
                viewModel.bankListData
            ) {
                viewBinding.tvChooseBank.text = it.text
                viewModel.params.repairBankID = it.value
            }
        }

        // Checks run in a fixed order; the first failure shows its toast and stops the submit.
        // Only blankness of the fee fields is checked here.
        viewBinding.btnAdd.setOnClickListener {
            if (viewModel.params.contractFirstImgList.isEmpty()) {
                toast("请上传维修中照片")
                return@setOnClickListener
            }
            if (viewModel.params.contractTwoImgList.isEmpty()) {
                toast("请上传维修部件、维修清单照片")
                return@setOnClickListener
            }
            if (viewModel.params.repairerID.isBlank()) {
                toast("请选择修理厂")
                return@setOnClickListener
            }
            if (viewModel.params.repairBankID.isBlank()) {
                toast("请选择银行账号")
                return@setOnClickListener
            }
            if (viewBinding.etTaxes.text.toString().isBlank()) {
                toast("请输入税金")
                return@setOnClickListener
            }
            if (viewBinding.etMaintenfee.text.toString().isBlank()) {
                toast("请输入维修金额")
                return@setOnClickListener
            }
            if (viewBinding.etActualfee.text.toString().isBlank()) {
                toast("请输入实际支付金额")
                return@setOnClickListener
            }

            // Values are copied into `params` only after every check has passed, so a rejected tap
            // leaves the previous fee values in place.
            viewModel.params.recordID = tireDetailBean.id
            viewModel.params.taxes = parseStringToDouble(viewBinding.etTaxes.text.toString())
            viewModel.params.maintenFee =
                parseStringToDouble(viewBinding.etMaintenfee.text.toString())
            viewModel.params.actualFee = parseStringToDouble(viewBinding.etActualfee.text.toString())
            viewModel.submit(tireDetailBean.tyreChangeType)

        }
    }


    private fun initRecyclerViewTwo() {
        twoItemAdapter = MultiTypeAdapter()
        twoItemAdapter?.register(
            String::class.java,
            MaintenancePhotoItemViewBinder(5) { view, position ->
                val photo = viewModel.twoPhotoItems[position]
                when (view.id) {
                    R.id.iv_photo -> {
                        if (photo == "maintenance_upload_item") {
                            // The placeholder takes one slot of the list size, so 6 − size equals
                            // 5 minus the photos already present. For example, 2 photos plus the
                            // placeholder gives size 3, so 3 is passed.
                            photoUtil.openGallery(6 - viewModel.twoPhotoItems.size) { list, _ ->
                                if (!maintenancePhotoListBean.fileTwo.isNullOrEmpty()) {
                                    viewModel.twoPhotoItems.clear()
                                    viewModel.params.contractFirstImgList.clear()
                                    maintenancePhotoListBean.fileTwo?.clear()
                                    viewModel.twoPhotoItems.add("maintenance_upload_item")
                                }

                                // Each pick is inserted at index 0 in both lists, so the order of
                                // the picks is reversed. Both lists stay index-aligned, and the
                                // placeholder stays last.
                                list.forEach {
                                    viewModel.twoPhotoItems.add(0, it.path)
                                    viewModel.params.contractFirstImgList.add(0, it.base64Path)
                                }

                                // A size of 6 means five photos plus the placeholder. For example,
                                // 2 photos plus 3 picks gives size 6, and the add slot is removed.
                                if (viewModel.twoPhotoItems.size == 6) {
                                    viewModel.twoPhotoItems.remove("maintenance_upload_item")
                                }
                                twoItemAdapter?.notifyDataSetChanged()
                            }
                        }
                    }

                    R.id.ll_delete -> {
                        // Photos sit at the front of the list, so the same position addresses the
                        // matching entry in `contractFirstImgList`.
                        viewModel.twoPhotoItems.removeAt(position)
                        viewModel.params.contractFirstImgList.removeAt(position)
                        twoItemAdapter?.notifyItemRemoved(position)

                        // Deleting from a full list of five photos restores the add slot at the
                        // end. For example, 5 photos become 4 photos plus the placeholder.
                        if (!viewModel.twoPhotoItems.contains("maintenance_upload_item")) {
                            viewModel.twoPhotoItems.add("maintenance_upload_item")
                            twoItemAdapter?.notifyItemInserted(viewModel.twoPhotoItems.size - 1)
                        }
                    }
                }
            })
        viewBinding.recyclerViewTwo.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewBinding.recyclerViewTwo.adapter = twoItemAdapter
        twoItemAdapter?.items = viewModel.twoPhotoItems
    }

    private fun initRecyclerViewThree() {
        threeItemAdapter = MultiTypeAdapter()
        threeItemAdapter?.register(
            String::class.java,
            MaintenancePhotoItemViewBinder(5) { view, position ->
                val photo = viewModel.threePhotoItems[position]
                when (view.id) {
                    R.id.iv_photo -> {
                        if (photo == "maintenance_upload_item") {
                            // This group passes a fixed count of 10 and never drops its
                            // placeholder, unlike the first group.
                            photoUtil.openGallery(10) { list, _ ->
                                if (!maintenancePhotoListBean.fileThree.isNullOrEmpty()) {
                                    viewModel.threePhotoItems.clear()
                                    viewModel.params.contractTwoImgList.clear()
                                    maintenancePhotoListBean.fileThree?.clear()
                                    viewModel.threePhotoItems.add("maintenance_upload_item")
                                }

                                // The same insert-at-front rule as the first group keeps
                                // `threePhotoItems` and `contractTwoImgList` aligned.
                                list.forEach {
                                    viewModel.threePhotoItems.add(0, it.path)
                                    viewModel.params.contractTwoImgList.add(0, it.base64Path)
                                }
                                threeItemAdapter?.notifyDataSetChanged()
                            }
                        }
                    }

                    R.id.ll_delete -> {
                        // No placeholder re-check is needed here, because this list never removes
                        // it.
                        viewModel.threePhotoItems.removeAt(position)
                        viewModel.params.contractTwoImgList.removeAt(position)
                        threeItemAdapter?.notifyItemRemoved(position)
                    }
                }
            })
        viewBinding.recyclerViewThree.layoutManager = GridLayoutManager(this, 5)
        viewBinding.recyclerViewThree.adapter = threeItemAdapter
        threeItemAdapter?.items = viewModel.threePhotoItems
    }


    private fun initTireTypeRecyclerView() {
        tireTypeAdapter = MultiTypeAdapter()
        tireTypeAdapter?.register(
            TirePositionBean::class.java,
            TireTypeItemViewBinder(this@TireStepThreeActivity)
        )
        viewBinding.recyclerViewTire.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerViewTire.adapter = tireTypeAdapter
        // The adapter shares the `params.changeList` instance rather than holding a separate list.
        tireTypeAdapter?.items = viewModel.params.changeList
        tireTypeAdapter?.notifyDataSetChanged()
    }

    /**
     * Receives clicks from the rows of `TireTypeItemViewBinder`, to which this activity is passed
     * as the listener.
     */
    override fun onItemClick(view: View, position: Int) {
        when (view.id) {
            R.id.tv_tire_type -> {
                optionChoose(
                    this,
                    "请选择轮胎",
                    viewModel.tireTypeData
                ) {
                    // The chosen option's value and text are written into that row's entry.
                    // `notifyItemChanged` then redraws only that position.
                    viewModel.params.changeList[position].newTyreID = it.value
                    viewModel.params.changeList[position].newTyreNum = it.text
                    tireTypeAdapter?.notifyItemChanged(position)
                }
            }
        }
    }
}
