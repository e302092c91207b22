/*
 * Runs the three-step transport flow for one order: confirm departure, in transit, and upload
 * receipt. The order id from the launching intent goes to the view model, and each detail reload
 * returns as an "OrderTransportData" success. That success sets the toolbar button, redraws the
 * header for `viewModel.tabPage` and swaps in that step's fragment. The `fragment` field is state
 * shared across the class, so status and barcode results reach whichever step fragment is showing.
 * Screens launched for scanning, contract signing or payment report back through one result
 * launcher, which feeds the fragment, reloads the order or closes the activity.
 */
package com.ld.technology.driver.ui.order

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivityTransportTrilogyBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.global.RESULT_CODE_CANCEL
import com.ld.technology.driver.global.RESULT_CODE_OK
import com.ld.technology.driver.global.RESULT_SCAN_SUCCESS
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.global.showCommonDialog
import com.ld.technology.driver.location.startLocationServiceByPermission
import com.ld.technology.driver.model.TransportResultBean
import com.ld.technology.driver.module.bankcard.ui.SignAgreementActivity
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.util.MMKVManager
import com.ld.technology.driver.viewmodel.order.TransportTrilogyViewModel
import com.ld.technology.driver.wxapi.WXPayEntryActivity
import kotlin.LazyThreadSafetyMode

/*
 * 三部曲(确认出发、运输中、上传回单)
 */
class TransportTrilogyActivity : BaseToolbarViewModelActivity<ActivityTransportTrilogyBinding>() {

