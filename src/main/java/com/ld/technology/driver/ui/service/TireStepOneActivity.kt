/*
 * Runs the form for one tire request: it reads a TireDetailBean and any earlier photos from the
 * intent extras, shows them, and collects the car, tire positions, repairer, bank account, time,
 * photos and exchange rows. Every choice is written straight into the shared tireDetailBean, and
 * submit validates that bean and passes it to viewModel.submit. The view model's lists back the
 * adapters: photoItems lines up index by index with the image list for the bean's tyreChangeType
 * (0, 1 or 2), and exchangeItems lines up with tireDetailBean.exchangeList. Lookups started here
 * come back through echoData. A successful submit sets RESULT_CODE_OK and closes the screen.
 */
package com.ld.technology.driver.ui.service

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.R
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.base.ui.viewmodel.LocationViewModelActivity
import com.ld.technology.driver.databinding.ActivityTireStepOneBinding
import com.ld.technology.driver.databinding.DialogMaintenanceItemBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.RESULT_CODE_OK
import com.ld.technology.driver.global.chooseData
import com.ld.technology.driver.global.optionChoose
import com.ld.technology.driver.global.optionTirePositionChoose
import com.ld.technology.driver.model.MaintenancePhotoListBean
import com.ld.technology.driver.model.TireDetailBean
import com.ld.technology.driver.model.TireExchangeItemBean
import com.ld.technology.driver.model.TirePositionBean
import com.ld.technology.driver.model.getTireTitle
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.util.PhotoUtil
import com.ld.technology.driver.viewholder.service.ExchangeItemViewBinder
import com.ld.technology.driver.viewholder.service.MaintenancePhotoItemViewBinder
import com.ld.technology.driver.viewholder.service.TirePositionItemViewBinder
import com.ld.technology.driver.viewmodel.service.TireStepOneViewModel
import kotlinx.coroutines.launch

class TireStepOneActivity : LocationViewModelActivity<ActivityTireStepOneBinding>(), OnItemClickListener {

    override val viewModel: TireStepOneViewModel by viewModels()

