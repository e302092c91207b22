/*
 * Collects at least two photos and a current odometer reading for a maintenance record, attaches
 * the device position, and submits them through the view model. initData starts location updates,
 * builds the photo grid and then seeds it from the intent, and location callbacks write
 * coordinates into the shared view-model params. Photos live in two parallel lists, photoItems for
 * display and params.contractImgList for submission, whose indices must stay aligned. A successful
 * response returns RESULT_CODE_OK to the caller and closes the screen.
 */
package com.ld.technology.driver.ui.service

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.amap.api.location.AMapLocation
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.LocationViewModelActivity
import com.ld.technology.driver.databinding.ActivityMaintenanceStepTwoBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.RESULT_CODE_OK
import com.ld.technology.driver.model.MaintenanceDetailBean
import com.ld.technology.driver.model.MaintenancePhotoListBean
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.util.PhotoUtil
import com.ld.technology.driver.viewholder.service.MaintenancePhotoItemViewBinder
import com.ld.technology.driver.viewmodel.service.MaintenanceStepTwoViewModel
import kotlin.LazyThreadSafetyMode

class MaintenanceStepTwoActivity :
    LocationViewModelActivity<ActivityMaintenanceStepTwoBinding>() {

    override val viewModel: MaintenanceStepTwoViewModel by viewModels()

    override fun onCreateViewBinding() = ActivityMaintenanceStepTwoBinding.inflate(layoutInflater)
    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding = viewBinding.includeToolbar
    /**
     * The title is a fixed prefix followed by pageType, so it follows the intent extra.
     */
    override fun getToolBarTitle(): String = "申请执行" + pageType

    override fun initView() {
        viewBinding.tvMessage.text = "$pageType" + "前(请上传车头照片、修理厂全景照片)"
        onclick()
    }

    override fun initData() {
        viewModel.pageType = pageType
        startLocation()
        // initRecyclerView must run before initUI so photoAdapter exists when initUI notifies it.
        initRecyclerView()
        initUI()
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // A null fix is ignored, so params keep the last reported coordinates.
        if (aMapLocation != null) {
            viewModel.params.lat = aMapLocation.latitude
            viewModel.params.lon = aMapLocation.longitude
        }
    }

    /**
     * Falls back to the default type when the "page_type" extra is missing or not a String.
     */
    private val pageType by lazy(LazyThreadSafetyMode.NONE) {
        val temp = intent?.extras?.get("page_type")
        if (temp is String) temp else "保养"
    }

    private val maintenanceDetailBean: MaintenanceDetailBean by lazy(LazyThreadSafetyMode.NONE) {
        val temp = intent?.extras?.get("maintenance_data")
        // A missing or mistyped extra yields an empty bean, whose id is still sent as recordID on
        // submit.
        if (temp is MaintenanceDetailBean) temp else MaintenanceDetailBean()
    }

    val maintenancePhotoListBean: MaintenancePhotoListBean by lazy(LazyThreadSafetyMode.NONE) {
        val temp = intent?.extras?.get("maintenance_photo_data")
        if (temp is MaintenancePhotoListBean) temp else MaintenancePhotoListBean()
    }

    private fun initUI() {
        // The view model keeps the photo lists across recreation, so they are filled only once.
        if (viewModel.photoItems.isNotEmpty()) return
        maintenancePhotoListBean.fileOne?.let {
            if (it.size > 0) {
                it.forEach {
                    viewModel.photoItems.add(it.fileUrl)
                    // Preloaded photos go into both lists as their fileUrl, while newly picked
                    // photos add base64Path to the submission list.
                    viewModel.params.contractImgList.add(it.fileUrl)
                }
            }
        }
        if (maintenanceDetailBean.maintenanceKilo.isNotBlank()) {
            viewBinding.etDistance.setText(maintenanceDetailBean.maintenanceKilo)
        }

        // placeholder item that shows the upload button at the end of the grid
        viewModel.photoItems.add("maintenance_upload_item")
        // The add button's index equals the photo count, e.g. two preloaded photos give [url1,
        // url2, button].
        photoAdapter?.notifyDataSetChanged()
    }


    override fun successResponse(successResponse: SuccessResponse) {
        toast("申请成功")
        setResult(RESULT_CODE_OK, intent)
        finish()
    }

    private fun onclick() {
        viewBinding.btnAdd.setOnClickListener {
            viewModel.params.recordID = maintenanceDetailBean.id
            viewModel.params.maintenanceKilo = viewBinding.etDistance.text.toString()
            // Checks run in this order, so no photos shows the photo-type hint and exactly one
            // photo shows the two-image minimum; the button entry is only in photoItems and is not
            // counted.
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
            viewModel.submit()
        }
    }
    private var photoAdapter: MultiTypeAdapter? = null
    private fun initRecyclerView() {
        photoAdapter = MultiTypeAdapter()
        photoAdapter?.register(
            String::class.java,
            MaintenancePhotoItemViewBinder(
                3
            ) { view, position ->
                val item = viewModel.photoItems[position]
                when (view.id) {
                    R.id.iv_photo -> {
                        if (item == "maintenance_upload_item") {
                            // The first pick after preloading clears both lists and fileOne,
                            // replacing the preloaded photos; fileOne is then empty, so later
                            // picks append.
                            photoUtil.openGallery(10) { photoBeans, _ ->
                                val fileOne = maintenancePhotoListBean.fileOne
                                if (fileOne != null && fileOne.isNotEmpty()) {
                                    viewModel.photoItems.clear()
                                    viewModel.params.contractImgList.clear()
                                    maintenancePhotoListBean.fileOne?.clear()
                                    viewModel.photoItems.add("maintenance_upload_item")
                                }
                                photoBeans.forEach {
                                    // Each pick is inserted at index 0, which keeps the button
                                    // last and reverses the pick order: picking A then B gives [B,
                                    // A, button].
                                    viewModel.photoItems.add(0, it.path)
                                    viewModel.params.contractImgList.add(0, it.base64Path)
                                }
                                photoAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                    R.id.ll_delete -> {
                        // The same position is removed from both lists to keep display and
                        // submission aligned.
                        viewModel.photoItems.removeAt(position)
                        viewModel.params.contractImgList.removeAt(position)
                        photoAdapter?.notifyItemRemoved(position)
                    }
                }
            })
        viewBinding.recyclerView.layoutManager =
            GridLayoutManager(this, 3)
        viewBinding.recyclerView.adapter = photoAdapter
        // The adapter shares the view model's list instance, so in-place changes show after a
        // notify call.
        photoAdapter?.items = viewModel.photoItems
    }

    /**
     * Built with this activity when it is constructed; used to open the gallery picker.
     */
    private var photoUtil: PhotoUtil = PhotoUtil(this)
}
