/*
 * Loads one order's detail from the server, using the id passed in the launching intent, and shows
 * it as a status header with a countdown, route and goods sections drawn by the base class, and
 * two tabs for carrier and offer data. getOrderDetail runs the request on the IO dispatcher inside
 * a flow and sends failures to the view model's error flow. The collector stores the response
 * parts in fields, then renders them. The tab handlers and the header read those fields, so they
 * do nothing until a load has succeeded. The toolbar's right icon opens a dispatch dialog with the
 * loaded service phone, and the status button opens TransportTrilogyActivity for the same order
 * id.
 */
package com.ld.technology.driver.ui.order

import android.content.Intent
import android.net.ParseException
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.GoodsSourceInfoViewModelActivity
import com.ld.technology.driver.databinding.ActivityOrderDetailBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.global.countDownDate
import com.ld.technology.driver.global.placeholder
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.global.showDispatchDialog
import com.ld.technology.driver.model.OrderDetailBean
import com.ld.technology.driver.model.OrderOfferDataBean
import com.ld.technology.driver.model.OrderStateDataBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.OrderApi
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException

class OrderDetailActivity : GoodsSourceInfoViewModelActivity<ActivityOrderDetailBinding>() {

    /**
     * Read once from the "order_id" extra; this becomes an empty string if the extra is missing or
     * is not a String, and that empty id is still sent to the server. The lazy value uses no
     * locking, although it is first read inside the flow that runs on the IO dispatcher.
     */
    private val orderId: String by lazy(LazyThreadSafetyMode.NONE) {
         intent?.extras?.get("order_id") as? String ?: ""
    }

    /**
     * Filled from serviceTel after a successful load; until then the dispatch dialog receives an
     * empty string.
     */
    private var dispatchPhoneNo = ""

    /**
     * Stays null until the detail loads, which makes both tab handlers no-ops before that.
     */
    private var orderOfferDataBean: OrderOfferDataBean? = null

    private var orderStateDataBean: OrderStateDataBean? = null