    /**
     * Falls back to an empty bean when the extra is missing or has another type; this single
     * instance is mutated by every picker and is what gets submitted.
     */
    internal val tireDetailBean by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("tire_data") as? TireDetailBean ?: TireDetailBean()
    }

    /**
     * Its fileZero entries seed the photo grid, and the first new gallery pick replaces them.
     */
    internal val photoListBean by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("maintenance_photo_data") as? MaintenancePhotoListBean ?: MaintenancePhotoListBean()
    }

    /**
     * Exists only while the tire-position dialog is open; cancel and confirm null it, so the
     * notify in onItemClick then does nothing.
     */
    private var itemAdapter: MultiTypeAdapter? = null
    private var exchangeAdapter: MultiTypeAdapter? = null
    internal var photoAdapter: MultiTypeAdapter? = null
    private val photoUtil = PhotoUtil(this)

    override fun onCreateViewBinding(): ActivityTireStepOneBinding {
        return ActivityTireStepOneBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    /**
     * The title is 申请 followed by getTireTitle for the bean's type, so the three types get
     * different titles.
     */
    override fun getToolBarTitle(): String {
        return "申请" + getTireTitle(tireDetailBean.tyreChangeType)
    }

    /**
     * Any actionType other than Add, Edit included, shows the tip. initExchangeRecyclerView runs
     * before initUI so the rows initUI adds are already bound to an adapter when it notifies, and
     * onclick runs last so initUI setting the switch cannot fire the switch listener.
     */
    override fun initView() {
        if (tireDetailBean.actionType == "Add") {
            viewBinding.tvTip.visibility = View.GONE
        } else {
            viewBinding.tvTip.visibility = View.VISIBLE
        }
        initPhotoRecyclerView()
        initExchangeRecyclerView()
        initUI()
        onclick()
    }

    /**
     * getData starts the lookups whose results arrive through echoData, and collection starts
     * right after so those emissions are handled.
     */
    override fun initData() {
        viewModel.getData(tireDetailBean)
        showEchoData()
        startLocation()
    }

    /**
     * Null fixes are ignored and each new fix overwrites the last, so the bean carries the latest
     * coordinates when it is submitted.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        aMapLocation?.let {
            tireDetailBean.lat = it.latitude
            tireDetailBean.lon = it.longitude
        }
    }

    //上传照片
    private fun initPhotoRecyclerView() {
        // photoItems always ends with the entry "maintenance_upload_item", which shows as the add
        // tile. The image list chosen by tyreChangeType holds the same photos in the same order
        // without that entry, which is why insertions and deletions touch both lists at the same
        // index.
        photoAdapter = MultiTypeAdapter()
        photoAdapter!!.register(String::class.java, MaintenancePhotoItemViewBinder(3) { view, position ->
            val url = viewModel.photoItems[position]
            when (view.id) {
                R.id.iv_photo -> {
                    if (url == "maintenance_upload_item") {
                        photoUtil.openGallery(10) { photoList, _ ->
                            if (!photoListBean.fileZero.isNullOrEmpty()) {
                                viewModel.photoItems.clear()
                                tireDetailBean.repairFetusImgList.clear()
                                tireDetailBean.changeTyreImgList.clear()
                                tireDetailBean.ExchangeTyreImgList.clear()
                                photoListBean.fileZero?.clear()
                                viewModel.photoItems.add("maintenance_upload_item")
                            }
                            photoList.forEach {
                                // Each pick goes to index 0 in both lists, ahead of the add tile.
                                // Example: photoItems [a, tile] with images [A]; picking p1 then
                                // p2 gives [p2, p1, a, tile] and [B2, B1, A], still aligned. The
                                // grid shows the path, while the bean stores the base64 form.
                                viewModel.photoItems.add(0, it.path)
                                when (tireDetailBean.tyreChangeType) {
                                    0 -> tireDetailBean.repairFetusImgList.add(0, it.base64Path)
                                    1 -> tireDetailBean.changeTyreImgList.add(0, it.base64Path)
                                    2 -> tireDetailBean.ExchangeTyreImgList.add(0, it.base64Path)
                                }
                            }
                            photoAdapter?.notifyDataSetChanged()
                        }
                    }
                }

                R.id.ll_delete -> {
                    // Removes the same index from the image list so the two stay aligned; for a
                    // type outside 0 to 2 only photoItems shrinks.
                    viewModel.photoItems.removeAt(position)
                    when (tireDetailBean.tyreChangeType) {
                        0 -> tireDetailBean.repairFetusImgList.removeAt(position)
                        1 -> tireDetailBean.changeTyreImgList.removeAt(position)
                        2 -> tireDetailBean.ExchangeTyreImgList.removeAt(position)
                    }
                    photoAdapter?.notifyItemRemoved(position)
                }
            }
        })
        viewBinding.recyclerViewPhoto.layoutManager = GridLayoutManager(this, 3)
        viewBinding.recyclerViewPhoto.adapter = photoAdapter
        // The adapter is given the view model's list itself, so the entries added below show once
        // notifyDataSetChanged runs.
        photoAdapter?.items = viewModel.photoItems
        // Earlier uploads enter the bean's image list as fileUrl strings, not base64, and the add
        // tile is appended only after them so it stays last.
        photoListBean.fileZero?.forEach {
            viewModel.photoItems.add(it.fileUrl)
            when (tireDetailBean.tyreChangeType) {
                0 -> tireDetailBean.repairFetusImgList.add(it.fileUrl)
                1 -> tireDetailBean.changeTyreImgList.add(it.fileUrl)
                2 -> tireDetailBean.ExchangeTyreImgList.add(it.fileUrl)
            }
        }
        viewModel.photoItems.add("maintenance_upload_item")
        photoAdapter?.notifyDataSetChanged()
    }

    private fun initExchangeRecyclerView() {
        exchangeAdapter = MultiTypeAdapter()
        // The activity is the click listener, so taps on exchange rows reach onItemClick with the
        // row's position.
        exchangeAdapter!!.register(TireExchangeItemBean::class.java, ExchangeItemViewBinder(this))
        viewBinding.recyclerViewExchange.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerViewExchange.adapter = exchangeAdapter
        exchangeAdapter?.items = viewModel.exchangeItems
    }

    private fun initUI() {
        // In Edit mode the stored values fill the visible fields and the *Text fields that submit
        // checks. editID and recordID both take the record's id, and the repairer's bank list is
        // loaded for the existing repairer.
        if (tireDetailBean.actionType == "Edit") {
            viewBinding.tvChooseCar.text = tireDetailBean.carNumber
            viewBinding.tvChooseTirePosition.text = tireDetailBean.repairPositionText
            viewBinding.tvChooseRepairer.text = tireDetailBean.repairerName
            viewBinding.tvChooseBank.text = tireDetailBean.bankCardName + "(" + tireDetailBean.bankCardAccount + ")"
            viewBinding.tvChooseTime.text = tireDetailBean.estimatedTime
            viewBinding.etRemark.setText(tireDetailBean.remark)

            tireDetailBean.handler = ""
            tireDetailBean.editID = tireDetailBean.id
            tireDetailBean.recordID = tireDetailBean.id
            tireDetailBean.travelLisenceIDText = tireDetailBean.carNumber
            tireDetailBean.repairBankIDText =
                tireDetailBean.bankCardName + "(" + tireDetailBean.bankCardAccount + ")"
            tireDetailBean.repairerIDText = tireDetailBean.repairerName

            viewModel.getRepairerBankList(tireDetailBean.repairerID, false)
        }

        when (tireDetailBean.tyreChangeType) {
            0 -> {
                // For type 0, tirePosit is rebuilt from the stored repairList positions, and the
                // label shows the count, for example 已选择3条 for three entries.
                tireDetailBean.repairList?.let { list ->
                    if (list.size > 0) {
                        list.forEach {
                            tireDetailBean.tirePosit.add(it.repairPosition)
                        }
                        viewBinding.tvChooseTirePosition.text = "已选择" + tireDetailBean.tirePosit.size + "条"
                    }
                }
            }

            1 -> {
                viewBinding.llSwitch.visibility = View.VISIBLE
                // changeList must be non-null, because onItemClick only adds through
                // changeList?.let and a null list would silently drop selections.
                if (tireDetailBean.changeList.isNullOrEmpty()) {
                    tireDetailBean.changeList = ArrayList()
                } else {
                    val size = tireDetailBean.changeList?.size
                    viewBinding.tvChooseTirePosition.text = "已选择" + size + "条"
                }
            }

            2 -> {
                // Type 2 has no position picker; its rows come only from the add-exchange control.
                viewBinding.tvChooseTirePosition.visibility = View.GONE
                viewBinding.rlAdd.visibility = View.VISIBLE
            }
        }
        // exchangeList is made non-null so the index-based add, get and remove calls in
        // onItemClick work. Each stored entry becomes a display row at the same index, and its
        // target positions are fetched under that index.
        if (tireDetailBean.exchangeList.isNullOrEmpty()) {
            tireDetailBean.exchangeList = ArrayList()
        } else {
            tireDetailBean.exchangeList?.forEachIndexed { index, it ->
                if (tireDetailBean.tyreChangeType == 1) {
                    viewBinding.llSwitch.visibility = View.VISIBLE
                    viewBinding.viewSwitch.isChecked = true
                    viewBinding.tvSwitchText.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.black_333333
                        )
                    )
                    viewBinding.tvSwitchText.text = "调胎"
                    viewBinding.rlAdd.visibility = View.VISIBLE
                }
                viewBinding.recyclerViewExchange.visibility = View.VISIBLE
                val bean = TireExchangeItemBean()
                bean.oldPosition = it.oldPositionName
                bean.selectCarNumber = it.targetCarNumber
                bean.targetPosition = it.targetPositionName
                viewModel.getTireTargetPositionItemList(index, it.targetCarID)
                viewModel.exchangeItems.add(bean)
                // isSameVehicle is 1 only when the target car equals the entry's own carID.
                it.isSameVehicle = if (it.targetCarID == it.carID) 1 else 0
            }
            exchangeAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Collects inside lifecycleScope, so collection ends when the activity is destroyed. Emission
     * 1 takes the first car, and only in Add mode. Emission 2 always takes the first bank account.
     * Both read index 0, so the list must hold at least one entry when the value is emitted.
     */
    private fun showEchoData() = lifecycleScope.launch {
        viewModel.echoData.collect {
            if (it == 1) {
                if (tireDetailBean.actionType == "Add") {
                    viewBinding.tvChooseCar.text = viewModel.carListData[0].text
                    tireDetailBean.travelLisenceID = viewModel.carListData[0].value
                    tireDetailBean.travelLisenceIDText = viewModel.carListData[0].text
                }
            } else if (it == 2) {
                viewBinding.tvChooseBank.text = viewModel.bankListData[0].text
                tireDetailBean.repairBankID = viewModel.bankListData[0].value
                tireDetailBean.repairBankIDText = viewModel.bankListData[0].text
            }
        }
    }

    override fun successResponse(successResponse: SuccessResponse) {
        // The message follows actionType: 修改成功 for Edit, 申请成功 otherwise. The same intent is
        // returned with RESULT_CODE_OK.
        toast(if (tireDetailBean.actionType == "Edit") "修改成功" else "申请成功")
        setResult(RESULT_CODE_OK, intent)
        finish()
    }

    private fun onclick() {
        // A new car invalidates the chosen positions: the label and repairList, changeList and
        // tirePosit are cleared, and the positions for the new car are fetched.
        viewBinding.tvChooseCar.setOnClickListener {
            optionChoose(this, "请选择车辆", viewModel.carListData) {
                viewBinding.tvChooseCar.text = it.text
                tireDetailBean.travelLisenceIDText = it.text
                tireDetailBean.travelLisenceID = it.value
                viewBinding.tvChooseTirePosition.text = ""
                tireDetailBean.repairList?.clear()
                tireDetailBean.changeList?.clear()
                tireDetailBean.tirePosit.clear()
                viewModel.getTirePositionItemList(it.value, tireDetailBean)
            }
        }
        viewBinding.tvChooseTirePosition.setOnClickListener {
            showItemDialog(this)
        }
        viewBinding.tvChooseRepairer.setOnClickListener {
            optionChoose(this, "请选择修理厂", viewModel.repairerListData) {
                viewBinding.tvChooseRepairer.text = it.text
                tireDetailBean.repairerIDText = it.text
                tireDetailBean.repairerID = it.value
                // The previous bank is cleared until a new choice or echo sets it.
                viewBinding.tvChooseBank.text = ""
                tireDetailBean.repairBankID = ""
                viewModel.getRepairerBankList(it.value)
            }
        }
        viewBinding.tvChooseBank.setOnClickListener {
            optionChoose(this, "请选择银行账户", viewModel.bankListData) {
                viewBinding.tvChooseBank.text = it.text
                tireDetailBean.repairBankIDText = it.text
                tireDetailBean.repairBankID = it.value
            }
        }
        viewBinding.tvChooseTime.setOnClickListener {
            // The chosen time string is stored unchanged in estimatedTime, which submit requires
            // to be non-blank.
            chooseData(this, "请选择${getTireTitle(tireDetailBean.tyreChangeType)}时间") {
                viewBinding.tvChooseTime.text = it
                tireDetailBean.estimatedTime = it
            }
        }
        // Turning the switch on only reveals the add-exchange control; rows appear when they are
        // added.
        viewBinding.viewSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewBinding.tvSwitchText.setTextColor(ContextCompat.getColor(this, R.color.black_333333))
                viewBinding.tvSwitchText.text = "调胎"
                viewBinding.rlAdd.visibility = View.VISIBLE
            } else {
                viewBinding.tvSwitchText.setTextColor(ContextCompat.getColor(this, R.color.gray_888888))
                viewBinding.tvSwitchText.text = "不调胎"
                viewBinding.rlAdd.visibility = View.GONE
                viewBinding.recyclerViewExchange.visibility = View.GONE
                // Turning the switch off drops the displayed exchange rows and the submitted list.
                viewModel.exchangeItems.clear()
                tireDetailBean.exchangeList?.clear()
                exchangeAdapter?.notifyDataSetChanged()
            }
        }
        viewBinding.tvAddExchange.setOnClickListener {
            // Appends one display row and one bean entry together, so both lists stay aligned. The
            // row starts with the current car's plate and position list, and the entry's target
            // car defaults to the request's own car.
            viewBinding.recyclerViewExchange.visibility = View.VISIBLE
            val bean = TireExchangeItemBean()
            bean.selectCarNumber = viewBinding.tvChooseCar.text.toString()
            bean.targetPositionList = viewModel.tirePositionItemData
            viewModel.exchangeItems.add(bean)
            exchangeAdapter?.notifyItemInserted(viewModel.exchangeItems.size - 1)
            tireDetailBean.exchangeList?.add(TirePositionBean().apply {
                this.targetCarID = tireDetailBean.travelLisenceID
            })
        }
        viewBinding.btnAdd.setOnClickListener {
            submit()
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and stops: car, positions
     * (types 0 and 1), repairer, bank, time, photos for the current type, then exchange rows for
     * type 2. Example: type 1 with a car but an empty changeList gets 请选择轮胎位置 and never reaches
     * the repairer check.
     */
    private fun submit() {
        tireDetailBean.handler = ""
        if (tireDetailBean.travelLisenceIDText.isNotBlank()) {
            if (tireDetailBean.tyreChangeType == 0 && tireDetailBean.tirePosit.isNullOrEmpty()
            ) {
                toast("请选择轮胎位置")
                return
            }
            if (tireDetailBean.tyreChangeType == 1 && tireDetailBean.changeList.isNullOrEmpty()
            ) {
                toast("请选择轮胎位置")
                return
            }
            if (tireDetailBean.repairerIDText.isNotBlank()) {
                if (tireDetailBean.repairBankIDText.isNotBlank()) {
                    if (tireDetailBean.estimatedTime.isNotBlank()) {
                        if (tireDetailBean.tyreChangeType == 0 && tireDetailBean.repairFetusImgList.isNullOrEmpty()) {
                            toast("请上传原轮胎图片")
                            return
                        }
                        if (tireDetailBean.tyreChangeType == 1 && tireDetailBean.changeTyreImgList.isNullOrEmpty()) {
                            toast("请上传原轮胎图片")
                            return
                        }
                        if (tireDetailBean.tyreChangeType == 2 && tireDetailBean.ExchangeTyreImgList.isNullOrEmpty()) {
                            toast("请上传原轮胎图片")
                            return
                        }
                        if (tireDetailBean.tyreChangeType == 2 && tireDetailBean.exchangeList.isNullOrEmpty()) {
                            toast("请增加调胎记录")
                            return
                        }
                        // isTransfer is set to 1 when any exchange entry exists; nothing here sets
                        // it back to 0.
                        if ((tireDetailBean.exchangeList?.size ?: 0) > 0) {
                            tireDetailBean.isTransfer = 1
                        }
                        // The remark is read from the field only at submit, so edits made before
                        // tapping the button are included.
                        tireDetailBean.remark = viewBinding.etRemark.text.toString()
                        viewModel.submit(tireDetailBean)
                    } else toast("请选择${getTireTitle(tireDetailBean.tyreChangeType)}时间")
                } else toast("请选择银行账号")
            } else toast("请选择修理厂")
        } else toast("请选择车辆")
    }

    /**
     * A new adapter is built on each opening over tirePositionItemData. The checked flags live on
     * those beans, so earlier ticks still show when the dialog reopens. Cancel does not undo
     * selections, because onItemClick records them as they are made.
     */
    private fun showItemDialog(context: Context) {
        val builder = AlertDialog.Builder(context, R.style.NoBgDialog)
        val dialogBinding: DialogMaintenanceItemBinding =
            DialogMaintenanceItemBinding.inflate(LayoutInflater.from(context))
        dialogBinding.tvTitle.text = "轮胎位置"
        builder.setView(dialogBinding.root)
        val dialog = builder.create()
        dialog.show()
        itemAdapter = MultiTypeAdapter()
        itemAdapter!!.register(TirePositionBean::class.java, TirePositionItemViewBinder(this))
        dialogBinding.recyclerview.layoutManager = LinearLayoutManager(this)
        dialogBinding.recyclerview.adapter = itemAdapter
        itemAdapter?.items = viewModel.tirePositionItemData
        itemAdapter?.notifyDataSetChanged()
        dialogBinding.btnCancel.setOnClickListener {
            itemAdapter = null
            dialog.dismiss()
        }
        dialogBinding.btnConfirm.setOnClickListener {
            // Confirm closes the dialog only for types 0 and 1 and only when at least one position
            // is selected; for any other type it does nothing.
            when (tireDetailBean.tyreChangeType) {
                1 -> if (tireDetailBean.changeList.isNullOrEmpty()) toast("请选择" + getTireTitle(
                    tireDetailBean.tyreChangeType
                ) + "类别")
                else {
                    viewBinding.tvChooseTirePosition.text = "已选择" + tireDetailBean.changeList?.size + "条"
                    tireDetailBean.repairPositionText =
                        "已选择" + tireDetailBean.changeList?.size + "条"
                    itemAdapter = null
                    dialog.dismiss()
                }

                0 -> if (tireDetailBean.tirePosit.isNullOrEmpty()) toast("请选择" + getTireTitle(
                    tireDetailBean.tyreChangeType
                ) + "类别")
                else {
                    viewBinding.tvChooseTirePosition.text = "已选择" + tireDetailBean.tirePosit.size + "条"
                    tireDetailBean.repairPositionText =
                        "已选择" + tireDetailBean.tirePosit.size + "条"
                    itemAdapter = null
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * The check_box case toggles a bean in the dialog and mirrors it into the bean. Type 0 keeps
     * position values in tirePosit, and type 1 keeps the bean itself in changeList with
     * needChangePosition set to its value. The other cases handle exchange rows by index.
     */
    override fun onItemClick(view: View, position: Int) {
        when (view.id) {
            R.id.check_box -> {
                val bean = viewModel.tirePositionItemData[position]
                bean.checked = !bean.checked
                // Example: ticking value X under type 0 adds X to tirePosit, and unticking it
                // removes X again.
                if (bean.checked) {
                    if (tireDetailBean.tyreChangeType == 0) {
                        tireDetailBean.tirePosit.add(bean.value)
                    } else if (tireDetailBean.tyreChangeType == 1) {
                        tireDetailBean.changeList?.let {
                            bean.needChangePosition = bean.value
                            it.add(bean)
                        }
                    }
                } else if (tireDetailBean.tyreChangeType == 0) {
                    tireDetailBean.tirePosit.remove(bean.value)
                } else if (tireDetailBean.tyreChangeType == 1) {
                    tireDetailBean.changeList?.remove(bean)
                }
                itemAdapter?.notifyDataSetChanged()
            }

            R.id.iv_close -> {
                // Removes the row at the same index from the display list and from exchangeList,
                // so both stay aligned.
                viewModel.exchangeItems.removeAt(position)
                exchangeAdapter?.notifyItemRemoved(position)
                tireDetailBean.exchangeList?.removeAt(position)
            }

            R.id.tv_choose_car -> optionChoose(this, "请选择目标车辆", viewModel.carListData) {
                // Picking a target car fetches that car's positions for this row. isSameVehicle is
                // 1 when the chosen car is the request's own car and 0 otherwise.
                viewModel.getTireTargetPositionItemList(position, it.value)
                viewModel.exchangeItems[position].selectCarNumber = it.text
                tireDetailBean.exchangeList?.get(position)?.let { it2 ->
                    it2.targetCarID = it.value
                    it2.isSameVehicle = if (it.value == tireDetailBean.travelLisenceID) 1 else 0
                }
                exchangeAdapter?.notifyDataSetChanged()
            }

            // The original position is chosen from the request car's own positions.
            R.id.tv_old_position -> optionTirePositionChoose(
                this, "请选择原车辆轮胎位置", viewModel.tirePositionItemData
            ) {
                viewModel.exchangeItems[position].oldPosition = it.text
                exchangeAdapter?.notifyDataSetChanged()
                tireDetailBean.exchangeList?.get(position)?.let { it2 ->
                    it2.oldTyrePosition = it.value
                }
            }

            // The target position is chosen from this row's own list, which belongs to the row's
            // selected target car.
            R.id.tv_target_position -> optionTirePositionChoose(
                this, "请选择目标轮胎位置", viewModel.exchangeItems[position].targetPositionList
            ) {
                viewModel.exchangeItems[position].targetPosition = it.text
                exchangeAdapter?.notifyDataSetChanged()
                tireDetailBean.exchangeList?.get(position)?.let { it2 ->
                    it2.targetTyrePosition = it.value
                }
            }
        }
    }
}
