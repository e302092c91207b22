/*
 * Collects the documents needed to add a vehicle: photos of a vehicle licence and, when the driver
 * says one is needed, of a road transport licence, plus a registration city. initData creates
 * empty licence beans, builds the field list and opens a blocking dialog whose answer sets
 * mShowTransportLicense and decides which upload areas are shown. Each image view launches
 * UploadPhotoActivity with a numeric photo type, and the chosen photo is handled in onEvent, which
 * copies its base64 data into the matching bean and displays it through dealWithPhoto. The city
 * picker answers through the activity-result callback instead. Subclasses can hook in through the
 * open ocrPhoto, updateUI, updateData and showCarWeightDialog, and submitVerify checks the beans
 * before submission.
 */
package com.ld.technology.driver.module.login.ui

import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.transform.RoundedCornersTransformation
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivityAddCarBinding
import com.ld.technology.driver.databinding.DialogCarWeightBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.global.RESULT_CODE_CHOOSE_CITY
import com.ld.technology.driver.global.getDp
import com.ld.technology.driver.global.isEmpty
import com.ld.technology.driver.global.orDefault
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.global.showChooseLicenseTypeDialog
import com.ld.technology.driver.model.PhotoBean
import com.ld.technology.driver.module.login.bean.TransportLicenseBean
import com.ld.technology.driver.module.login.bean.VehicleLicenseBean
import com.ld.technology.driver.module.mine.bean.ChooseCityBean
import com.ld.technology.driver.module.mine.bean.LicenseFieldBean
import com.ld.technology.driver.module.mine.ui.ContactCsActivity
import com.ld.technology.driver.module.mine.viewholder.LicenseFieldItemViewBinder
import java.io.File

open class AddCarActivity : BaseToolbarViewModelActivity<ActivityAddCarBinding>() {
    lateinit var mAdapter: MultiTypeAdapter
    /**
     * Set only by the weight dialog's buttons; true makes submitVerify require the three transport
     * licence images instead of a registration city.
     */
    var mShowTransportLicense = false
    lateinit var mVehicleLicenseBean: VehicleLicenseBean
    lateinit var mTransportLicenseBean: TransportLicenseBean
    /**
     * Starts true and is switched to false only by the licence-type dialog callback, when the
     * paper layout replaces the card upload area.
     */
    var mIsCardVersion = true

