/*
 * Adds or edits a repair-factory record kept in one RepairFactoryDetailDataBean, taken from the
 * "repairer_data" extra or created empty, while the "type" extra picks add or edit behaviour.
 * Setup wires the click handlers, then either fills every field from the bean or applies the
 * add-mode defaults. The type, settlement, hierarchy and photo pickers write their choices
 * straight into that bean. The submit button copies the text fields into the same bean, checks the
 * required ones in a fixed order and passes it to the view model. A success response shows a
 * toast, returns RESULT_CODE_OK to the caller and closes the screen.
 */
package com.ld.technology.driver.ui.service

import android.net.Uri
import android.view.View
import androidx.activity.viewModels
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivityModifyRepairFactoryBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.RESULT_CODE_OK
import com.ld.technology.driver.global.getDp
import com.ld.technology.driver.global.optionChoose
import com.ld.technology.driver.model.RepairFactoryDetailDataBean
import com.ld.technology.driver.model.repairerTypeData
import com.ld.technology.driver.model.settleTypeData
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.util.PhotoUtil
import com.ld.technology.driver.viewmodel.service.RepairFactoryModifyViewModel
import java.io.File

//新增，修改修理厂
class RepairFactoryModifyActivity : BaseToolbarViewModelActivity<ActivityModifyRepairFactoryBinding>() {
    /**
     * Obtained through the viewModels delegate, so it is scoped to this activity and survives
     * configuration changes; the type and settlement pickers read its repairerType and settleType
     * lists.
     */
    override val viewModel: RepairFactoryModifyViewModel by viewModels()
    private val photoUtil = PhotoUtil(this)

