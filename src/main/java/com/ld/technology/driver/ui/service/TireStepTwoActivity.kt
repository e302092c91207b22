package com.ld.technology.driver.ui.service

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.amap.api.location.AMapLocation
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.LocationViewModelActivity
import com.ld.technology.driver.databinding.ActivityTireStepTwoBinding
import com.ld.technology.driver.databinding.LayoutTireChangeRecordBinding
import com.ld.technology.driver.global.RESULT_CODE_OK
import com.ld.technology.driver.model.MaintenancePhotoListBean
import com.ld.technology.driver.model.TireDetailBean
import com.ld.technology.driver.model.getTireTitle
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.util.PhotoUtil
import com.ld.technology.driver.viewholder.service.MaintenancePhotoItemViewBinder
import com.ld.technology.driver.viewmodel.service.TireStepTwoViewModel
import kotlinx.coroutines.launch

/**
 * Second step of a tire change request: it collects photos, the current kilometre reading, the
 * device location and, for transfers, a kilometre reading per target plate into viewModel.params,
 * then calls viewModel.submit.
 */
class TireStepTwoActivity :
    LocationViewModelActivity<ActivityTireStepTwoBinding>() {

    override val viewModel by viewModels<TireStepTwoViewModel>()

    /**
     * If the extra is missing or is not a TireDetailBean, an empty TireDetailBean is used instead,
     * so the later !! accesses do not throw on a missing extra.
     */
    private val tireDetailBean by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("tire_data") as? TireDetailBean ?: TireDetailBean()
    }

    /**
     * Holds photos uploaded earlier; initUI shows them, and the gallery callback clears them once
     * new photos are picked.
     */
    internal val maintenancePhotoListBean by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("maintenance_photo_data") as? MaintenancePhotoListBean
            ?: MaintenancePhotoListBean()
    }

    /**
     * 工具类
     */
    private val photoUtil = PhotoUtil(this)

    /**
     * Stays null until initRecyclerView runs, which is why every use goes through a safe call.
     */
    var photoAdapter: MultiTypeAdapter? = null

    override fun onCreateViewBinding() = ActivityTireStepTwoBinding.inflate(layoutInflater)

    override fun createToolbarViewBinding() = viewBinding.includeToolbar
    override fun getToolBarTitle(): String {
        return "申请执行${getTireTitle(tireDetailBean!!.tyreChangeType)}"
    }

    override fun initView() {
        viewBinding.tvMessage.text =
            "${getTireTitle(tireDetailBean!!.tyreChangeType)}前(请上传车头照片、修理厂全景照片)"
        onclick()
    }

    /**
     * initRecyclerView runs before initUI, so the notifyDataSetChanged call in initUI reaches an
     * adapter that is already bound. Change records are requested only when isTransfer is 1.
     */
    override fun initData() {
        viewModel.params.tyreChangeType = tireDetailBean!!.tyreChangeType
        if (tireDetailBean!!.isTransfer == 1) {
            viewModel.getTyreChangeRecordInfo(tireDetailBean!!.id)
        }
        startLocation()
        initRecyclerView()
        showRecord()
        initUI()
    }

    /**
     * A null fix is ignored, so params keep the last known coordinates.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (aMapLocation != null) {
            viewModel.params.lat = aMapLocation.latitude
            viewModel.params.lon = aMapLocation.longitude
        }
    }

    private fun initUI() {
        // The view model keeps the photo lists across recreation, so they are filled only once.
        if (viewModel.photoItems.isNotEmpty()) return
        // 是否已经上传过图片
        maintenancePhotoListBean.fileOne?.let {
            // Only the first two earlier files are used. Each one goes into both lists at the same
            // index, so a photo's grid position matches its entry in contractImgList; with three
            // files you get two photos plus the upload tile.
            if (it.size > 0) {
                viewModel.photoItems.add(it[0].fileUrl)
                viewModel.params.contractImgList.add(it[0].fileUrl)
            }
            if (it.size > 1) {
                viewModel.photoItems.add(it[1].fileUrl)
                viewModel.params.contractImgList.add(it[1].fileUrl)
            }
        }

        if (tireDetailBean!!.kilometre.isNotBlank()) {
            viewBinding.etDistance.setText(tireDetailBean!!.kilometre)
        }

        // The upload tile has no entry in contractImgList, so photoItems always holds one more
        // item than contractImgList. Keeping the tile last keeps the photo indexes lined up
        // between the two lists.
        viewModel.photoItems.add("maintenance_upload_item")
        photoAdapter?.notifyDataSetChanged()
    }

    /**
     * Collection lasts for the lifecycleScope. An emission with no records is skipped and leaves
     * the rows already shown in place.
     */
    private fun showRecord() = lifecycleScope.launch {
        viewModel.changeRecordData.collect {
            if (it.size > 0) {
                viewBinding.apply {
                    llRecord.visibility = View.VISIBLE

                    // Each emission with records replaces the rows and lists from earlier
                    // emissions.
                    llRecord.removeAllViews()
                    viewModel.params.kilometreList.clear()
                    viewModel.viewList.clear()
                    it.forEach { kilometre ->
                        val tireChangeBinding = LayoutTireChangeRecordBinding
                            .inflate(layoutInflater)
                        with(tireChangeBinding) {
                            tvCarNo.text = kilometre.targetPlateNo
                            etKilometre.setText(kilometre.targetKilo)
                        }
                        viewBinding.llRecord.addView(tireChangeBinding.root)

                        // The record and its row binding are added in the same pass, so the index
                        // of a row in viewList is the index of its record in kilometreList, and
                        // onclick relies on this.
                        viewModel.params.kilometreList.add(kilometre)
                        viewModel.viewList.add(
                            tireChangeBinding
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns RESULT_CODE_OK with the incoming intent and closes the screen.
     */
    override fun successResponse(successResponse: SuccessResponse) {
        toast("申请成功")
        setResult(RESULT_CODE_OK, intent)
        finish()
    }

    private fun onclick() {
        viewBinding.btnAdd.setOnClickListener {
            viewModel.params.recordID = tireDetailBean!!.id
            // The value is read at click time from etDistance, which initUI may have filled from
            // the bean's kilometre.
            viewModel.params.maintenanceKilo = viewBinding.etDistance.text.toString()

            // The empty check comes first, so no photos and a single photo produce different
            // messages.
            if (viewModel.params.contractImgList.isEmpty()) {
                toast("请上传车头照片、修理厂照片")
                return@setOnClickListener
            }
            if (viewModel.params.contractImgList.size < 2) {
                toast("请上传至少2张图片")
                return@setOnClickListener
            }
            if (viewModel.params.maintenanceKilo.isBlank()) {
                toast("请输入当前公里数")
                return@setOnClickListener
            }

            // Each row's text is copied into the record at the same index. The first blank row
            // stops the submission, and rows before it have already been written back.
            if (viewModel.viewList.size > 0) {
                viewModel.viewList.forEachIndexed { index, item ->
                    if (item.etKilometre.text.toString().isBlank()) {
                        toast("请输入${item.tvCarNo.text}当前公里数")
                        return@setOnClickListener
                    } else {
                        viewModel.params.kilometreList[index].targetKilo =
                            item.etKilometre.text.toString()
                    }
                }
            }

            viewModel.submit()
        }
    }

    private fun initRecyclerView() {
        photoAdapter = MultiTypeAdapter()
        photoAdapter?.register(String::class, MaintenancePhotoItemViewBinder(3) { view, position ->
            val photoUrl = viewModel.photoItems[position]
            when (view.id) {
                R.id.ll_delete -> {
                    // The same position is removed from both lists. This depends on the upload
                    // tile sitting last, since the tile has no contractImgList entry.
                    viewModel.photoItems.removeAt(position)
                    viewModel.params.contractImgList.removeAt(position)
                    photoAdapter?.notifyItemRemoved(position)
                }

                R.id.iv_photo -> {
                    if ("maintenance_upload_item" == photoUrl) {
                        // If earlier files are still present, the picked photos replace them: both
                        // lists are reset and the tile is re-added before the new photos go in.
                        photoUtil.openGallery(10) { selectList, _ ->
                            if (!maintenancePhotoListBean.fileOne.isNullOrEmpty()) {
                                viewModel.photoItems.clear()
                                viewModel.params.contractImgList.clear()
                                maintenancePhotoListBean.fileOne?.clear()
                                viewModel.photoItems.add("maintenance_upload_item")
                            }
                            // Each photo is inserted at index 0, which reverses the pick order and
                            // keeps the tile last; picking A and then B gives [B, A, tile]. The
                            // grid shows the path, while params receive the base64Path.
                            selectList.forEach { photoBean ->
                                viewModel.photoItems.add(0, photoBean.path)
                                viewModel.params.contractImgList.add(0, photoBean.base64Path)
                            }
                            photoAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        })
        viewBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        viewBinding.recyclerView.adapter = photoAdapter
        // The adapter shares the viewModel.photoItems list itself, so changes made to that list
        // appear after a notify call.
        photoAdapter?.items = viewModel.photoItems
    }

}
