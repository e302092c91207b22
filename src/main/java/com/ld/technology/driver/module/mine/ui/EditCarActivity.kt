/*
 * Screen for editing a vehicle that already exists. It reuses the add-vehicle screen's layout,
 * validation and license fields, and hides a few rows. On start it fetches the record for the id
 * and type passed in the launching intent. It keeps the returned CarBean, stores its two license
 * objects in the fields it shares with the parent, and loads every stored image string into its
 * view. Photo recognition results go through ocrPhoto into the same license objects. Submit puts
 * both license objects back on the kept CarBean, posts the whole bean, and closes the screen once
 * the server accepts it.
 */
package com.ld.technology.driver.module.mine.ui

import android.net.Uri
import android.view.View
import coil.load
import coil.transform.RoundedCornersTransformation
import com.google.gson.Gson
import com.ld.technology.driver.R
import com.ld.technology.driver.global.combine
import com.ld.technology.driver.global.getDp
import com.ld.technology.driver.global.orDefault
import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.model.PhotoBean
import com.ld.technology.driver.module.login.bean.CarBean
import com.ld.technology.driver.module.login.bean.TransportLicenseBean
import com.ld.technology.driver.module.login.bean.VehicleLicenseBean
import com.ld.technology.driver.module.login.ui.AddCarActivity
import com.ld.technology.driver.module.mine.bean.EditCarBean
import com.ld.technology.driver.net.LDCallback
import com.ld.technology.driver.net.LDClient
import java.io.File

/**
 * Uses members that come from AddCarActivity: viewBinding, viewModel, tag, toast, submitVerify,
 * updateData, ocrPhoto's caller, and the fields mVehicleLicenseBean and mTransportLicenseBean.
 * Every override below that calls super runs the parent's version first, so the parent's setup is
 * in place before the edit-specific changes are applied on top.
 */
class EditCarActivity : AddCarActivity() {

