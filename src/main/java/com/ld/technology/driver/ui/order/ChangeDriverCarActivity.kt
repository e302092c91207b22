/*
 * Lets the user look up candidate driver cars for an order and move the order onto one of them.
 * The search button copies the order id, a fixed type "1", the name and the ID card into the view
 * model, then starts the search. Results are shown through a MultiTypeAdapter that shares the view
 * model's items list. Tapping a row asks for confirmation and then submits that row's travel id;
 * success shows a toast and closes the screen. When a failed search returns a
 * ChangeDriverCarInfoBean, the bean is stored on the view model first, because the download dialog
 * reads its QR code and copy text from there.
 */
package com.ld.technology.driver.ui.order

import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivityChangeDriverBinding
import com.ld.technology.driver.databinding.DialogDownloadAppBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.getDp
import com.ld.technology.driver.global.showCommonDialog
import com.ld.technology.driver.model.ChangeCarInfoBean
import com.ld.technology.driver.model.ChangeDriverCarInfoBean
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.viewholder.order.ChangeCarItemViewBinder
import com.ld.technology.driver.viewmodel.order.ChangeDriverCarViewModel
import java.io.File
import kotlin.LazyThreadSafetyMode

/**
 * 切换司机车辆
 */
class ChangeDriverCarActivity : BaseToolbarViewModelActivity<ActivityChangeDriverBinding>() {

    /*订单id*/
    private val orderId by lazy(LazyThreadSafetyMode.NONE) {
        // If the extra is missing or is not a String, the id falls back to an empty string, and
        // that value is still sent with the search. NONE skips locking, which holds as long as the
        // value is read only on the UI thread, as the click listener does.
        intent?.extras?.get("order_id") as? String ?: ""
    }

    /**
     * viewModels() scopes the view model to this activity, so params, items and the stored bean
     * survive configuration changes.
     */
    override val viewModel: ChangeDriverCarViewModel by viewModels()

    override fun onCreateViewBinding(): ActivityChangeDriverBinding {
        return ActivityChangeDriverBinding.inflate(layoutInflater)
    }

    /**
     * 标题栏
     */
    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.change_driver_car)
    }

    override fun initView() {
        viewBinding.btnSearch.text = "搜索司机车辆"
    }

    override fun initData() {
        initRecyclerView()
    }

    override fun onClick() {
        viewBinding.btnSearch.setOnClickListener {
            // Every tap rewrites all search inputs before searching, so edits made since the last
            // search are picked up.
            viewModel.params.orderID = orderId
            viewModel.params.typeID = "1"
            viewModel.orderId = orderId
            viewModel.driverName = viewBinding.etName.text.toString()
            viewModel.idCard = viewBinding.etIdcard.text.toString()

            viewModel.searchDriverCar()
        }
    }

    override fun successResponse(successResponse: SuccessResponse) {
        when (successResponse.apiName) {
            "app/appDriver/ChangeDriverCarList" -> {
                // The adapter holds the list given as items in initRecyclerView. Only
                // notifying works only while the view model updates that same list instead of
                // replacing it.
                adapter.notifyDataSetChanged()
            }
            "app/appDriver/ChangeDriverOrCarApp" -> {
                //切换车辆成功
                toast(successResponse.msg)
                finish()
            }
        }
    }

    override fun errorResponse(errorResponse: ErrorResponse) {
        when (errorResponse.apiName) {
            "app/appDriver/ChangeDriverCarList" -> {
                // Loading is hidden here before branching, so it is cleared whichever reaction
                // follows.
                viewModel.hideLoadingView()
                // The payload decides the reaction. A ChangeDriverCarInfoBean opens the download
                // dialog, and no payload falls back to a toast. A non-null payload of any other
                // type also falls back to a toast.
                errorResponse.data?.let { data ->
                    if (data is ChangeDriverCarInfoBean) {
                        // This must be assigned before showDownloadAppDialog, which reads
                        // urlQrCode and android from this field.
                        viewModel.changeDriverCarInfoBean = data
                        showDownloadAppDialog(errorResponse.errorMsg)
                    } else {
                        toast(errorResponse.errorMsg)
                    }
                } ?: toast(errorResponse.errorMsg)
            }
            else -> toast(errorResponse.errorMsg)
        }
    }

    /**
     * The adapter is built with the activity, so it already exists when initData registers the
     * binder.
     */
    private val adapter = MultiTypeAdapter()

    /**
     * list
     */
    private fun initRecyclerView() {
        // The click gives only a position, which is looked up in viewModel.items. This matches the
        // clicked row only because the adapter shows that same list.
        adapter.register(ChangeCarInfoBean::class.java, ChangeCarItemViewBinder { _, position ->
            val car = viewModel.items[position]
            //弹出提示是否切换该司机车辆
            showCommonDialog(
                this,
                message = "确认要替换至${car.plateNo}吗？",
            ) {
                // The submit runs only after the user confirms. Its success reply reaches the
                // ChangeDriverOrCarApp branch, which finishes the activity.
                viewModel.submit(car.travelID)
            }
        })

        viewBinding.recyclerView.apply {
            visibility = View.VISIBLE
            this.layoutManager = LinearLayoutManager(this@ChangeDriverCarActivity)
            this.adapter = this@ChangeDriverCarActivity.adapter
        }

        // The assignment shares the list reference rather than copying entries.
        adapter.items = viewModel.items
    }

    /**
     * 弹出下载app提示
     */
    private fun showDownloadAppDialog(title: String) {
        val builder = AlertDialog.Builder(this, R.style.NoBgDialog)
        val binding = DialogDownloadAppBinding.inflate(LayoutInflater.from(this))

        binding.tvTitle.text = title
        val imageView = binding.ivQrcode

        // When urlQrCode is null, no image request is made at all.
        val qrCode = viewModel.changeDriverCarInfoBean.urlQrCode

        qrCode?.let {
            if (it.startsWith("content://")) {
                val uri = Uri.parse(it)
                val loader: ImageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context).data(uri).target(imageView)
                    .placeholder(R.drawable.shape_cfcfcf_5)
                    .error(R.drawable.shape_cfcfcf_5)
                    .transformations(RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4)))
                    .build()
                loader.enqueue(request)
            } else if (it.contains("storage/emulated")) {
                val file = File(qrCode)
                val loader: ImageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context).data(file).target(imageView)
                    .placeholder(R.drawable.shape_cfcfcf_5)
                    .error(R.drawable.shape_cfcfcf_5)
                    .transformations(RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4)))
                    .build()
                loader.enqueue(request)
            } else {
                val loader: ImageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context).data(it).target(imageView)
                    .placeholder(R.drawable.shape_cfcfcf_5)
                    .error(R.drawable.shape_cfcfcf_5)
                    .transformations(RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4)))
                    .build()
                loader.enqueue(request)
            }
        }

        builder.setView(binding.root)

        val dialog = builder.create()
        // The dialog is shown before its click listeners are attached. Both listeners are set
        // within this same call, before any user tap can arrive.
        dialog.show()

        //关闭
        binding.ivClose.setOnClickListener {
            // Closing only dismisses the dialog. The stored bean stays on the view model until the
            // next error replaces it.
            dialog.dismiss()
        }
        //复制
        binding.btnCopy.setOnClickListener {
            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // The label is empty and the copied text is the bean's android field. The dialog stays
            // open after copying.
            val clipData = ClipData.newPlainText("", viewModel.changeDriverCarInfoBean.android);
            clipboardManager.setPrimaryClip(clipData);
            toast("复制成功")
        }
    }

}
