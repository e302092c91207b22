/*
 * Builds a request form for a service type chosen by the "page_type" extra. The form reads the
 * page type, the detail bean, the photo bean and the Add/Edit mode from the intent. Each picker
 * (car, item, repairer, bank, time) writes its choice into the one shared maintenanceDetailBean,
 * which submit validates and passes to the view model. For "大件维修" a photo grid is shown, backed by
 * mViewModel.photoItems and kept index-aligned with threeBigImgList. initView wires the UI,
 * initData asks the view model to load lists and then listens on echoData to preset the first car
 * or bank, and a success response closes the screen with RESULT_CODE_OK.
 */
package com.ld.technology.driver.ui.service

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivityMaintenanceStepOneBinding
import com.ld.technology.driver.databinding.DialogMaintenanceItemBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.RESULT_CODE_OK
import com.ld.technology.driver.global.chooseData
import com.ld.technology.driver.global.optionChoose
import com.ld.technology.driver.model.MaintenanceDetailBean
import com.ld.technology.driver.model.MaintenanceItemBean
import com.ld.technology.driver.model.MaintenancePhotoListBean
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.util.PhotoUtil
import com.ld.technology.driver.viewholder.service.MaintenancePhotoItemViewBinder
import com.ld.technology.driver.viewholder.service.MaintenanceProjectItemViewBinder
import com.ld.technology.driver.viewholder.service.OnMaintenanceItemClickListener
import com.ld.technology.driver.viewmodel.service.MaintenanceStepOneViewModel
import kotlinx.coroutines.launch