    /**
     * Read once, on first access, from the intent extras. extras.get returns Any?, so the safe
     * cast turns a missing extra, or one of another type such as an Int, into an empty string, and
     * that empty string is sent to getEditCarInfo as is. LazyThreadSafetyMode.NONE skips locking,
     * so the first read must happen on a single thread; here it happens in getData, called from
     * initData.
     */
    private val mId by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get("id") as? String ?: "" }

    /**
     * Same rule as mId: a "type" extra that is absent or not a String gives "", and the value only
     * feeds the getEditCarInfo request.
     */
    private val mType by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("type") as? String ?: ""
    }

    /**
     * Starts as an empty CarBean so the submit handler never has to deal with null. getData
     * replaces it with the server's object when a car comes back. If the load fails or returns no
     * car, submit still posts this empty bean, carrying only the two license objects attached at
     * submit time.
     */
    private var mCarsBean: CarBean = CarBean()

    /**
     * Replaces the parent's toolbar title with the edit-screen title.
     */
    override fun getToolBarTitle(): String {
        return "修改车辆信息"
    }

    /**
     * super.initView runs first so the binding and the parent's view setup exist before three of
     * its rows are hidden here.
     */
    override fun initView() {
        super.initView()
        // The tip row, the phone-number row and the tip layout inside the transport license block
        // are hidden on this screen only; the parent screen still shows them.
        viewBinding.llTip.visibility = View.GONE
        viewBinding.rlPhoneNo.visibility = View.GONE
        viewBinding.includeTransportLicense.llTipLayout.visibility = View.GONE
    }

    /**
     * The parent's data setup runs before getData, so the server values written in getData's
     * callback land after anything initData in the parent sets.
     */
    override fun initData() {
        super.initData()
        // The request is asynchronous; the fields and images are filled later, in the callback,
        // not before initData returns.
        getData()
    }

    /**
     * super.onClick registers the parent's listeners first. A View keeps only one click listener,
     * so the submit listener set below replaces the parent's. Swapping this order would let the
     * parent's handler win.
     */
    override fun onClick() {
        super.onClick()

        // Edit-mode submit: after validation it sends the kept CarBean to editCarInfo instead of
        // whatever the parent's submit does.
        viewBinding.btnSubmit.setOnClickListener {
            // When submitVerify returns false nothing is sent and no loading view appears.
            if (submitVerify()) {
                // The form and ocrPhoto write into the two license fields, not into mCarsBean.
                // Because the bean is posted as a whole, both objects are attached to it just
                // before sending.
                mCarsBean.travelLicense = mVehicleLicenseBean
                mCarsBean.transportCard = mTransportLicenseBean
                // Shown before the request is queued and hidden only in onComplete.
                viewModel.showLoadingView()
                LDClient.apiService.editCarInfo(tag, mCarsBean)
                    .enqueue(object : LDCallback<BaseResult<Any>>() {
                        override fun onSuccess(result: BaseResult<Any>) {
                            // A response can arrive after the user has left the screen; each
                            // callback returns early when the activity is finishing, so no view
                            // work is done on a closing screen.
                            if (isFinishing) {
                                return
                            }
                            // Success closes the screen without reading the result body.
                            finish()
                        }

                        override fun onFail(errorMsg: String, code: Int) {
                            if (isFinishing) {
                                return
                            }
                            // On failure the screen stays open with the entered data, so the user
                            // can submit again.
                            toast(errorMsg)
                        }

                        // Runs after either onSuccess or onFail and undoes the showLoadingView
                        // call made before the request.
                        override fun onComplete() {
                            if (isFinishing) {
                                return
                            }
                            viewModel.hideLoadingView()
                        }
                    })
            }
        }
    }

    /**
     * Loads the vehicle to edit with mId and mType. The success callback fills mCarsBean, both
     * license fields, the city text and nine image views. No loading view is shown for this
     * request.
     */
    private fun getData() {
        LDClient.apiService
            .getEditCarInfo(tag, mId, mType)
            .enqueue(object : LDCallback<BaseResult<EditCarBean>>() {
                override fun onSuccess(result: BaseResult<EditCarBean>) {
                    if (isFinishing) {
                        return
                    }
                    // If data or cars is null, nothing is filled and all fields keep the parent's
                    // values.
                    result.data?.cars?.let {
                        // Keeping the server's object means every field it carries is posted back
                        // unchanged, except the two license fields that submit overwrites.
                        mCarsBean = it
                        // mVehicleLicenseBean now points at the same object as it.travelLicense,
                        // so later edits made to it through this field are also seen through
                        // mCarsBean.
                        it.travelLicense?.let { v ->
                            mVehicleLicenseBean = v
                            // carThrough goes to the city text through orDefault, with an empty
                            // string as the fallback.
                            viewBinding.tvCity.text = orDefault(v.carThrough, "")
                            val ivPhotoFront = viewBinding.includeVehicleLicense.ivPhotoFront
                            v.img?.let { img ->
                                if (img.startsWith("content://")) {
                                    val uri = Uri.parse(img)
                                    ivPhotoFront.load(uri) {
                                        // Placeholder and error use the same drawable, so a failed
                                        // load looks the same as one still in progress.
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        // The same getDp(4) value is used for all four corners, so
                                        // the image has evenly rounded corners.
                                        transformations(RoundedCornersTransformation(
                                            topLeft = getDp(4),
                                            topRight = getDp(4),
                                            bottomLeft = getDp(4),
                                            bottomRight = getDp(4)
                                        ))
                                    }
                                } else if (img.contains("storage/emulated")) {
                                    val file = File(img)
                                    ivPhotoFront.load(file) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(
                                            topLeft = getDp(4),
                                            topRight = getDp(4),
                                            bottomLeft = getDp(4),
                                            bottomRight = getDp(4)
                                        ))
                                    }
                                } else {
                                    // A string that matches neither rule, such as an http address,
                                    // is passed unchanged to Coil's string overload.
                                    ivPhotoFront.load(img) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(
                                            topLeft = getDp(4),
                                            topRight = getDp(4),
                                            bottomLeft = getDp(4),
                                            bottomRight = getDp(4)
                                        ))
                                    }
                                }
                            }
                            // Same three-way routing for the vehicle license's back image.
                            val ivPhotoBack = viewBinding.includeVehicleLicense.ivPhotoBack
                            v.imgBack?.let { img ->
                                if (img.startsWith("content://")) {
                                    val uri = Uri.parse(img)
                                    ivPhotoBack.load(uri) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(
                                            topLeft = getDp(4),
                                            topRight = getDp(4),
                                            bottomLeft = getDp(4),
                                            bottomRight = getDp(4)
                                        ))
                                    }
                                } else if (img.contains("storage/emulated")) {
                                    val file = File(img)
                                    ivPhotoBack.load(file) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(
                                            topLeft = getDp(4),
                                            topRight = getDp(4),
                                            bottomLeft = getDp(4),
                                            bottomRight = getDp(4)
                                        ))
                                    }
                                } else {
                                    ivPhotoBack.load(img) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(
                                            topLeft = getDp(4),
                                            topRight = getDp(4),
                                            bottomLeft = getDp(4),
                                            bottomRight = getDp(4)
                                        ))
                                    }
                                }
                            }
                            // Same routing for the vehicle license's imgAudit string, shown in the
                            // block's audit image view.
                            val imgAudit = viewBinding.includeVehicleLicense.ivPhotoAudit
                            v.imgAudit?.let {
                                if (it.startsWith("content://")) {
                                    val uri = Uri.parse(it)
                                    imgAudit.load(uri) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(
                                            topLeft = getDp(4),
                                            topRight = getDp(4),
                                            bottomLeft = getDp(4),
                                            bottomRight = getDp(4)
                                        ))
                                    }
                                } else if (it.contains("storage/emulated")) {
                                    val file = File(it)
                                    imgAudit.load(file) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(
                                            topLeft = getDp(4),
                                            topRight = getDp(4),
                                            bottomLeft = getDp(4),
                                            bottomRight = getDp(4)
                                        ))
                                    }
                                } else {
                                    imgAudit.load(it) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(
                                            topLeft = getDp(4),
                                            topRight = getDp(4),
                                            bottomLeft = getDp(4),
                                            bottomRight = getDp(4)
                                        ))
                                    }
                                }
                            }
                            // Runs only when travelLicense is present, after mVehicleLicenseBean
                            // has been replaced. ocrPhoto calls it the same way after a type 5
                            // result.
                            updateData()
                        }
                        // The transport license is handled on its own: if travelLicense is null,
                        // the transport images still load, and the reverse also holds.
                        it.transportCard?.let { v ->
                            mTransportLicenseBean = v
                            // Transport images go to two sets of views: the top-level ones here
                            // (img to front, imgBack to back 1, imgAudit to back 2) and the ones
                            // in the included transport block further down.
                            val ivTransportPaperFront = viewBinding.ivTransportPaperFront
                            v.img?.let { img ->
                                if (img.startsWith("content://")) {
                                    val uri = Uri.parse(img)
                                    ivTransportPaperFront.load(uri) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(
                                            topLeft = getDp(4),
                                            topRight = getDp(4),
                                            bottomLeft = getDp(4),
                                            bottomRight = getDp(4)
                                        ))
                                    }
                                } else if (img.contains("storage/emulated")) {
                                    val file = File(img)
                                    ivTransportPaperFront.load(file) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(
                                            topLeft = getDp(4),
                                            topRight = getDp(4),
                                            bottomLeft = getDp(4),
                                            bottomRight = getDp(4)
                                        ))
                                    }
                                } else {
                                    ivTransportPaperFront.load(img) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(
                                            topLeft = getDp(4),
                                            topRight = getDp(4),
                                            bottomLeft = getDp(4),
                                            bottomRight = getDp(4)
                                        ))
                                    }
                                }
                            }
                            // imgBack is loaded into the first of the two top-level back views.
                            val ivTransportPaperBack1 = viewBinding.ivTransportPaperBack1
                            v.imgBack?.let { img ->
                                if (img.startsWith("content://")) {
                                    val uri = Uri.parse(img)
                                    ivTransportPaperBack1.load(uri) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(
                                            topLeft = getDp(4),
                                            topRight = getDp(4),
                                            bottomLeft = getDp(4),
                                            bottomRight = getDp(4)
                                        ))
                                    }
                                } else if (img.contains("storage/emulated")) {
                                    val file = File(img)
                                    ivTransportPaperBack1.load(file) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(
                                            topLeft = getDp(4),
                                            topRight = getDp(4),
                                            bottomLeft = getDp(4),
                                            bottomRight = getDp(4)
                                        ))
                                    }
                                } else {
                                    ivTransportPaperBack1.load(img) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(
                                            topLeft = getDp(4),
                                            topRight = getDp(4),
                                            bottomLeft = getDp(4),
                                            bottomRight = getDp(4)
                                        ))
                                    }
                                }
                            }
                            // The transport imgAudit string fills the second top-level back view,
                            // not an audit view.
                            val ivTransportPaperBack2 = viewBinding.ivTransportPaperBack2
                            v.imgAudit?.let { img ->
                                if (img.startsWith("content://")) {
                                    val uri = Uri.parse(img)
                                    ivTransportPaperBack2.load(uri) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(
                                            topLeft = getDp(4),
                                            topRight = getDp(4),
                                            bottomLeft = getDp(4),
                                            bottomRight = getDp(4)
                                        ))
                                    }
                                } else if (img.contains("storage/emulated")) {
                                    val file = File(img)
                                    ivTransportPaperBack2.load(file) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(
                                            topLeft = getDp(4),
                                            topRight = getDp(4),
                                            bottomLeft = getDp(4),
                                            bottomRight = getDp(4)
                                        ))
                                    }
                                } else {
                                    ivTransportPaperBack2.load(img) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(
                                            topLeft = getDp(4),
                                            topRight = getDp(4),
                                            bottomLeft = getDp(4),
                                            bottomRight = getDp(4)
                                        ))
                                    }
                                }
                            }

                            // The same three transport strings are loaded again into the included
                            // transport license block, so both sets of views show the same images.
                            val ivPhotoFront = viewBinding.includeTransportLicense.ivPhotoFront
                            v.img?.let { img ->
                                if (img.startsWith("content://")) {
                                    val uri = Uri.parse(img)
                                    ivPhotoFront.load(uri) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(
                                            topLeft = getDp(4),
                                            topRight = getDp(4),
                                            bottomLeft = getDp(4),
                                            bottomRight = getDp(4)
                                        ))
                                    }
                                } else if (img.contains("storage/emulated")) {
                                    val file = File(img)
                                    ivPhotoFront.load(file) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(
                                            topLeft = getDp(4),
                                            topRight = getDp(4),
                                            bottomLeft = getDp(4),
                                            bottomRight = getDp(4)
                                        ))
                                    }
                                } else {
                                    ivPhotoFront.load(img) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(
                                            topLeft = getDp(4),
                                            topRight = getDp(4),
                                            bottomLeft = getDp(4),
                                            bottomRight = getDp(4)
                                        ))
                                    }
                                }
                            }
                            // Back image of the included transport block, using the same routing
                            // rule.
                            val ivPhotoBack = viewBinding.includeTransportLicense.ivPhotoBack
                            v.imgBack?.let { img ->
                                if (img.startsWith("content://")) {
                                    val uri = Uri.parse(img)
                                    ivPhotoBack.load(uri) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(
                                            topLeft = getDp(4),
                                            topRight = getDp(4),
                                            bottomLeft = getDp(4),
                                            bottomRight = getDp(4)
                                        ))
                                    }
                                } else if (img.contains("storage/emulated")) {
                                    val file = File(img)
                                    ivPhotoBack.load(file) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(
                                            topLeft = getDp(4),
                                            topRight = getDp(4),
                                            bottomLeft = getDp(4),
                                            bottomRight = getDp(4)
                                        ))
                                    }
                                } else {
                                    ivPhotoBack.load(img) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(
                                            topLeft = getDp(4),
                                            topRight = getDp(4),
                                            bottomLeft = getDp(4),
                                            bottomRight = getDp(4)
                                        ))
                                    }
                                }
                            }
                            // Audit image of the included transport block. Like the other blocks,
                            // it is skipped when the string is null.
                            val imgAudit = viewBinding.includeTransportLicense.ivPhotoAudit
                            v.imgAudit?.let {
                                if (it.startsWith("content://")) {
                                    val uri = Uri.parse(it)
                                    imgAudit.load(uri) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(
                                            topLeft = getDp(4),
                                            topRight = getDp(4),
                                            bottomLeft = getDp(4),
                                            bottomRight = getDp(4)
                                        ))
                                    }
                                } else if (it.contains("storage/emulated")) {
                                    val file = File(it)
                                    imgAudit.load(file) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(
                                            topLeft = getDp(4),
                                            topRight = getDp(4),
                                            bottomLeft = getDp(4),
                                            bottomRight = getDp(4)
                                        ))
                                    }
                                } else {
                                    imgAudit.load(it) {
                                        placeholder(R.drawable.shape_cfcfcf_5)
                                        error(R.drawable.shape_cfcfcf_5)
                                        transformations(RoundedCornersTransformation(
                                            topLeft = getDp(4),
                                            topRight = getDp(4),
                                            bottomLeft = getDp(4),
                                            bottomRight = getDp(4)
                                        ))
                                    }
                                }
                            }
                        }
                    }
                }

                // Failure only shows the message. The fields keep the parent's values, and
                // mCarsBean stays the empty bean created at construction.
                override fun onFail(errorMsg: String, code: Int) {
                    if (isFinishing) {
                        return
                    }
                    toast(errorMsg)
                }

                // No loading view was shown for this request, so there is nothing to hide here.
                override fun onComplete() {

                }

            })
    }

    /**
     * Override of the parent's photo recognition. It sends the photo's base64Path and type and
     * merges the recognised fields into one of the two license objects chosen by type, with the
     * loading view shown for the whole call.
     */
    override fun ocrPhoto(photoBean: PhotoBean) {
        viewModel.showLoadingView()
        LDClient.apiService.ocrPhoto(
            tag,
            photoBean.base64Path,
            photoBean.type
        )
            .enqueue(object : LDCallback<BaseResult<Any>>() {
                // result.data has no fixed type here, so it is turned back into JSON and parsed
                // into the target class. For example, a parsed map with license fields becomes a
                // VehicleLicenseBean.
                override fun onSuccess(result: BaseResult<Any>) {
                    if (isFinishing) {
                        return
                    }
                    // Any exception from the Gson round trip or from combine is caught and
                    // ignored. The views are then left as they were, and onComplete still hides
                    // the loading view.
                    try {
                        // Types 5, 6 and 10 go to the vehicle license; every other type goes to
                        // the transport license.
                        if (photoBean.type == 5 || photoBean.type == 6 || photoBean.type == 10) {
                            val vehicleLicenseBean =
                                Gson().fromJson(
                                    Gson().toJson(result.data),
                                    VehicleLicenseBean::class.java
                                )
                            vehicleLicenseBean?.let {
                                // combine receives the parsed result and the stored vehicle
                                // license object; what it copies, and in which direction, is
                                // decided inside combine.
                                combine(it, mVehicleLicenseBean)
                                // Resets the upload area to its normal background and hides the
                                // error text, undoing what onFail sets on an earlier failed
                                // recognition.
                                viewBinding.includeVehicleLicense.rlUploadLayout.setBackgroundResource(
                                    R.drawable.shape_ffffff_10
                                )
                                viewBinding.tvError.visibility = View.GONE
                                // Of the three vehicle license types, only type 5 calls
                                // updateData, the same call getData makes after loading the
                                // vehicle license.
                                if (photoBean.type == 5) {
                                    updateData()
                                }
                            }

                        } else {
                            // Every type other than 5, 6 and 10 is parsed as a
                            // TransportLicenseBean and merged into mTransportLicenseBean.
                            val transportLicenseBean =
                                Gson().fromJson(
                                    Gson().toJson(result.data),
                                    TransportLicenseBean::class.java
                                )
                            transportLicenseBean?.let {
                                combine(it, mTransportLicenseBean)
                                // The reset acts on the vehicle license block's upload area and on
                                // the shared tvError, the same views the vehicle branch and onFail
                                // use.
                                viewBinding.includeVehicleLicense.rlUploadLayout.setBackgroundResource(
                                    R.drawable.shape_ffffff_10
                                )
                                viewBinding.tvError.visibility = View.GONE
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                // Marks the vehicle license upload area with the alternate background, shows the
                // error text and toasts the message; a later successful recognition clears both.
                override fun onFail(errorMsg: String, code: Int) {
                    if (isFinishing) {
                        return
                    }
                    viewBinding.includeVehicleLicense.rlUploadLayout.setBackgroundResource(R.drawable.shape_fdeeee_10)
                    viewBinding.tvError.visibility = View.VISIBLE
                    toast(errorMsg)
                }

                // Runs after either outcome and after the try/catch in onSuccess, so the loading
                // view shown at the start is hidden even when parsing throws.
                override fun onComplete() {
                    if (isFinishing) {
                        return
                    }
                    viewModel.hideLoadingView()
                }

            })
    }
}
