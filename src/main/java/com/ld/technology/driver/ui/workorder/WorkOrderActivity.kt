/*
 * Builds a work-order form that gathers a type, an order number, one or more complaint objects,
 * photos and free text into viewModel.params, then calls viewModel.submit(). On success it shows a
 * toast, returns RESULT_CODE_OK with the launching intent and closes. The order comes from the
 * "order_info" extra or, when its number is empty, from MyOrderListActivity through
 * chooseOrderLaunch. The photo grid and the object dialog both render lists owned by the view
 * model, so each edit changes viewModel.photoItems or viewModel.objectItems first and then tells
 * the adapter to refresh.
 */
package com.ld.technology.driver.ui.workorder

import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivityWorkorderBinding
import com.ld.technology.driver.databinding.DialogComplaintObjectBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.RESULT_CODE_OK
import com.ld.technology.driver.model.OrderBean
import com.ld.technology.driver.model.PhotoBean
import com.ld.technology.driver.model.WorkOrderObjectBean
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.util.PhotoUtil
import com.ld.technology.driver.viewholder.service.MaintenancePhotoItemViewBinder
import com.ld.technology.driver.viewholder.workorder.WorkOrderObjectItemViewBinder
import com.ld.technology.driver.viewmodel.workorder.WorkOrderViewModel
import com.luck.picture.lib.entity.LocalMedia

class WorkOrderActivity : BaseToolbarViewModelActivity<ActivityWorkorderBinding>() {

    override val viewModel: WorkOrderViewModel by viewModels()
    private var photoUtil: PhotoUtil = PhotoUtil(this)
    private var objectAdapter: MultiTypeAdapter? = null