    override fun onCreateViewBinding(): ActivityAddCarBinding {
        return ActivityAddCarBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.add_car)
    }

    /**
     * Reuses one included upload layout twice, once for the vehicle licence and once for the
     * transport licence, and fills each with its own titles and sample images; the third (audit)
     * image view is hidden by default and is shown here for both.
     */
    override fun initView() {
        viewBinding.includeVehicleLicense.llTipLayout.isVisible = false
        viewBinding.includeVehicleLicense.tvTitle.text =
            getString(R.string.verify_vehicle_licence_title)
        viewBinding.includeVehicleLicense.tvMessage.text =
            getString(R.string.verify_vehicle_licence_message)
        viewBinding.includeVehicleLicense.ivPhotoFront.setImageResource(R.drawable.ic_vehiclelicense_front)
        viewBinding.includeVehicleLicense.ivPhotoBack.setImageResource(R.drawable.ic_vehiclelicense_back)
        viewBinding.includeVehicleLicense.ivPhotoAudit.isVisible = true
        viewBinding.includeVehicleLicense.ivPhotoAudit.setImageResource(R.drawable.ic_vehiclelicense_audit)
        viewBinding.includeTransportLicense.tvTitle.text = "点击下图上传道路运输证"
        viewBinding.includeTransportLicense.tvMessage.text = "请上传本人的行驶证对应的道路运输证及其副本审核"
        viewBinding.includeTransportLicense.ivPhotoFront.setImageResource(R.drawable.ic_transport_license_front)
        viewBinding.includeTransportLicense.ivPhotoBack.setImageResource(R.drawable.ic_transport_license_back_1)
        viewBinding.includeTransportLicense.ivPhotoAudit.isVisible = true
        viewBinding.includeTransportLicense.ivPhotoAudit.setImageResource(R.drawable.ic_transport_license_back_2)
    }

    /**
     * The beans must exist before initRecyclerView, because updateData reads mVehicleLicenseBean
     * to build its rows.
     */
    override fun initData() {
        mVehicleLicenseBean = VehicleLicenseBean()
        mTransportLicenseBean = TransportLicenseBean()
        initRecyclerView()
        showCarWeightDialog()
    }

    /**
     * Each photo type maps to one image view; every type except 5 and 6 also stores the base64
     * data in its bean here.
     */
    override fun onEvent(eventItem: EventItem) {
        when (eventItem.key) {
            "choose_photo_success" -> {
                // The type check also excludes null, so a payload of any other class is ignored
                // silently.
                if (eventItem.any != null && eventItem.any is PhotoBean) {
                    val photoBean = eventItem.any as PhotoBean
                    when (photoBean.type) {
                        5 -> {
                            dealWithPhoto(viewBinding.includeVehicleLicense.ivPhotoFront, photoBean)
                        }
                        6 -> {
                            dealWithPhoto(viewBinding.includeVehicleLicense.ivPhotoBack, photoBean)
                        }
                        10 -> {
                            mVehicleLicenseBean.imgAudit = photoBean.base64Path
                            dealWithPhoto(viewBinding.includeVehicleLicense.ivPhotoAudit, photoBean)
                        }
                        7 -> {
                            mTransportLicenseBean.img = photoBean.base64Path
                            dealWithPhoto(viewBinding.includeTransportLicense.ivPhotoFront, photoBean)
                        }
                        8 -> {
                            mTransportLicenseBean.imgBack = photoBean.base64Path
                            dealWithPhoto(viewBinding.includeTransportLicense.ivPhotoBack, photoBean)
                        }
                        9 -> {
                            mTransportLicenseBean.imgAudit = photoBean.base64Path
                            dealWithPhoto(viewBinding.includeTransportLicense.ivPhotoAudit, photoBean)
                        }
                        // Paper-version photos are shown in their own views but stored as the card types
                        70 -> {
                            mTransportLicenseBean.img = photoBean.base64Path
                            // The type is rewritten before dealWithPhoto, so ocrPhoto sees 7
                            // instead of 70 and treats a paper front the same way as a card front.
                            photoBean.type = 7
                            dealWithPhoto(viewBinding.ivTransportPaperFront, photoBean)
                        }
                        80 -> {
                            mTransportLicenseBean.imgBack = photoBean.base64Path
                            photoBean.type = 8
                            dealWithPhoto(viewBinding.ivTransportPaperBack1, photoBean)
                        }
                        90 -> {
                            mTransportLicenseBean.imgAudit = photoBean.base64Path
                            photoBean.type = 9
                            dealWithPhoto(viewBinding.ivTransportPaperBack2, photoBean)
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks a Coil load source from the path's form, then hands the bean to ocrPhoto whether or
     * not anything was loaded.
     */
    private fun dealWithPhoto(imageView: ImageView, photoBean: PhotoBean) {
        // A null path skips image loading, but ocrPhoto below still runs.
        photoBean.path?.let {
            // Content-provider paths are parsed into a Uri so Coil resolves them through the
            // content resolver rather than as a plain string.
            if (it.startsWith("content://")) {
                val uri = Uri.parse(it)
                imageView.load(uri) {
                    placeholder(R.drawable.shape_cfcfcf_5)
                    error(R.drawable.shape_cfcfcf_5)
                    transformations(RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4)))
                }
            } else if (it.contains("storage/emulated")) {
                imageView.load(File(it)) {
                    placeholder(R.drawable.shape_cfcfcf_5)
                    error(R.drawable.shape_cfcfcf_5)
                    transformations(RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4)))
                }
            } else {
                imageView.load(it) {
                    placeholder(R.drawable.shape_cfcfcf_5)
                    error(R.drawable.shape_cfcfcf_5)
                    transformations(RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4)))
                }
            }
        }
        // This is the hook subclasses override; in this class it does nothing.
        ocrPhoto(photoBean)
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. The photo-upload launches share this launcher, but only
     * a result carrying RESULT_CODE_CHOOSE_CITY is acted on.
     */
    private val mStartActivityLaunch = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // A result with no data Intent, such as a cancelled picker, changes nothing.
        it.data?.let { data ->
            // Result code returned by the city picker
            if (it.resultCode == RESULT_CODE_CHOOSE_CITY) {
                val chooseCity = data.getParcelableExtra<ChooseCityBean>("choose_city")!!
                // The label joins the parts with spaces but the stored value does not. For
                // province A, city B and area C, the text shows "A B C" and carThrough becomes
                // "ABC".
                viewBinding.tvCity.text =
                    chooseCity.province + " " + chooseCity.city + " " + chooseCity.area
                mVehicleLicenseBean.carThrough =
                    chooseCity.province + chooseCity.city + chooseCity.area
            }
        }
    }

    /**
     * Each upload view passes its own phototype, and onEvent routes the result back to that view
     * by the same number: 5, 6 and 10 for the vehicle licence, 7, 8 and 9 for the card transport
     * licence.
     */
    override fun onClick() {
        viewBinding.rlChoosecity.setOnClickListener {
            mStartActivityLaunch.launch(Intent(this, ChooseCityActivity::class.java))
        }
        viewBinding.includeVehicleLicense.ivPhotoFront.setOnClickListener {
            mStartActivityLaunch.launch(
                Intent(this, UploadPhotoActivity::class.java).putParams(
                    Pair(
                        "phototype",
                        5
                    )
                )
            )
        }
        viewBinding.includeVehicleLicense.ivPhotoBack.setOnClickListener {
            mStartActivityLaunch.launch(
                Intent(this, UploadPhotoActivity::class.java).putParams(
                    Pair(
                        "phototype",
                        6
                    )
                )
            )
        }
        viewBinding.includeVehicleLicense.ivPhotoAudit.setOnClickListener {
            mStartActivityLaunch.launch(
                Intent(this, UploadPhotoActivity::class.java).putParams(
                    Pair(
                        "phototype",
                        10
                    )
                )
            )
        }
        viewBinding.includeTransportLicense.ivPhotoFront.setOnClickListener {
            mStartActivityLaunch.launch(
                Intent(this, UploadPhotoActivity::class.java).putParams(
                    Pair(
                        "phototype",
                        7
                    )
                )
            )
        }
        viewBinding.includeTransportLicense.ivPhotoBack.setOnClickListener {
            mStartActivityLaunch.launch(
                Intent(this, UploadPhotoActivity::class.java).putParams(
                    Pair(
                        "phototype",
                        8
                    )
                )
            )
        }
        viewBinding.includeTransportLicense.ivPhotoAudit.setOnClickListener {
            mStartActivityLaunch.launch(
                Intent(this, UploadPhotoActivity::class.java).putParams(
                    Pair(
                        "phototype",
                        9
                    )
                )
            )
        }
        // The paper transport views use 70, 80 and 90, so onEvent can tell them apart from the
        // card views before mapping them to 7, 8 and 9.
        viewBinding.ivTransportPaperFront.setOnClickListener {
            mStartActivityLaunch.launch(
                Intent(this, UploadPhotoActivity::class.java).putParams(
                    Pair(
                        "phototype",
                        70
                    )
                )
            )
        }
        viewBinding.ivTransportPaperBack1.setOnClickListener {
            mStartActivityLaunch.launch(
                Intent(this, UploadPhotoActivity::class.java).putParams(
                    Pair(
                        "phototype",
                        80
                    )
                )
            )
        }
        viewBinding.ivTransportPaperBack2.setOnClickListener {
            mStartActivityLaunch.launch(
                Intent(this, UploadPhotoActivity::class.java).putParams(
                    Pair(
                        "phototype",
                        90
                    )
                )
            )
        }
        viewBinding.tvContactcs.setOnClickListener {
            startActivity(Intent(this, ContactCsActivity::class.java))
        }
    }

    /**
     * Returns false at the first missing item, after a toast that names it, so the user sees one
     * problem at a time. The three vehicle licence images are checked first in every case.
     */
    fun submitVerify(): Boolean {
        if (isEmpty(mVehicleLicenseBean.img)) {
            toast("请上传行驶证主页")
            return false
        }
        if (isEmpty(mVehicleLicenseBean.imgBack)) {
            toast("请上传行驶证副页")
            return false
        }
        if (isEmpty(mVehicleLicenseBean.imgAudit)) {
            toast("请上传行驶证年审页")
            return false
        }
        // The second requirement depends on the dialog answer: the three transport licence images
        // when a transport licence was asked for, otherwise the registration city. These match the
        // areas the dialog leaves visible.
        if (mShowTransportLicense) {
            if (isEmpty(mTransportLicenseBean.img)) {
                toast("请上传道路运输许可证主页")
                return false
            }
            if (isEmpty(mTransportLicenseBean.imgBack)) {
                toast("请上传道路运输许可证副页正面")
                return false
            }
            if (isEmpty(mTransportLicenseBean.imgAudit)) {
                toast("请上传道路运输许可证副页反面")
                return false
            }
        } else {
            // carThrough is set only by the city picker callback.
            if (isEmpty(mVehicleLicenseBean.carThrough)) {
                toast("请选择车籍地")
                return false
            }
        }
        return true
    }

    /**
     * Must run before any call to updateData, because updateData uses the lateinit mAdapter and
     * would throw if it were not yet assigned.
     */
    private fun initRecyclerView() {
        mAdapter = MultiTypeAdapter()
        mAdapter.register(LicenseFieldBean::class.java, LicenseFieldItemViewBinder())
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = mAdapter
        // The adapter gets the mItems list itself, so updateData can clear and refill mItems and
        // then only needs to notify the adapter.
        mAdapter.items = mItems
        updateData()
    }

    /**
     * Holds the LicenseFieldBean rows shown in the recycler view; it is rebuilt by updateData.
     */
    var mItems: ArrayList<Any> = arrayListOf()

    /**
     * Open for subclasses. It resets the upload area's background and hides the error text, then
     * stores the photo in the vehicle licence bean: type 5 goes to img and refreshes the rows, and
     * any other type goes to imgBack.
     */
    open fun updateUI(photoBean: PhotoBean) {
        viewBinding.includeVehicleLicense.rlUploadLayout.setBackgroundResource(R.drawable.shape_ffffff_10)
        viewBinding.tvError.isVisible = false
        // Only the front-page photo triggers updateData, so the field rows are rebuilt only after
        // that photo changes.
        if (photoBean.type == 5) {
            mVehicleLicenseBean.img = photoBean.base64Path
            updateData()
        } else {
            mVehicleLicenseBean.imgBack = photoBean.base64Path
        }
    }

    /**
     * Rebuilds the list in a fixed order: plate number, vehicle type, owner, use type and issue
     * date. Each row pairs a label with the bean value, and the same label is passed to orDefault
     * as the fallback.
     */
    open fun updateData() {
        mItems.clear()
        mVehicleLicenseBean.apply {
            mItems.add(
                LicenseFieldBean(
                    getString(R.string.plate_no),
                    plateNo.orDefault(getString(R.string.plate_no))
                )
            )
            mItems.add(
                LicenseFieldBean(
                    getString(R.string.vehicle_type),
                    vehicleType.orDefault(getString(R.string.vehicle_type))
                )
            )
            mItems.add(
                LicenseFieldBean(
                    getString(R.string.owner),
                    owner.orDefault(getString(R.string.owner))
                )
            )
            mItems.add(
                LicenseFieldBean(
                    getString(R.string.use_type),
                    useCharacter.orDefault(getString(R.string.use_type))
                )
            )
            mItems.add(
                LicenseFieldBean(
                    getString(R.string.issue_date),
                    issueDate.orDefault(getString(R.string.issue_date))
                )
            )
        }
        // A full-list notification is used because the whole list is replaced, not single rows.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Called from dealWithPhoto after each photo is displayed, with the photo type already mapped
     * to its card value.
     */
    open fun ocrPhoto(photoBean: PhotoBean) {
    }

    /**
     * The dialog cannot be dismissed by the back key or an outside touch, so the user must pick a
     * button, and that choice fixes which upload areas and checks apply.
     */
    open fun showCarWeightDialog() {
        val builder = AlertDialog.Builder(this, R.style.NoBgDialog)
        val dialogBinding = DialogCarWeightBinding.inflate(layoutInflater)
        builder.setView(dialogBinding.root)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        // Hides the transport upload area and shows the city chooser, which is what submitVerify
        // then requires.
        dialogBinding.btnNo.setOnClickListener {
            mShowTransportLicense = false
            viewBinding.includeTransportLicense.llUpload.isVisible = false
            viewBinding.rlChoosecity.isVisible = true
            dialog.dismiss()
        }
        // Shows the card upload area for the transport licence and hides its tip, then asks for
        // the licence type. The city chooser is not made visible on this path.
        dialogBinding.btnYes.setOnClickListener {
            mShowTransportLicense = true
            viewBinding.includeTransportLicense.rlUploadLayout.isVisible = true
            viewBinding.includeTransportLicense.llTipLayout.isVisible = false
            dialog.dismiss()
            showChooseLicenseTypeDialog(
                this,
                "请选择您的道路运输证证件类型"
            ) {
                // In this callback the card upload area is hidden and the paper layout with views
                // 70, 80 and 90 is shown. Those photos are still stored in the same transport bean
                // fields.
                mIsCardVersion = false
                viewBinding.includeTransportLicense.llUpload.isVisible = false
                viewBinding.rlTransportPaper.isVisible = true
            }
        }
    }
}
