/*
 * Collects the photos, repairer, bank account and fees for one maintenance-type record and submits
 * them through MaintenanceStepThreeViewModel, returning RESULT_CODE_OK to the caller on success.
 * Intent extras supply the page type, the record being edited and any photos already uploaded, and
 * initUI copies these into the view model's params and display lists. Each photo grid keeps a
 * display list in the view model that runs parallel to an upload list in params. The string
 * "maintenance_upload_item" serves as a trailing add tile that appears only in the display list.
 * Location updates write lat and lon into the same params that submit sends.
 */
package com.ld.technology.driver.ui.service

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.LocationViewModelActivity
import com.ld.technology.driver.databinding.ActivityMaintenanceStepThreeBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.RESULT_CODE_OK
import com.ld.technology.driver.global.optionChoose
import com.ld.technology.driver.global.parseStringToDouble
import com.ld.technology.driver.model.MaintenanceDetailBean
import com.ld.technology.driver.model.MaintenancePhotoListBean
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.util.PhotoUtil
import com.ld.technology.driver.viewholder.service.MaintenancePhotoItemViewBinder
import com.ld.technology.driver.viewmodel.service.MaintenanceStepThreeViewModel
import kotlinx.coroutines.launch

/**
 * 保养第三步 上传保养费用清单
 */
class MaintenanceStepThreeActivity : LocationViewModelActivity<ActivityMaintenanceStepThreeBinding>() {

    /**
     * Falls back to "保养" when the extra is absent or not a String; the value is spliced into the
     * toolbar title and the photo and fee labels.
     */
    private val pageType by lazy { intent?.extras?.get("page_type") as? String ?: "保养" }

    // 需要编辑的保养订单单子
    private val maintenanceDetailBean by lazy {
        // Falls back to a default-constructed bean when the extra is missing; initUI prefills
        // fields only from its non-blank or non-null values, and submit sends its id as recordID.
        intent?.extras?.get("maintenance_data") as? MaintenanceDetailBean ?: MaintenanceDetailBean()
    }

    // 已经上传过的的图片列表
    private val maintenancePhotoListBean by lazy {
        // fileTwo and fileThree hold photos uploaded earlier; the gallery callbacks clear them on
        // the first new pick, so that pick replaces them and later picks only add.
        intent?.extras?.get("maintenance_photo_data") as? MaintenancePhotoListBean
            ?: MaintenancePhotoListBean()
    }

    private val photoUtil = PhotoUtil(this)

    override val viewModel: MaintenanceStepThreeViewModel by viewModels()
    override fun onCreateViewBinding(): ActivityMaintenanceStepThreeBinding =
        ActivityMaintenanceStepThreeBinding.inflate(layoutInflater)

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding = viewBinding.includeToolbar
    override fun getToolBarTitle(): String {
        return "执行${pageType}"
    }

    override fun initView() {
        // Taxes start at "0", so that field is never blank unless the user clears it.
        viewBinding.etTaxes.setText("0")
        viewBinding.tvMessageTwo.text = "${pageType}中(请上传${pageType}中1-5张照片)"
        viewBinding.tvMessageThree.text = "${pageType}后(请上传${pageType}部件、${pageType}清单照片)"
        viewBinding.etMaintenfee.hint = "请输入${pageType}金额(元)"
        onclick()
    }

    /**
     * Both adapters are created here before initUI runs, because initUI notifies them through safe
     * calls that would do nothing while they are still null.
     */
    override fun initData() {
        viewModel.pageType = pageType
        startLocation()
        initRecyclerViewTwo()
        initRecyclerViewThree()
        showEchoData()
        initUI()
        viewModel.getRepairerList()
    }