    /**
     * Reads the order lazily from the launching intent. A missing or wrongly typed extra yields a
     * default OrderBean, so orderBean itself is never null.
     */
    private val orderBean by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("order_info") as? OrderBean ?: OrderBean()
    }

    override fun onCreateViewBinding(): ActivityWorkorderBinding =
        ActivityWorkorderBinding.inflate(layoutInflater)

    override fun getToolBarTitle(): String =
        getString(R.string.item_tool_complaints)

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding = viewBinding.includeToolbar

    override fun initData() {
        // Seeds the request with the intent's order number; chooseOrderLaunch may overwrite it
        // later.
        viewModel.params.orderNum = orderBean.orderNum
        viewBinding.tvOrderNo.text = "订单号：${orderBean.orderNum}"
        viewBinding.tvChooseObject.text = ""
        // Relabels the first object entry with the order's orgText, so objectItems must already
        // hold at least one entry here. chooseOrderLaunch updates the same entry.
        viewModel.objectItems[0].text = orderBean.orgText
        initRecyclerView()
    }

    override fun initView() {

    }

    override fun successResponse(successResponse: SuccessResponse) {
        toast("提交成功")
        setResult(RESULT_CODE_OK, intent)
        finish()
    }

    override fun onClick() {
        viewBinding.run {
            // Each type button stores 1, 2 or 3 as workOrderType and restyles all three buttons,
            // so only the tapped one looks selected.
            tvComplaint.setOnClickListener {
                updateTypeUI(1)
            }
            tvSuggest.setOnClickListener {
                updateTypeUI(2)
            }
            tvReport.setOnClickListener {
                updateTypeUI(3)
            }
            tvOrderNo.setOnClickListener {
                // 从工单列表新建时没有订单，点订单号去选择
                if (orderBean.orderNum.isEmpty()) {
                    chooseOrderLaunch.launch(Intent(this@WorkOrderActivity, MyOrderListActivity::class.java))
                }
            }
            tvChooseObject.setOnClickListener {
                showObjectDialog()
            }
            btnSubmit.setOnClickListener {
                // The typed text is copied into params only when submitting, not while typing.
                viewModel.params.workOrderContext = etContent.text.toString()
                viewModel.submit()
            }
        }
    }

    /**
     * MyOrderListActivity returns the picked order under "order_info" with 2000000.
     */
    private val chooseOrderLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val order = it.data?.getParcelableExtra<OrderBean>("order_info")
        // A cancelled pick, or a result with no parcelable order, leaves the current order number
        // and label unchanged.
        if (it.resultCode == RESULT_CODE_OK && order != null) {
            viewModel.params.orderNum = order.orderNum
            viewBinding.tvOrderNo.text = "订单号：${order.orderNum}"
            viewModel.objectItems[0].text = order.orgText
        }
    }

    var photoAdapter = MultiTypeAdapter()

    /**
     * Registers the String binder before items are assigned, so every photo entry has a binder
     * when the grid first binds.
     */
    private fun initRecyclerView() {
        photoAdapter.register(
            String::class.java,
            MaintenancePhotoItemViewBinder(3) { view, position ->
                val bean = viewModel.photoItems[position]
                when (view.id) {
                    R.id.iv_photo -> {
                        // Only the upload placeholder entry opens the gallery; taps on real photos
                        // do nothing here.
                        if (bean == "maintenance_upload_item") {
                            // Each picked photo is inserted at index 0 of both lists, so a preview
                            // path and its base64 payload share an index. Picking A then B in one
                            // call puts B, A at the front.
                            photoUtil.openGallery(10) { photoBeans: ArrayList<PhotoBean>, _: ArrayList<LocalMedia> ->
                                photoBeans.forEach {
                                    viewModel.photoItems.add(0, it.path)
                                    viewModel.params.workOrderImgList.add(0, it.base64Path)
                                }
                                photoAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                    R.id.ll_delete -> {
                        // Removes the same index from both lists, relying on that shared indexing.
                        // notifyItemRemoved avoids rebinding the other cells.
                        viewModel.photoItems.removeAt(position)
                        viewModel.params.workOrderImgList.removeAt(position)
                        photoAdapter.notifyItemRemoved(position)
                    }
                }
            }
        )
        viewBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        viewBinding.recyclerView.adapter = photoAdapter
        photoAdapter.items = viewModel.photoItems
        photoAdapter.notifyDataSetChanged()
    }

    /**
     * A value outside 1 to 3 still sets workOrderType but changes no styling.
     */
    private fun updateTypeUI(type: Int) {
        viewModel.params.workOrderType = type
        when (type) {
            1 -> {
                updateSelectUI(true, viewBinding.tvComplaint)
                updateSelectUI(false, viewBinding.tvSuggest)
                updateSelectUI(false, viewBinding.tvReport)
            }
            2 -> {
                updateSelectUI(false, viewBinding.tvComplaint)
                updateSelectUI(true, viewBinding.tvSuggest)
                updateSelectUI(false, viewBinding.tvReport)
            }
            3 -> {
                updateSelectUI(false, viewBinding.tvComplaint)
                updateSelectUI(false, viewBinding.tvSuggest)
                updateSelectUI(true, viewBinding.tvReport)
            }
        }
    }

    private fun updateSelectUI(isSelect: Boolean, textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(this, if (isSelect) R.color.all_white else R.color.blue_226aff))
        textView.setBackgroundResource(if (isSelect) R.drawable.shape_226aff_5 else R.drawable.shape_226aff_5_2)
    }

    /**
     * Builds a new dialog and adapter on each call. The checked flags live on the shared
     * objectItems, so choices made in a cancelled dialog are still checked the next time it opens.
     */
    private fun showObjectDialog() {
        val builder = AlertDialog.Builder(this, R.style.NoBgDialog)
        val bind = DialogComplaintObjectBinding.inflate(LayoutInflater.from(this))
        builder.setView(bind.root)
        val dialog = builder.create()
        dialog.show()
        objectAdapter = MultiTypeAdapter()
        objectAdapter!!.register(
            WorkOrderObjectBean::class.java,
            WorkOrderObjectItemViewBinder { _, position ->
                val bean = viewModel.objectItems[position]
                // A tap toggles the bean's checked flag and redraws the whole list.
                bean.checked = !bean.checked
                objectAdapter?.notifyDataSetChanged()
            }
        )
        bind.recyclerview.layoutManager = LinearLayoutManager(this)
        bind.recyclerview.adapter = objectAdapter
        objectAdapter?.items = viewModel.objectItems
        objectAdapter?.notifyDataSetChanged()
        // Cancel leaves params and the object label as they were.
        bind.btnCancel.setOnClickListener {
            objectAdapter = null
            dialog.dismiss()
        }
        bind.btnConfirm.setOnClickListener {
            // Rebuilds both strings from empty on each confirm, appending "value;" and "text;" for
            // each checked bean in list order.
            viewModel.params.workOrderObject = ""
            viewModel.objectShowText = ""
            viewModel.objectItems.forEach { bean ->
                if (bean.checked) {
                    viewModel.params.workOrderObject += "${bean.value};"
                    viewModel.objectShowText += "${bean.text};"
                }
            }
            // With nothing checked, the dialog stays open, but workOrderObject has already been
            // cleared.
            if (viewModel.params.workOrderObject.isBlank()) {
                toast("请选择对象")
                return@setOnClickListener
            }
            // Drops the trailing semicolon: checked values "1" and "3" give "1;3;" and then "1;3".
            // The display text is trimmed the same way.
            viewModel.params.workOrderObject = viewModel.params.workOrderObject.substring(0, viewModel.params.workOrderObject.length - 1)
            viewModel.objectShowText = viewModel.objectShowText.substring(0, viewModel.objectShowText.length - 1)
            viewBinding.tvChooseObject.text = viewModel.objectShowText
            objectAdapter = null
            dialog.dismiss()
        }
    }
}