class MaintenanceStepOneActivity : BaseToolbarViewModelActivity<ActivityMaintenanceStepOneBinding>(),
    OnMaintenanceItemClickListener {
    /**
     * Returns the same lazily created instance as mViewModel, so the base class and this activity
     * share one view model.
     */
    override val viewModel: MaintenanceStepOneViewModel
        get() = mViewModel

    override fun onCreateViewBinding(): ActivityMaintenanceStepOneBinding {
        return ActivityMaintenanceStepOneBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding = viewBinding.includeToolbar

    override fun getToolBarTitle(): String {
        return "申请$pageType"
    }

    private val pageType by lazy {
        // Falls back to "保养" when the extra is missing or not a String. The value drives the
        // hints, the titles, which fields are shown and which checks submit runs.
        intent.extras?.get("page_type") as? String ?: "保养"
    }

    private val mViewModel by viewModels<MaintenanceStepOneViewModel>()

    internal val maintenanceDetailBean by lazy {
        // Falls back to an empty bean. Every picker, the photo grid and the item dialog mutate
        // this single instance, and submit sends it as is.
        intent.extras?.get("maintenance_data") as? MaintenanceDetailBean ?: MaintenanceDetailBean()
    }

    internal val maintenancePhotoListBean by lazy {
        // Read only on the "大件维修" path, where its fileZero entries seed the photo grid.
        intent.extras?.get("maintenance_photo_data") as? MaintenancePhotoListBean
            ?: MaintenancePhotoListBean()
    }

    private val photoUtil = PhotoUtil(this)

    // "Add" or "Edit"
    internal val modifyType by lazy {
        intent.extras?.get("type") as? String ?: "Add"
    }

    /**
     * Non-null only while the item dialog is open, so the notify call at the end of onItemClick
     * does nothing once the dialog is closed.
     */
    private var itemAdapter: MultiTypeAdapter? = null

    internal var photoAdapter: MultiTypeAdapter? = null

    override fun initView() {
        mViewModel.pageType = pageType
        viewBinding.tvChooseItem.hint = "请选择${pageType}项目"
        viewBinding.tvChooseTime.hint = "预计${pageType}时间"
        // The tip is shown only in Edit mode.
        viewBinding.tvTip.isGone = modifyType == "Add"
        if (pageType == "大件维修") {
            // A fresh list replaces any incoming one so that it mirrors photoItems: each seeded
            // URL goes into both lists, and only photoItems gets the trailing upload marker. For
            // example, two seeded files give photoItems [u1, u2, marker] and threeBigImgList [u1,
            // u2].
            maintenanceDetailBean.threeBigImgList = ArrayList()
            viewBinding.tvChooseRepairer.isGone = true
            viewBinding.tvChooseBank.isGone = true
            viewBinding.llRepairFactoryPhoto.isVisible = true
            // The adapter is built before items are added, so the notifyDataSetChanged below
            // reaches it.
            initPhotoRecyclerView()
            maintenancePhotoListBean.fileZero?.forEach {
                mViewModel.photoItems.add(it.fileUrl)
                maintenanceDetailBean.threeBigImgList?.add(it.fileUrl)
            }
            // This sentinel string is always kept last and renders as the add-photo tile.
            mViewModel.photoItems.add("maintenance_upload_item")
            photoAdapter?.notifyDataSetChanged()
        } else {
            viewBinding.tvChooseRepairer.isGone = false
            viewBinding.tvChooseBank.isGone = false
            viewBinding.llRepairFactoryPhoto.isGone = true
        }

        onclick()
        initUI()
    }

    override fun initData() {
        mViewModel.getData(maintenanceDetailBean)
        showEchoData()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initPhotoRecyclerView() {
        photoAdapter = MultiTypeAdapter().apply {
            register(String::class.java, MaintenancePhotoItemViewBinder(3) { v, position ->
                val bean = mViewModel.photoItems[position]
                when (v.id) {
                    R.id.iv_photo -> {
                        // Only the sentinel tile opens the gallery; tapping a real photo does
                        // nothing here.
                        if (bean == "maintenance_upload_item") {
                            photoUtil.openGallery(10) { photoBeans, _ ->
                                if (maintenancePhotoListBean.fileZero != null && maintenancePhotoListBean.fileZero!!.isNotEmpty()) {
                                    mViewModel.photoItems.clear()
                                    maintenanceDetailBean.threeBigImgList?.clear()
                                    maintenancePhotoListBean.fileZero?.clear()
                                    mViewModel.photoItems.add("maintenance_upload_item")
                                }
                                // Each photo is inserted at index 0 in both lists, which keeps the
                                // sentinel last and the lists aligned but stores the picks in
                                // reverse order. The grid shows the path, while the upload list
                                // holds the base64 form.
                                photoBeans.forEach {
                                    mViewModel.photoItems.add(0, it.path)
                                    maintenanceDetailBean.threeBigImgList?.add(0, it.base64Path)
                                }
                                photoAdapter?.notifyDataSetChanged()
                            }
                        }
                    }

                    R.id.ll_delete -> {
                        // The same index is removed from both lists, which is correct only while
                        // the alignment above holds.
                        mViewModel.photoItems.removeAt(position)
                        maintenanceDetailBean.threeBigImgList?.removeAt(position)
                        photoAdapter?.notifyItemRemoved(position)
                    }
                }
            })
        }
        viewBinding.recyclerView.run {
            layoutManager = GridLayoutManager(this@MaintenanceStepOneActivity, 3)
            adapter = photoAdapter
        }
        photoAdapter?.items = mViewModel.photoItems
    }

    private fun initUI() {
        // Edit mode fills the views and copies the display values into the *Text fields that
        // submit checks, so an unchanged edit passes validation.
        if (modifyType == "Edit") {
            viewBinding.tvChooseCar.text = maintenanceDetailBean.carNumber
            viewBinding.tvChooseItem.text = maintenanceDetailBean.maintainTypeText
            viewBinding.tvChooseRepairer.text = maintenanceDetailBean.repairerName
            viewBinding.tvChooseBank.text =
                maintenanceDetailBean.bankCardName + "(" + maintenanceDetailBean.bankCardAccount + ")"
            viewBinding.tvChooseTime.text = maintenanceDetailBean.estimatedTime
            viewBinding.etRemark.setText(maintenanceDetailBean.remark)
            maintenanceDetailBean.handler = ""
            // editID takes the record's id, and handler is blanked before resubmission.
            maintenanceDetailBean.editID = maintenanceDetailBean.id
            maintenanceDetailBean.travelLisenceIDText = maintenanceDetailBean.carNumber
            maintenanceDetailBean.repairBankIDText =
                maintenanceDetailBean.bankCardName + "(" + maintenanceDetailBean.bankCardAccount + ")"
            // Preloading maintainType with carServiceList means checks made in the item dialog add
            // to or remove from the existing selection.
            maintenanceDetailBean.maintainType = maintenanceDetailBean.carServiceList
            maintenanceDetailBean.repairerIDText = maintenanceDetailBean.repairerName
        }
    }

    /**
     * Signal 1 presets the first car only in Add mode; signal 2 presets the first bank in both
     * modes, including after a repairer pick. Both cases read index 0, so they assume the list is
     * non-empty when the signal arrives.
     */
    private fun showEchoData() = lifecycleScope.launch {
        mViewModel.echoData.collect {
            when (it) {
                1 -> {
                    if (modifyType == "Add") {
                        viewBinding.tvChooseCar.text = mViewModel.carListData[0].text
                        maintenanceDetailBean.travelLisenceID = mViewModel.carListData[0].value
                        maintenanceDetailBean.travelLisenceIDText = mViewModel.carListData[0].text
                    }
                }

                2 -> {
                    viewBinding.tvChooseBank.text = mViewModel.bankListData[0].text
                    maintenanceDetailBean.repairBankID = mViewModel.bankListData[0].value
                    maintenanceDetailBean.repairBankIDText = mViewModel.bankListData[0].text
                }

                else -> {}
            }
        }
    }

    override fun successResponse(successResponse: SuccessResponse) {
        // The message depends on the mode; the intent is returned unchanged.
        toast(if (modifyType == "Edit") "修改成功" else "新增成功")
        setResult(RESULT_CODE_OK, intent)
        finish()
    }

    private fun onclick() {
        viewBinding.run {
            tvChooseCar.setOnClickListener {
                optionChoose(this@MaintenanceStepOneActivity, "请选择车辆", mViewModel.carListData) {
                    viewBinding.tvChooseCar.text = it.text
                    maintenanceDetailBean.travelLisenceIDText = it.text
                    maintenanceDetailBean.travelLisenceID = it.value
                }
            }
            tvChooseItem.setOnClickListener {
                showItemDialog(this@MaintenanceStepOneActivity)
            }
            tvChooseRepairer.setOnClickListener {
                optionChoose(
                    this@MaintenanceStepOneActivity,
                    "请选择修理厂",
                    mViewModel.repairerListData
                ) {
                    viewBinding.tvChooseRepairer.text = it.text
                    maintenanceDetailBean.repairerIDText = it.text
                    maintenanceDetailBean.repairerID = it.value
                    // Picking a repairer reloads its bank accounts. The first account is then
                    // preset through echo signal 2; until then the previous bank is cleared.
                    viewBinding.tvChooseBank.text = ""
                    maintenanceDetailBean.repairBankID = ""
                    // The reloaded bank list arrives later through echo signal 2 in showEchoData.
                    mViewModel.getRepairerBankList(it.value)
                }
            }
            tvChooseBank.setOnClickListener {
                optionChoose(this@MaintenanceStepOneActivity, "请选择银行账户", mViewModel.bankListData) {
                    viewBinding.tvChooseBank.text = it.text
                    maintenanceDetailBean.repairBankIDText = it.text
                    maintenanceDetailBean.repairBankID = it.value
                }
            }
            tvChooseTime.setOnClickListener {
                // The picked string is stored verbatim as estimatedTime.
                chooseData(this@MaintenanceStepOneActivity, "请选择${pageType}时间") {
                    viewBinding.tvChooseTime.text = it
                    maintenanceDetailBean.estimatedTime = it
                }
            }
            btnAdd.setOnClickListener {
                submit()
            }
        }
    }

    private fun submit() {
        // Set before validation, so the bean carries the mode even when a check fails.
        maintenanceDetailBean.actionType = modifyType
        // Checks run in order, and the first failure toasts and stops. Repairer and bank are
        // required only for "保养" and "维修"; "大件维修" and any other page type skip them.
        if (maintenanceDetailBean.travelLisenceIDText.isBlank()) {
            toast("请选择车辆")
            return
        }
        if (maintenanceDetailBean.maintainType.isEmpty()) {
            toast("请选择${pageType}项目")
            return
        }
        if (pageType == "保养" || pageType == "维修") {
            if (maintenanceDetailBean.repairerIDText.isBlank()) {
                toast("请选择修理厂")
                return
            }
            if (maintenanceDetailBean.repairBankIDText.isBlank()) {
                toast("请选择银行账号")
                return
            }
        }
        if (maintenanceDetailBean.estimatedTime.isBlank()) {
            toast("请选择${pageType}时间")
            return
        }
        if (pageType == "大件维修") {
            // recordID is taken from the bean's id only for this page type.
            maintenanceDetailBean.recordID = maintenanceDetailBean.id
            if (maintenanceDetailBean.threeBigImgList.isNullOrEmpty()) {
                toast("请上传至少3家维修厂维修报价单(盖章)")
                return
            }
            // threeBigImgList never holds the sentinel, so this counts real photos: two uploads
            // are rejected, three pass.
            if (maintenanceDetailBean.threeBigImgList!!.size < 3) {
                toast("请上传至少3家维修厂维修报价单(盖章)")
                return
            }
        }
        // The remark is read from the field only at submit time.
        maintenanceDetailBean.remark = viewBinding.etRemark.text.toString()
        mViewModel.submit(maintenanceDetailBean)
    }

    @SuppressLint("InflateParams", "NotifyDataSetChanged")
    private fun showItemDialog(context: Context) {
        val builder = AlertDialog.Builder(context, R.style.NoBgDialog)
        val dialogView = DialogMaintenanceItemBinding.inflate(LayoutInflater.from(context))
        dialogView.tvTitle.text = "${pageType}项目"
        builder.setView(dialogView.root)
        val dialog: AlertDialog = builder.create()
        dialog.show()

        // The binder gets this activity as its listener, so check and expand taps land in
        // onItemClick.
        itemAdapter = MultiTypeAdapter().apply {
            register(
                MaintenanceItemBean::class.java,
                MaintenanceProjectItemViewBinder(null, this@MaintenanceStepOneActivity)
            )
        }

        dialogView.recyclerview.run {
            layoutManager = LinearLayoutManager(this@MaintenanceStepOneActivity)
            adapter = itemAdapter
        }
        // The items are the view model's list, so checked and expanded flags stay as they were
        // when the dialog is reopened.
        itemAdapter?.items = mViewModel.maintenanceItemData
        itemAdapter?.notifyDataSetChanged()
        dialogView.btnCancel.setOnClickListener {
            // Cancel does not undo checkbox changes; maintainType keeps whatever was toggled.
            itemAdapter = null
            dialog.dismiss()
        }
        dialogView.btnConfirm.setOnClickListener {
            // At least one selected value is required. The label then shows the count, for example
            // "已选择3条" for three values.
            if (maintenanceDetailBean.maintainType.isEmpty()) {
                toast("请选择${pageType}类别")
                return@setOnClickListener
            }
            viewBinding.tvChooseItem.text =
                "已选择" + maintenanceDetailBean.maintainType.size + "条"
            maintenanceDetailBean.maintainTypeText =
                "已选择" + maintenanceDetailBean.maintainType.size + "条"
            itemAdapter = null
            dialog.dismiss()
        }

    }

    override fun onItemClick(
        view: View?,
        parentPosition: Int?,
        position: Int
    ) {
        // A null parentPosition means a top-level row; otherwise position indexes the parent's
        // haveChildList.
        val bean: MaintenanceItemBean =
            if (parentPosition == null) {
                mViewModel.maintenanceItemData[position]
            } else {
                mViewModel.maintenanceItemData[parentPosition].haveChildList[position]

            }

        when (view?.id) {
            R.id.check_box -> {
                // Toggling keeps maintainType in step with the checked flag; remove drops one
                // matching value.
                bean.checked = !bean.checked
                if (bean.checked) {
                    maintenanceDetailBean.maintainType.add(bean.value)
                } else {
                    maintenanceDetailBean.maintainType.remove(bean.value)
                }
            }

            R.id.iv_expand -> {
                bean.expand = !bean.expand
            }
        }
        // The whole list is refreshed after either flag change.
        itemAdapter?.notifyDataSetChanged()
    }
}