    /**
     * A null fix is ignored; each later fix overwrites lat and lon, so submit sends the most
     * recent one.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        aMapLocation?.run {
            viewModel.params.lat = latitude
            viewModel.params.lon = longitude
        }
    }

    private fun initUI() {
        // 保养中图片
        maintenancePhotoListBean.fileTwo?.forEach {
            viewModel.twoPhotoItems.add(it.fileUrl)
            viewModel.params.contractFirstImgList.add(it.fileUrl)
        }
        if (maintenancePhotoListBean.fileTwo != null) {
            viewBinding.tvTip1.visibility = View.VISIBLE
            twoItemAdapter?.notifyDataSetChanged()
        }
        // 保养后图片
        maintenancePhotoListBean.fileThree?.forEach {
            viewModel.threePhotoItems.add(it.fileUrl)
            viewModel.params.contractTwoImgList.add(it.fileUrl)
        }
        if (maintenancePhotoListBean.fileThree != null) {
            viewBinding.tvTip2.visibility = View.VISIBLE
        }

        // The add tile goes after the prefilled photos, and only when fewer than five are shown.
        // Example: 3 prefilled photos give 4 entries with the tile last, while 5 prefilled photos
        // leave no tile until one is deleted.
        if (viewModel.twoPhotoItems.size < 5) {
            viewModel.twoPhotoItems.add("maintenance_upload_item")
        }
        twoItemAdapter?.notifyDataSetChanged()
        // The after-photo grid always gets a tile, since no count limit is applied to it here.
        viewModel.threePhotoItems.add("maintenance_upload_item")
        threeItemAdapter?.notifyDataSetChanged()

        if (maintenanceDetailBean.repairerName.isNotBlank()) {
            viewBinding.tvChooseRepairer.text = maintenanceDetailBean.repairerName
            viewModel.params.repairerID = maintenanceDetailBean.repairerID
        }
        if (maintenanceDetailBean.bankCardName.isNotBlank()) {
            viewBinding.tvChooseBank.text =
                "${maintenanceDetailBean.bankCardName}(${maintenanceDetailBean.bankCardAccount})"
            viewModel.params.repairBankID = maintenanceDetailBean.repairBankID
        }
        if (maintenanceDetailBean.taxes != null) {
            viewBinding.etTaxes.setText(maintenanceDetailBean.taxes?.toString())
        }
        if (maintenanceDetailBean.maintenFee != null) {
            viewBinding.etMaintenfee.setText(maintenanceDetailBean.maintenFee?.toString())
        }

        if (maintenanceDetailBean.actualFee != null) {
            viewBinding.etActualfee.setText(maintenanceDetailBean.actualFee?.toString())
        }

    }


    /**
     * Each true emission from echoBankData puts the first entry of bankListData into the bank
     * field and into params; false emissions change nothing.
     */
    private fun showEchoData() = lifecycleScope.launch {
        viewModel.echoBankData
            .collect { show ->
                if (show) {
                    viewBinding.tvChooseBank.text = viewModel.bankListData[0].text
                    viewModel.params.repairBankID = viewModel.bankListData[0].value
                }
            }
    }

    override fun successResponse(successResponse: SuccessResponse) {
        toast("申请成功")
        // Hands the launching intent back unchanged, together with RESULT_CODE_OK, before closing
        // this step.
        setResult(RESULT_CODE_OK, intent)
        finish()
    }


    private fun onclick() {
        // 选择修理厂
        viewBinding.tvChooseRepairer.setOnClickListener {
            optionChoose(this, "请选择修理厂", viewModel.repairerListData) {
                viewBinding.tvChooseRepairer.text = it.text
                viewModel.params.repairerID = it.value
                // Picking a repairer reloads the bank accounts that belong to it. The previous
                // bank is cleared until a new choice or echo sets it.
                viewBinding.tvChooseBank.text = ""
                viewModel.params.repairBankID = ""
                viewModel.getRepairerBankList(it.value)
            }
        }
        // 选择银行卡号
        viewBinding.tvChooseBank.setOnClickListener {
            optionChoose(this, "请选择银行账户", viewModel.bankListData) {
                viewBinding.tvChooseBank.text = it.text
                viewModel.params.repairBankID = it.value
            }
        }
        // 提交
        viewBinding.btnAdd.setOnClickListener {
            // The checks run in a fixed order and stop at the first failure with a toast, so only
            // one message shows per tap.
            if (viewModel.params.contractFirstImgList.isEmpty()) {
                toast("请上传保养中照片")
                return@setOnClickListener
            }
            if (viewModel.params.contractTwoImgList.isEmpty()) {
                toast("请上传保养部件、保养清单照片")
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
                toast("请输入保养金额")
                return@setOnClickListener
            }
            if (viewBinding.etActualfee.text.toString().isBlank()) {
                toast("请输入实际金额")
                return@setOnClickListener
            }
            // Fees are parsed only after every check passes. The image lists, the chosen ids and
            // lat and lon were already written to params by the earlier handlers.
            viewModel.params.recordID = maintenanceDetailBean.id
            viewModel.params.taxes = parseStringToDouble(viewBinding.etTaxes.text.toString())
            viewModel.params.maintenFee =
                parseStringToDouble(viewBinding.etMaintenfee.text.toString())
            viewModel.params.actualFee =
                parseStringToDouble(viewBinding.etActualfee.text.toString())
            viewModel.submit()
        }

    }

    /**
     * Shown in recyclerViewTwo with its items set to viewModel.twoPhotoItems, so the handlers edit
     * that view model list and then notify this adapter.
     */
    internal var twoItemAdapter: MultiTypeAdapter? = null

