/*
 * Collects an abnormal-situation report for an order and submits it together with the device's
 * current location. The abnormal type is picked from a list passed in the intent, a photo comes
 * from the camera, and a remark comes from a text field. Click handlers and the location callback
 * all fill one shared AbnormalReportParams object. report() checks the fields and starts location;
 * onLocationChanged adds the order id and coordinates, then sends the request in a flow. A 200
 * reply emits a value whose collection closes the screen.
 */
package com.ld.technology.driver.ui.order

import android.net.ParseException
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.amap.api.location.AMapLocation
import com.google.gson.JsonParseException
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.LocationViewModelActivity
import com.ld.technology.driver.databinding.ActivityAbnormalBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.global.getDp
import com.ld.technology.driver.global.optionChoose
import com.ld.technology.driver.global.showDispatchDialog
import com.ld.technology.driver.model.AbnormalReportParams
import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.OrderApi
import com.ld.technology.driver.util.PhotoUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONException
import java.io.File
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class AbnormalReportActivity : LocationViewModelActivity<ActivityAbnormalBinding>() {

    /**
     * Read lazily from the intent extras; when the extra is absent or not a String, the dispatch
     * dialog receives an empty string.
     */
    private val dispatchPhone: String by lazy {
        intent?.extras?.get("dispatch_phone") as? String ?: ""
    }
    /**
     * When the intent carries no list, the type picker is shown with no options, so exceptionType
     * stays empty and report() stops at its first check.
     */
    private val abnormalData : ArrayList<TextValueBean> by lazy {
        intent?.extras?.get("abnormal_list") as? ArrayList<TextValueBean> ?: arrayListOf()
    }
    private val orderId : String by lazy {
        intent?.extras?.get("order_id") as? String ?: ""
    }
    /**
     * Mutable state shared by the picker, camera and location callbacks; report() reads it for
     * validation and onLocationChanged adds the location fields before sending it.
     */
    private val abnormalReportParams = AbnormalReportParams()
    /**
     * Created at construction with the activity as its host, before any click can open the camera.
     */
    private var photoUtil : PhotoUtil = PhotoUtil(this)
    override fun onCreateViewBinding(): ActivityAbnormalBinding = ActivityAbnormalBinding.inflate(layoutInflater)

    override fun initView() {

    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding = viewBinding.includeToolbar

    override fun getToolBarTitle(): String = getString(R.string.abnormal_report)

    override fun initData() {

    }

    override fun onClick() {
        viewBinding.tvAbnormalType.setOnClickListener {
            // The label shows the option's text, while its value is what goes into the request.
            optionChoose(this, getString(R.string.choose_abnormal_type),abnormalData){
                viewBinding.tvAbnormalType.text = it.text
                abnormalReportParams.exceptionType = it.value
            }
        }
        viewBinding.btnDispatch.setOnClickListener {
            showDispatchDialog(this,dispatchPhone)
        }
        viewBinding.tvTakephoto.setOnClickListener {
            // The callback's path is used only for the on-screen preview, while base64Path is what
            // gets uploaded.
            photoUtil.openCamera{ photoBean, _ ->
                val ivAbnormalPhoto = viewBinding.ivAbnormalPhoto
                photoBean.path?.let { path ->
                    // content URIs, local files and remote paths are loaded from different sources
                    val data: Any = when {
                        path.startsWith("content://") -> Uri.parse(path)
                        path.contains("storage/emulated") -> File(path)
                        else -> path
                    }
                    val request = ImageRequest.Builder(ivAbnormalPhoto.context)
                        .data(data)
                        .target(ivAbnormalPhoto)
                        .placeholder(R.drawable.shape_cfcfcf_5)
                        .error(R.drawable.shape_cfcfcf_5)
                        .transformations(
                            RoundedCornersTransformation(4.getDp(), 4.getDp(), 4.getDp(), 4.getDp())
                        )
                        .build()
                    Coil.imageLoader(ivAbnormalPhoto.context).enqueue(request)
                }
                // Hiding the trigger after the first photo means this view offers no way to retake
                // it.
                viewBinding.tvTakephoto.visibility = View.GONE
                // Set even when path is null, so the image check in report() depends only on
                // base64Path.
                abnormalReportParams.img = photoBean.base64Path
            }
        }
        viewBinding.btnReport.setOnClickListener {
            report()
        }
    }

    /**
     * Fields are checked in a fixed order: type, then image, then remark, and only the first
     * missing one is reported. Passing all three does not send anything here; it starts location
     * and shows loading, and the request is made from onLocationChanged.
     */
    private fun report() {
        abnormalReportParams.remark = viewBinding.etRemark.text.toString()
        if (abnormalReportParams.exceptionType.isEmpty()) {
            toast(getString(R.string.choose_abnormal_type))
            return
        }
        if (abnormalReportParams.img.isEmpty()) {
            toast("请拍摄现场图片")
            return
        }
        if (abnormalReportParams.remark.isEmpty()) {
            toast("请备注现场信息")
            return
        }
        startLocation()
        viewModel.showLoadingView()
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // The report is sent only for a location that verifyLocation accepts; every accepted
        // callback launches its own request.
        if (verifyLocation(aMapLocation)) {
            aMapLocation?.let {
                abnormalReportParams.id = orderId
                abnormalReportParams.lon = it.longitude.toString()
                abnormalReportParams.lat = it.latitude.toString()
                abnormalReportParams.address = it.address
                lifecycleScope.launch {
                    flow {
                        try {
                            val orderApi =
                                LDClient.retrofit.create(OrderApi::class.java)
                            val response = orderApi.abnormalReport(abnormalReportParams)
                            // A 200 reply emits one value, which reaches collect and closes the
                            // screen. A 403 reply posts a "login_again" event and emits nothing,
                            // so the screen stays open. Any other code is pushed to the view
                            // model's error stream.
                            when (response.code) {
                                200 -> emit(
                                    HttpSuccessResponse(
                                        response.data,
                                        response.msg
                                    )
                                )

                                403 -> {
                                    LocalEventBus.postEvent(
                                        EventItem("login_again")
                                    )
                                }

                                else -> {
                                    viewModel.errorResponse.emit(
                                        ErrorResponse(
                                            "",
                                            response.code,
                                            response.msg,
                                            response.data
                                        )
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            // Rethrown so that coroutine cancellation is not shown to the user as
                            // a network error.
                            if (e is CancellationException) throw e
                            val errorContent = when (e) {
                                is UnknownHostException -> "~网络错误,请重试~"
                                is SocketTimeoutException -> "~请求网络超时,请重试~"
                                is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                                else -> "~连接异常,请重试~"
                            }
                            viewModel.errorResponse.emit(
                                ErrorResponse(
                                    "",
                                    0,
                                    errorContent,
                                    null
                                )
                            )
                        } finally {
                            // Runs after success, failure or cancellation, so loading is always
                            // hidden and completion is always signalled.
                            viewModel.hideLoadingView()
                            viewModel.completeResponse.emit(
                                CompleteResponse("")
                            )
                        }
                    }.catch {
                        // Handles exceptions that escape the try block, such as one thrown while
                        // emitting inside finally, and reports them as a generic connection error.
                        viewModel.errorResponse.emit(
                            ErrorResponse(
                                "",
                                0,
                                "~连接异常,请重试~",
                                null
                            )
                        )
                    }
                    .flowOn(Dispatchers.IO)
                    .collect{
                        // Reached only for the single value emitted on a 200 reply.
                        finish()
                    }
                }
            }
        }
    }
}