    /**
     * Shared mutable state for the whole screen: pickers, the photo handler and submit all write
     * into this one instance, and submit sends it as is. NONE is enough because it is only touched
     * from UI callbacks; without the extra, add mode starts from a default-constructed bean.
     */
    val repairFactoryDetailDataBean: RepairFactoryDetailDataBean by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("repairer_data") as? RepairFactoryDetailDataBean
            ?: RepairFactoryDetailDataBean()
    }

    /**
     * Defaults to "Add" when the extra is missing. The title treats any value other than "Add" as
     * modify, while initUI and successResponse test for "Edit" exactly, so only "Add" and "Edit"
     * give a matching title, button text and toast.
     */
    private val modifyType: String by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("type") as? String ?: "Add"
    }

    override fun onCreateViewBinding(): ActivityModifyRepairFactoryBinding {
        return ActivityModifyRepairFactoryBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun getToolBarTitle(): String {
        return if (modifyType == "Add") {
            "新增修理厂"
        } else {
            "修改修理厂"
        }
    }

    /**
     * onclick runs before initUI, so the listeners are in place before the fields are filled.
     * initUI also calls initRepairerTypeUI, which writes the type id into the bean.
     */
    override fun initView() {
        onclick()
        initUI()
    }

    /**
     * The hierarchy picker reads viewModel.parentData when it is tapped, not when the listener is
     * set up, so it shows whatever that holds at the moment of the tap.
     */
    override fun initData() {
        viewModel.getParentData()
    }

    /**
     * In edit mode this fills every field from the bean. In add mode it only applies defaults, and
     * those defaults already set the bean's repairerTypeID and aloneSettlement.
     */
    private fun initUI() {
        if (modifyType == "Edit") {
            viewBinding.btnAdd.text = "确认修改"
            viewBinding.ivPhoto.run {
                // A null img leaves the view unset. The three branches differ only in what is
                // handed to Coil: a parsed Uri, a File, or the raw string. All of them share the
                // same placeholder, error drawable and 4-dp rounded corners on each corner.
                repairFactoryDetailDataBean.img?.let {
                    if (it.startsWith("content://")) {
                        val uri = Uri.parse(it)
                        coil.Coil.imageLoader(this.context)
                            .enqueue(
                                ImageRequest.Builder(this.context)
                                    .data(uri)
                                    .target(this)
                                    .apply {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(
                                            RoundedCornersTransformation(
                                                4.getDp(),
                                                4.getDp(),
                                                4.getDp(),
                                                4.getDp()
                                            )
                                        )
                                    }.build()
                            )
                    } else if (it.contains("storage/emulated")) {
                        val f = File(it)
                        coil.Coil.imageLoader(this.context)
                            .enqueue(
                                ImageRequest.Builder(this.context)
                                    .data(f)
                                    .target(this)
                                    .apply {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(
                                            RoundedCornersTransformation(
                                                4.getDp(),
                                                4.getDp(),
                                                4.getDp(),
                                                4.getDp()
                                            )
                                        )
                                    }.build()
                            )
                    } else {
                        // Any other value, for example a server path, is passed to Coil unchanged.
                        coil.Coil.imageLoader(this.context)
                            .enqueue(
                                ImageRequest.Builder(this.context)
                                    .data(it)
                                    .target(this)
                                    .apply {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(
                                            RoundedCornersTransformation(
                                                4.getDp(),
                                                4.getDp(),
                                                4.getDp(),
                                                4.getDp()
                                            )
                                        )
                                    }.build()
                            )
                    }
                }
            }
            viewBinding.etRepairerName.setText(repairFactoryDetailDataBean.title)
            // The type text is looked up from repairerTypeData by the stored id. The settlement
            // text at 141 is looked up from settleTypeData the same way by aloneSettlement.
            viewBinding.tvRepairerType.setText(repairerTypeData[repairFactoryDetailDataBean.repairerTypeID])
            viewBinding.tvRepairerParent.setText(repairFactoryDetailDataBean.parentTitle)
            viewBinding.etRepairerContact.setText(repairFactoryDetailDataBean.contacts)
            viewBinding.etRepairerContactPhone.setText(repairFactoryDetailDataBean.contactsPhone)
            viewBinding.etRepairerAddress.setText(repairFactoryDetailDataBean.contactsAddress)
            viewBinding.etBankName.setText(repairFactoryDetailDataBean.bankName)
            viewBinding.etBankcardno.setText(repairFactoryDetailDataBean.bankCardAccount)
            viewBinding.etIdcard.setText(repairFactoryDetailDataBean.personalCard)
            viewBinding.etCompanyCode.setText(repairFactoryDetailDataBean.companyCode)
            viewBinding.etOfficeTel.setText(repairFactoryDetailDataBean.officeTel)
            // Edit mode sets the settlement text directly and does not call initSettleTypeUI, so
            // aloneSettlement keeps the value that arrived with the bean.
            viewBinding.tvSettleType.setText(settleTypeData[repairFactoryDetailDataBean.aloneSettlement])
            viewBinding.etRemark.setText(repairFactoryDetailDataBean.remark)
            // Recomputes the id from the looked-up text. If the text is "个人", the id is replaced
            // by repairerType[0].value; any other text, including null, gives
            // repairerType[1].value. It also toggles which identity fields are shown.
            initRepairerTypeUI(repairerTypeData[repairFactoryDetailDataBean.repairerTypeID])
        } else {
            // Add mode starts as "个人" with "单独结算", which writes the first entry of each view-model
            // list into the bean.
            viewBinding.btnAdd.text = "确认新增"
            initRepairerTypeUI("个人")
            initSettleTypeUI("单独结算")
        }
    }

    /**
     * The toast wording follows the same "Edit" test as initUI.
     */
    override fun successResponse(successResponse: SuccessResponse) {
        toast(
            if (modifyType == "Edit") {
                "修改成功"
            } else {
                "新增成功"
            }
        )
        // The launching intent is returned with its extras, so the caller gets RESULT_CODE_OK and
        // can refresh.
        setResult(RESULT_CODE_OK, intent)
        finish()
    }


    /**
     * Keeps the visible text, the visible fields and the stored id in step. "个人" shows the ID-card
     * field and hides company code and office phone; anything else does the reverse. The view
     * model's repairerType list must hold at least two entries, or the indexing throws.
     */
    fun initRepairerTypeUI(type: String?) {
        viewBinding.tvRepairerType.text = type
        if (type == "个人") {
            viewBinding.etCompanyCode.visibility = View.GONE
            viewBinding.etOfficeTel.visibility = View.GONE
            viewBinding.etIdcard.visibility = View.VISIBLE
            repairFactoryDetailDataBean.repairerTypeID = viewModel.repairerType[0].value
        } else {
            viewBinding.etCompanyCode.visibility = View.VISIBLE
            viewBinding.etOfficeTel.visibility = View.VISIBLE
            viewBinding.etIdcard.visibility = View.GONE
            repairFactoryDetailDataBean.repairerTypeID = viewModel.repairerType[1].value
        }
    }

    /**
     * "单独结算" maps to settleType[0].value and any other text to settleType[1].value, so settleType
     * also needs at least two entries.
     */
    fun initSettleTypeUI(type: String?) {
        viewBinding.tvSettleType.text = type
        if (type == "单独结算") {
            repairFactoryDetailDataBean.aloneSettlement = viewModel.settleType[0].value
        } else {
            repairFactoryDetailDataBean.aloneSettlement = viewModel.settleType[1].value
        }
    }

    private fun onclick() {
        viewBinding.tvRepairerParent.setOnClickListener {
            // Only the hierarchy picker writes its chosen value directly, as parentID. The type
            // and settlement pickers go through the init functions, which map the chosen text back
            // to an index.
            optionChoose("请选择层级关系", viewModel.parentData) {
                viewBinding.tvRepairerParent.text = it.text
                repairFactoryDetailDataBean.parentID = it.value
            }
        }
        viewBinding.tvRepairerType.setOnClickListener {
            optionChoose("请选择修理厂类型", viewModel.repairerType) {
                initRepairerTypeUI(it.text)
            }
        }
        viewBinding.tvSettleType.setOnClickListener {
            optionChoose("请选择结算方式", viewModel.settleType) {
                initSettleTypeUI(it.text)
            }
        }
        // The preview uses the picked path with the same three-way loading as initUI. The bean,
        // however, stores base64Path, which is what gets submitted.
        viewBinding.ivPhoto.setOnClickListener {
            photoUtil.openGallery { bean, _ ->
                viewBinding.ivPhoto.run {
                    bean.path?.let {
                        if (it.startsWith("content://")) {
                            val uri = Uri.parse(it)
                            coil.Coil.imageLoader(this.context)
                                .enqueue(
                                    ImageRequest.Builder(this.context)
                                        .data(uri)
                                        .target(this)
                                        .apply {
                                            placeholder(R.drawable.shape_cfcfcf_5)
                                            error(R.drawable.shape_cfcfcf_5)
                                            transformations(
                                                RoundedCornersTransformation(
                                                    4.getDp(),
                                                    4.getDp(),
                                                    4.getDp(),
                                                    4.getDp()
                                                )
                                            )
                                        }.build()
                                )
                        } else if (it.contains("storage/emulated")) {
                            val f = File(it)
                            coil.Coil.imageLoader(this.context)
                                .enqueue(
                                    ImageRequest.Builder(this.context)
                                        .data(f)
                                        .target(this)
                                        .apply {
                                            placeholder(R.drawable.shape_cfcfcf_5)
                                            error(R.drawable.shape_cfcfcf_5)
                                            transformations(
                                                RoundedCornersTransformation(
                                                    4.getDp(),
                                                    4.getDp(),
                                                    4.getDp(),
                                                    4.getDp()
                                                )
                                            )
                                        }.build()
                                )
                        } else {
                            coil.Coil.imageLoader(this.context)
                                .enqueue(
                                    ImageRequest.Builder(this.context)
                                        .data(it)
                                        .target(this)
                                        .apply {
                                            placeholder(R.drawable.shape_cfcfcf_5)
                                            error(R.drawable.shape_cfcfcf_5)
                                            transformations(
                                                RoundedCornersTransformation(
                                                    4.getDp(),
                                                    4.getDp(),
                                                    4.getDp(),
                                                    4.getDp()
                                                )
                                            )
                                        }.build()
                                )
                        }
                    }
                    // This runs even when bean.path is null, so img is replaced without a preview.
                    // If no photo is picked in edit mode, img keeps the value that came with the
                    // bean.
                    repairFactoryDetailDataBean.img = bean.base64Path
                }
            }
        }
        viewBinding.btnAdd.setOnClickListener {
            submit()
        }
    }


    /**
     * All text fields are copied into the bean before any check, so a failed check leaves the bean
     * partly updated. That does no harm here, because nothing is sent until every check passes.
     */
    private fun submit() {
        // Sends the screen mode ("Add", "Edit" or any other passed value) along with the record.
        repairFactoryDetailDataBean.actionType = modifyType
        repairFactoryDetailDataBean.title = viewBinding.etRepairerName.text.toString()
        repairFactoryDetailDataBean.contacts = viewBinding.etRepairerContact.text.toString()
        repairFactoryDetailDataBean.contactsPhone = viewBinding.etRepairerContactPhone.text.toString()
        repairFactoryDetailDataBean.contactsAddress = viewBinding.etRepairerAddress.text.toString()
        repairFactoryDetailDataBean.bankName = viewBinding.etBankName.text.toString()
        repairFactoryDetailDataBean.bankCardAccount = viewBinding.etBankcardno.text.toString()
        // Hidden fields are still copied. For example, an ID-card number typed before switching
        // the type to a company is kept in personalCard.
        repairFactoryDetailDataBean.personalCard = viewBinding.etIdcard.text.toString()
        repairFactoryDetailDataBean.companyCode = viewBinding.etCompanyCode.text.toString()
        repairFactoryDetailDataBean.officeTel = viewBinding.etOfficeTel.text.toString()
        repairFactoryDetailDataBean.remark = viewBinding.etRemark.text.toString()

        // The checks stop at the first blank required field and show only that field's message.
        // Whitespace-only input counts as blank.
        if (repairFactoryDetailDataBean.title.isNullOrBlank()) {
            toast("请输入修理厂名称")
            return
        }
        if (repairFactoryDetailDataBean.contacts.isNullOrBlank()) {
            toast("请输入联系人")
            return
        }
        if (repairFactoryDetailDataBean.contactsPhone.isNullOrBlank()) {
            toast("请输入联系人电话")
            return
        }
        if (repairFactoryDetailDataBean.contactsAddress.isNullOrBlank()) {
            toast("请输入地址")
            return
        }
        if (repairFactoryDetailDataBean.bankName.isNullOrBlank()) {
            toast("请输入开户行")
            return
        }
        if (repairFactoryDetailDataBean.bankCardAccount.isNullOrBlank()) {
            toast("请输入开户行账号")
            return
        }
        // The branch is chosen by the displayed type text, not by repairerTypeID.
        // initRepairerTypeUI keeps the two in step, and "个人" requires only the ID card, while any
        // other type requires both company code and office phone.
        if (viewBinding.tvRepairerType.text.toString() == "个人") {
            if (repairFactoryDetailDataBean.personalCard.isNullOrBlank()) {
                toast("请输入身份证号码")
                return
            }
        } else {
            if (repairFactoryDetailDataBean.companyCode.isNullOrBlank()) {
                toast("请输入统一社会信用代码")
                return
            }
            if (repairFactoryDetailDataBean.officeTel.isNullOrBlank()) {
                toast("请输入办公电话")
                return
            }
        }
        // Reached only after every required field passed; the result comes back through
        // successResponse.
        viewModel.editRepairerInfo(repairFactoryDetailDataBean)
    }


}