    private fun initRecyclerViewTwo() {
        twoItemAdapter = MultiTypeAdapter()
        twoItemAdapter?.register(
            MaintenancePhotoItemViewBinder(5) { view, position ->
                val item = viewModel.twoPhotoItems[position]
                when (view.id) {
                    R.id.iv_photo -> {
                        if (item == "maintenance_upload_item") {
                            // Requests at most the free slots. The tile counts as one entry, so 6
                            // minus the list size equals 5 minus the photos shown. Example: 2
                            // photos plus the tile give size 3, which allows 3 more.
                            photoUtil.openGallery(6 - viewModel.twoPhotoItems.size) { photoList, _ ->
                                if (!maintenancePhotoListBean.fileTwo.isNullOrEmpty()) {
                                    // While the passed-in list still has entries, any pick
                                    // discards every shown photo, prefilled or not, and restarts
                                    // from the tile alone; clearing fileTwo makes this happen at
                                    // most once.
                                    viewModel.twoPhotoItems.clear()
                                    viewModel.params.contractFirstImgList.clear()
                                    maintenancePhotoListBean.fileTwo?.clear()
                                    viewModel.twoPhotoItems.add("maintenance_upload_item")
                                }
                                photoList.forEach {
                                    // Each photo is inserted at index 0, which keeps the tile last
                                    // and keeps both lists aligned by index, so the picked photos
                                    // appear in reverse order. The display list gets the local
                                    // path and the upload list gets the base64 form.
                                    viewModel.twoPhotoItems.add(0, it.path)
                                    viewModel.params.contractFirstImgList.add(0, it.base64Path)
                                }
                                // Size 6 means five photos plus the tile, so the tile is removed
                                // and no further picks can start.
                                if (viewModel.twoPhotoItems.size == 6) {
                                    viewModel.twoPhotoItems.remove("maintenance_upload_item")
                                }
                                twoItemAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                    R.id.ll_delete -> {

                        // The same position can be removed from both lists because the tile is
                        // always last and never appears in the upload list.
                        viewModel.twoPhotoItems.removeAt(position)//删除本地显示
                        viewModel.params.contractFirstImgList.removeAt(position)// 删除上传列表
                        twoItemAdapter?.notifyItemRemoved(position)
                        // Deleting from a full grid brings the tile back at the end.
                        if (!viewModel.twoPhotoItems.contains("maintenance_upload_item")) {
                            viewModel.twoPhotoItems.add("maintenance_upload_item")
                            twoItemAdapter?.notifyItemInserted(viewModel.twoPhotoItems.size - 1)
                        }
                    }
                }
            }
        )
        viewBinding.recyclerViewTwo.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.recyclerViewTwo.adapter = twoItemAdapter
        twoItemAdapter?.items = viewModel.twoPhotoItems
    }


    /**
     * Shown in recyclerViewThree over viewModel.threePhotoItems and edited the same way as
     * twoItemAdapter.
     */
    internal var threeItemAdapter: MultiTypeAdapter? = null

    private fun initRecyclerViewThree() {
        threeItemAdapter = MultiTypeAdapter()
        threeItemAdapter?.register(
            MaintenancePhotoItemViewBinder(5) { view, position ->
                val item = viewModel.threePhotoItems[position]
                when (view.id) {
                    R.id.iv_photo -> {
                        if (item == "maintenance_upload_item") {
                            // Asks for up to 10 photos per pick and never removes the tile, so
                            // this handler sets no limit on the total.
                            photoUtil.openGallery(10) { photoList, _ ->
                                if (!maintenancePhotoListBean.fileThree.isNullOrEmpty()) {
                                    // The same one-time replacement of prefilled photos as in the
                                    // first grid, applied to the after-photos.
                                    viewModel.threePhotoItems.clear()
                                    viewModel.params.contractTwoImgList.clear()
                                    maintenancePhotoListBean.fileThree?.clear()
                                    viewModel.threePhotoItems.add("maintenance_upload_item")
                                }
                                photoList.forEach {
                                    viewModel.threePhotoItems.add(0, it.path)
                                    viewModel.params.contractTwoImgList.add(0, it.base64Path)
                                }
                                threeItemAdapter?.notifyDataSetChanged()
                            }

                        }
                    }
                    R.id.ll_delete -> {
                        viewModel.threePhotoItems.removeAt(position)//删除本地显示
                        viewModel.params.contractTwoImgList.removeAt(position)// 删除上传列表
                        // No tile handling is needed here because this grid never removes its
                        // tile.
                        threeItemAdapter?.notifyItemRemoved(position)
                    }
                }
            }
        )
        // Lays the after-photos out in five columns, whereas the first grid scrolls horizontally.
        viewBinding.recyclerViewThree.layoutManager = GridLayoutManager(this, 5)
        viewBinding.recyclerViewThree.adapter = threeItemAdapter
        threeItemAdapter?.items = viewModel.threePhotoItems
    }
}