    /**
     * Kept so that onDestroy can stop the ticking.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateViewBinding(): ActivityOrderDetailBinding {
         return ActivityOrderDetailBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling stops onTick and onFinish from writing to the views of a destroyed activity.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun initView() {
        viewBinding.includeToolbar.ivRight.visibility = View.VISIBLE
        viewBinding.includeToolbar.ivRight.setImageResource(R.drawable.ic_contact_cs_white)
    }

    override fun initData() {
        getOrderDetail()
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.order_detail)
    }

    override fun onClick() {
        viewBinding.includeToolbar.ivRight.setOnClickListener {
            showDispatchDialog(this, dispatchPhoneNo)
        }

        viewBinding.rlCarrierInfoTab.setOnClickListener {
            showCarrierInfo()
        }

        viewBinding.rlOfferInfoTab.setOnClickListener {
            showOfferInfo()
        }

        // The next screen receives the same "order_id" key that this screen reads.
        viewBinding.btnOrderStatus.setOnClickListener {
            val intent = Intent(this, TransportTrilogyActivity::class.java)
            intent.putParams("order_id" to orderId)
            startActivity(intent)
        }
    }

    private fun showHeaderInfo() {
        orderStateDataBean?.let {
            viewBinding.tvOrderStatus.text = it.stateTitle

            // Only state 1 gets the first suffix text; every other state value shows the second.
            if (it.state == 1) {
                viewBinding.tvCountdownMessage2.text = "内到达始发地并发车"
            } else {
                viewBinding.tvCountdownMessage2.text = "内完成运输"
            }

            // A negative timespan means the deadline has already passed, so the overtime text is
            // shown and no timer starts. llCountdown is made visible only in the other branch.
            if (it.timespan < 0L) {
                viewBinding.tvCountdownMessage1.visibility = View.GONE
                viewBinding.tvCountdownMessage2.visibility = View.GONE
                viewBinding.tvCountdown.text = "已超时"
            } else {
                viewBinding.llCountdown.visibility = View.VISIBLE
                // Counts down the remaining milliseconds with a tick every second. For example, a
                // timespan of 90000 shows about 90s, then 89s and so on; after roughly 90 seconds
                // onFinish hides the suffix texts and shows the overtime text.
                countDownTimer = object : CountDownTimer(it.timespan, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        viewBinding.tvCountdown.text = countDownDate(millisUntilFinished)
                    }
                    override fun onFinish() {
                        viewBinding.tvCountdownMessage1.visibility = View.GONE
                        viewBinding.tvCountdownMessage2.visibility = View.GONE
                        viewBinding.tvCountdown.text = "已超时"
                    }
                }.start()
            }
        }
    }

    private fun showCarrierInfo() {
        // Switches the tab styling to carrier and fills the carrier fields, but only once offer
        // data has loaded.
        orderOfferDataBean?.let {
            viewBinding.rlCarrierInfo.visibility = View.VISIBLE
            viewBinding.rlOfferInfo.visibility = View.GONE

            viewBinding.tvCarrierInfoTitle.setTextColor(
                ContextCompat.getColor(
                    this, R.color.black_333333
                )
            )
            viewBinding.viewCarrierInfoIndicator.visibility = View.VISIBLE

            viewBinding.tvOfferInfoTitle.setTextColor(ContextCompat.getColor(this, R.color.gray_aeaeae))
            viewBinding.viewOfferInfoIndicator.visibility = View.GONE

            // Every field goes through placeholder, which receives the raw value, possibly null or
            // empty.
            viewBinding.tvDriverName.text = placeholder(it.name)
            viewBinding.tvDriverPhoneno.text = placeholder(it.mobilePhone)
            viewBinding.tvCopilotDriver.text = placeholder(it.copilot)
            viewBinding.tvCopilotPhone.text = placeholder(it.copilotPhone)
            viewBinding.tvPlateNo.text = placeholder(it.carNo)
            viewBinding.tvTrailerPlateNo.text = placeholder(it.trailerBrand)
            viewBinding.tvKhName.text = placeholder(it.nameKH)
            viewBinding.tvBankNo.text = placeholder(it.bankNo)
        }
    }

    private fun showOfferInfo() {
        orderOfferDataBean?.let {
            viewBinding.rlCarrierInfo.visibility = View.GONE
            viewBinding.rlOfferInfo.visibility = View.VISIBLE

            viewBinding.tvCarrierInfoTitle.setTextColor(ContextCompat.getColor(this, R.color.gray_aeaeae))
            viewBinding.viewCarrierInfoIndicator.visibility = View.GONE

            viewBinding.tvOfferInfoTitle.setTextColor(ContextCompat.getColor(this, R.color.black_333333))
            viewBinding.viewOfferInfoIndicator.visibility = View.VISIBLE

            viewBinding.tvTotalCarriage.text = placeholder(it.departureFee)
            viewBinding.tvPrepayCash.text = placeholder(it.advanceMoneyValue)
            viewBinding.tvPrepayOilcard.text = placeholder(it.advanceOilValue)
            viewBinding.tvTailpayCash.text = placeholder(it.arriveMoneyValue)
        }
    }

    private fun getOrderDetail() {
        lifecycleScope.launch {
            // The view model is captured once, so the upstream block and the catch operator report
            // to the same instance.
            val model = viewModel
            // Non-200 results and failures are reported through the view model's error flow
            flow<HttpSuccessResponse<OrderDetailBean>> {
                try {
                    val api = LDClient.retrofit.create(OrderApi::class.java)
                    val result = api.getOrderDetail(orderId)
                    // A 403 emits nothing and posts a "login_again" event instead, so the
                    // collector never runs and the screen stays unfilled.
                    when (result.code) {
                        200 -> emit(HttpSuccessResponse(result.data, result.msg))
                        403 -> LocalEventBus.postEvent(EventItem("login_again"))
                        else -> model.errorResponse.emit(
                            ErrorResponse("", result.code, result.msg, result.data)
                        )
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so that leaving the lifecycle scope still stops the
                    // coroutine instead of being reported as a connection error.
                    if (e is CancellationException) throw e
                    val message = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    model.errorResponse.emit(ErrorResponse("", errorMsg = message))
                } finally {
                    // This runs on every path (success, server error, 403 and exception), so the
                    // loading view is always hidden and the complete event is always emitted.
                    model.hideLoadingView()
                    model.completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                model.errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO).collect {
                // A 200 response with null data leaves every field and view unchanged.
                it.data?.let { orderDetailBean ->
                    orderDataBean = orderDetailBean.orderData
                    // All fields are assigned before the show calls below because those calls read
                    // the fields, not the response.
                    orderOfferDataBean = orderDetailBean.orderOfferData
                    orderStateDataBean = orderDetailBean.orderStateData
                    dispatchPhoneNo = orderDetailBean.serviceTel

                    // For proprietary drivers the collection section is hidden; it is never shown
                    // again in this screen.
                    if (orderDetailBean.isProprietaryDriver) {
                        viewBinding.rlCollectionInfo.visibility = View.GONE
                        viewBinding.ivCollectionInfo.visibility = View.GONE
                    }

                    // The base class renders these includes, presumably from orderDataBean, which
                    // is set just above.
                    showRouteInfo(viewBinding.includeRouteInfoLayout)
                    showGoodsSourceInfo(viewBinding.includeGoodsSourceInfoLayout)

                    // The carrier tab is selected by default after each load. The header comes
                    // last and starts the countdown.
                    showCarrierInfo()
                    showHeaderInfo()
                }
            }
        }
    }
}