    /**
     * Holds the fragment last placed by showFragment, and is null until the first call. The result
     * launcher and the status response check its type, so they only act on the step currently
     * shown.
     */
    private var fragment: Fragment? = null
    /**
     * Reads "order_id" from the extras, with an empty string for a missing or non-String value. It
     * is computed once on first access without locking, so onNewIntent does not change it.
     */
    val orderId by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get("order_id") as? String ?: "" }
    override val viewModel: TransportTrilogyViewModel by viewModels()
    /**
     * Registered while the activity is constructed, before it starts, as the Activity Result API
     * requires. A result that carries no data Intent is ignored before the result code is checked.
     */
    var startActivityLaunch: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val data: Intent = result.data ?: return@registerForActivityResult
            when (result.resultCode) {
                // 扫码返回运单号
                RESULT_SCAN_SUCCESS -> {
                    // The scanned barcode is applied only while the confirm-departure step is
                    // showing; on other steps it is dropped.
                    if (fragment is ConfirmDepartFragment)
                        data.getStringExtra("barcode")?.let {
                            (fragment as ConfirmDepartFragment).updateWaybillNo(it)
                        }
                }
                // Reloading the order detail redraws the header and the step fragment through the
                // "OrderTransportData" success.
                RESULT_CODE_OK -> viewModel.getOrderDetail()
                RESULT_CODE_CANCEL -> finish()
            }
        }

    /**
     * Reloads the detail for the same order, because orderId was already cached from the first
     * intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.getOrderDetail()
    }

    override fun onCreateViewBinding(): ActivityTransportTrilogyBinding {
        return ActivityTransportTrilogyBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Only the label is set here; whether the button is visible is decided after each detail
        // load.
        viewBinding.includeToolbar.tvRight.text = "换司机/车"
    }

    override fun initData() {
        // The view model gets the order id before the first detail request is sent.
        viewModel.orderId = orderId
        viewModel.getOrderDetail()
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.transport_trilogy)
    }

    override fun onClick() {
        // updateHeaderUI disables the steps not yet reached, and a disabled view delivers no
        // clicks. So only the current and earlier steps can be opened.
        viewBinding.tvConfirmDepart.setOnClickListener {
            showFragment(1)
        }
        viewBinding.tvTransporting.setOnClickListener {
            showFragment(2)
        }
        viewBinding.tvUploadReceipt.setOnClickListener {
            showFragment(3)
        }
        // A successful change arrives later as the "change_car_success" event, which reloads the
        // order.
        viewBinding.includeToolbar.tvRight.setOnClickListener {
            startActivity(Intent(this, ChangeDriverOrCarTipActivity::class.java).apply {
                putParams("order_id" to orderId)
            })
        }
    }

    override fun onEvent(eventItem: EventItem) {
        // Only "change_car_success" is handled here; all other event keys are ignored.
        when (eventItem.key) {
            "change_car_success" -> viewModel.getOrderDetail()
        }
    }

    fun showFragment(tabPage: Int) {
        when (tabPage) {
            1 -> {
                fragment = ConfirmDepartFragment()
                refreshBeiDouStatus()
            }
            2 -> {
                fragment = TransportingFragment()
                refreshBeiDouStatus()
            }
            3 -> {
                fragment = UploadReceiptFragment()
            }
        }
        // Every call builds a new fragment, so its state resets on each tab tap and each detail
        // reload. tabPage must be 1 to 3; any other value re-adds the previous fragment, and on a
        // first call that is null. State loss is allowed because network callbacks can trigger
        // this after onSaveInstanceState. It is committed at once, so that the BeiDou answer
        // requested next finds the new fragment's view.
        supportFragmentManager.beginTransaction().replace(
            R.id.fragment_layout, fragment!!
        ).commitNowAllowingStateLoss()
    }

    /**
     * Styles the header for the step the server reports. Case 1 only disables the later tabs and
     * leaves the icons and gradients as the layout draws them. Values outside 1 to 3 change
     * nothing.
     */
    fun updateHeaderUI() {
        when (viewModel.tabPage) {
            1 -> {
                viewBinding.tvTransporting.isEnabled = false
                viewBinding.tvUploadReceipt.isEnabled = false
            }
            2 -> {
                viewBinding.tvTransporting.isEnabled = true
                viewBinding.tvUploadReceipt.isEnabled = false
                viewBinding.tvTransporting.setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.ic_progress2, 0, 0
                )
                viewBinding.tvUploadReceipt.setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.ic_progress3_blue, 0, 0
                )
                viewBinding.viewGradient1.setBackgroundResource(R.color.all_white)
                viewBinding.viewGradient2.setBackgroundResource(R.drawable.shape_gradient_ffffff_0149dd)
            }
            3 -> {
                viewBinding.tvTransporting.isEnabled = true
                viewBinding.tvUploadReceipt.isEnabled = true
                viewBinding.tvTransporting.setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.ic_progress2, 0, 0
                )
                viewBinding.tvUploadReceipt.setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.ic_progress3, 0, 0
                )
                viewBinding.viewGradient1.setBackgroundResource(R.color.all_white)
                viewBinding.viewGradient2.setBackgroundResource(R.color.all_white)
            }
        }
    }

    override fun successResponse(successResponse: SuccessResponse) {
        // Responses are routed by apiName, so each string must match the one the view model's
        // request reports.
        when (successResponse.apiName) {
            // 确认出发
            "App/AppSource/DriverConfirmDeparture" -> {
                // After departure, this checks whether the server asks for a change of start
                // address.
                showUpdateAddressDialog(true)
            }
            "App/AppSource/OrderTransportData" -> {
                // In states 1 and 2 the change-driver/car button is shown unless the driver is
                // proprietary. In every other state it is hidden.
                if (viewModel.transportState == 1 ||
                    viewModel.transportState == 2
                ) {
                    viewBinding.includeToolbar.tvRight.visibility =
                        if (viewModel.proprietaryDriver) View.GONE else View.VISIBLE
                } else {
                    viewBinding.includeToolbar.tvRight.visibility = View.GONE
                }
                updateHeaderUI()
                showFragment(viewModel.tabPage)
                refreshBeiDouStatus()
            }
            "App/AppSource/DriverOrderTurnmatch", "DataCenter/RealTimeControl/SetNoDisturb" -> {
                toast(successResponse.msg)
            }
            "DataCenter/RealTimeControl/GetLocationOnLineStatus" -> {
                // Passes carState to whichever of the two status-aware steps is showing; the
                // receipt step receives nothing.
                if (fragment is ConfirmDepartFragment) {
                    (fragment as ConfirmDepartFragment).updateBeiDouSign(viewModel.onLineStatus.carState)
                }
                if (fragment is TransportingFragment) {
                    (fragment as TransportingFragment).updateBeiDouSign(viewModel.onLineStatus.carState)
                }
            }
            "App/AppSource/DriverReceipt" -> {
                // Stops location reporting and tells other screens the transport is complete. It
                // then reloads the order and checks for a change of end address.
                locationSdk("stop")
                postEvent(EventItem("order_transport_complete"))
                toast("回单上传成功！订单运输完成")
                viewModel.getOrderDetail()
                showUpdateAddressDialog(false)
            }
        }
    }

    override fun errorResponse(response: ErrorResponse) {
        // Only the detail request gets special handling for error codes; every other error is
        // shown as a toast.
        if (response.apiName == "App/AppSource/OrderTransportData") {
            // 弹窗引导签署订单合同
            if (response.errorCode == 200100) {
                // The dialog's cancel action opens contract signing and its confirm action closes
                // this screen. The page gets the stored "token" and the order id as query
                // parameters. When signing returns RESULT_CODE_OK the order reloads, and
                // RESULT_CODE_CANCEL finishes.
                showCommonDialog(this, message = response.errorMsg, cancel = {
                    startActivityLaunch.launch(Intent(this, SignAgreementActivity::class.java).apply {
                        putParams(
                            "h5_url" to "https://h5.example/page/appH5/signFormalContract.html?token=${
                                MMKVManager.decodeString(
                                    "token"
                                )
                            }&id=$orderId&baseURL=https://api.example/api/"
                        )
                        putParams("order_id" to orderId)
                        putParams("type" to "sign_order_contract")
                    })
                }, confirm = {
                    finish()
                })
            }
            // 未付预缴款
            else if (response.errorCode == 200200) {
                // The error message itself is passed on as the payment info, and the payment
                // result comes back through the same launcher.
                startActivityLaunch.launch(Intent(this, WXPayEntryActivity::class.java).apply {
                    putParams("earnest_money_info" to response.errorMsg)
                    putParams("order_id" to orderId)
                })
            } else {
                toast(response.errorMsg)
            }
        } else {
            toast(response.errorMsg)
        }
        // Runs for every error, including those that open another screen.
        viewModel.hideLoadingView()
    }

    // 确认出发、运输中调用北斗状态接口
    fun refreshBeiDouStatus() {
        // For example, state 2 with a non-proprietary driver requests status, while state 3, or
        // any proprietary driver, sends no request.
        if (viewModel.transportState < 3 && !viewModel.proprietaryDriver) {
            viewModel.getBeiDouStatus()
        }
    }

    private fun locationSdk(apiType: String) {
        // The action is written into the view model's shared shipping-note info before the service
        // starts. "start" is sent after departure and "stop" after the receipt.
        viewModel.myShippingNoteInfo.apiType = apiType
        startLocationServiceByPermission(this, viewModel.myShippingNoteInfo)
    }

    fun showNaviMap(address: String) {
        // Opens the navigation map with the given address as the destination.
        startActivity(Intent(this, ShowNaviMapActivity::class.java).apply {
            putParams("end_address" to address)
        })
    }

    /**
     * updateStart is true after departure and false after the receipt upload. When an address
     * change is required, departure lets the driver choose between changing the address and
     * converting to a matching order. The receipt path goes straight to the change screen.
     */
    private fun showUpdateAddressDialog(updateStart: Boolean) {
        val result: TransportResultBean = viewModel.transportResult
        if (result.isChangeAddress) {
            if (updateStart) {
                // The confirm button opens the address change screen, while cancel asks the view
                // model to turn the order into a matching order.
                showCommonDialog(this, message = result.tipMsg, confirmStr = "更换地址",
                    cancelStr = "转撮合订单", confirm = {
                        startActivity(Intent(this, ChangeOrderAddressTipActivity::class.java).apply {
                            putParams("is_update_start_address" to updateStart)
                            putParams("order_id" to orderId)
                            putParams("message_info" to result.tipMsg)
                            putParams("location_address" to viewModel.locationAddress)
                        })
                    }, cancel = {
                        viewModel.setMatchingOrder()
                    })
            } else {
                startActivity(Intent(this, ChangeOrderAddressTipActivity::class.java).apply {
                    // The same extras as the departure path, with updateStart false, mark this as
                    // an end-address change.
                    putParams("is_update_start_address" to updateStart)
                    putParams("order_id" to orderId)
                    putParams("message_info" to result.tipMsg)
                    putParams("location_address" to viewModel.locationAddress)
                })
            }
        } else {
            // Without an address change, the detail is reloaded; location reporting starts only after departure.
            viewModel.getOrderDetail()
            if (updateStart) locationSdk("start")
        }
    }
}
