/*
 * Loads a completed order's detail using the order id from the launching intent, then fills the
 * route, goods-source and receipt views and sets up buttons that copy the receipt text or open the
 * carrier, offer and transport screens. initData starts the request. A flow makes the network
 * call, reports loading, errors and completion through the view model, and passes only a 200
 * result on to the collector. The collector stores parts of the response in fields that the click
 * handlers read later, so those handlers can pass null offer data if no successful response has
 * arrived.
 */
package com.ld.technology.driver.ui.order

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.ParseException
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.R
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.base.ui.viewmodel.GoodsSourceInfoViewModelActivity
import com.ld.technology.driver.databinding.ActivityOrderWaitSettleBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.model.OrderOfferDataBean
import com.ld.technology.driver.model.OrderReceiptData
import com.ld.technology.driver.model.OrderStateDataBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.OrderApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import android.view.View

class OrderWaitSettleDetailActivity : GoodsSourceInfoViewModelActivity<ActivityOrderWaitSettleBinding>(), OnItemClickListener {

    private var orderOfferDataBean: OrderOfferDataBean? = null

    private var orderReceiptDataBean: OrderReceiptData? = null

    private var orderStateDataBean: OrderStateDataBean? = null

    /**
     * Read once, on first use, from the "order_id" extra. A missing or non-string extra gives an
     * empty id, which is still sent in the request and forwarded to the transport screen.
     */
    private val orderId: String by lazy(LazyThreadSafetyMode.NONE) {
        (intent?.extras?.get("order_id") as? String) ?: ""
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.order_detail)
    }

    override fun onCreateViewBinding(): ActivityOrderWaitSettleBinding {
        return ActivityOrderWaitSettleBinding.inflate(layoutInflater)
    }

    override fun initData() {
        getOrderDetail()
    }

    override fun initView() {
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun onItemClick(view: View, position: Int) {
    }

    private fun getOrderDetail() {
        lifecycleScope.launch {
            flow {
                try {
                    viewModel.showLoadingView()
                    val service = LDClient.retrofit.create(OrderApi::class.java)
                    val responseResult = service.getCompleteOrderDetail(orderId)
                    // Only code 200 emits a value. A 403 posts a "login_again" event, and any
                    // other code goes to errorResponse. In both of those cases the collector
                    // receives nothing and the views stay unchanged.
                    when (responseResult.code) {
                        200 -> emit(HttpSuccessResponse(responseResult.data, responseResult.msg))
                        403 -> LocalEventBus.postEvent(EventItem("login_again"))
                        else -> {
                            viewModel.errorResponse.emit(ErrorResponse("", responseResult.code, responseResult.msg, responseResult.data))
                        }
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so that leaving the screen is not reported to the
                    // user as a network error.
                    if (e is CancellationException) throw e
                    // Picks the user message by exception type. Any exception not listed gets the
                    // generic connection message, and no code is set here.
                    val error = ErrorResponse(
                        "",
                        errorMsg =
                        when (e) {
                            is UnknownHostException -> "~网络错误,请重试~"
                            is SocketTimeoutException -> "~请求网络超时,请重试~"
                            is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                            else -> "~连接异常,请重试~"
                        }
                    )
                    viewModel.errorResponse.emit(error)
                } finally {
                    // Runs after both the success path and the error path, so the loading view is
                    // hidden and a completion event is sent on every finished request.
                    viewModel.hideLoadingView()
                    viewModel.completeResponse.emit(CompleteResponse(""))
                }
            }
                .catch {
                    // Catches exceptions that escape the try block, such as ones thrown while
                    // emitting in finally, and reports them as a generic connection error.
                    viewModel.run {
                        errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
                    }
                }
                .flowOn(Dispatchers.IO)
                .collect {
                    // A 200 response whose data is null updates nothing.
                    it.data?.let {
                        orderDataBean = it.orderData
                        orderOfferDataBean = it.orderOfferData
                        orderStateDataBean = it.orderStateData
                        // The fields are assigned before the show calls because showReceiptInfo
                        // reads orderReceiptDataBean.
                        orderReceiptDataBean = it.orgReceiptData
                        showRouteInfo(viewBinding.includeRouteInfoLayout)
                        showGoodsSourceInfo(viewBinding.includeGoodsSourceInfoLayout)
                        showReceiptInfo()
                    }
                }
        }
    }

    /**
     * 收货人信息
     */
    private fun  showReceiptInfo() {
        // The text is the addressee, a space, the phone, a newline, then the address. If no
        // receipt data has been loaded, the view keeps its current text.
        orderReceiptDataBean?.let {
            viewBinding.tvReceiptInfo.text = it.receiptAddressee + " " +
                    it.receiptAddresseePhone + "\n" +  it.receiptAddresseeAddress
        }
    }

    override fun onClick() {
        viewBinding.tvCopy.setOnClickListener {
            val cmb: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever the receipt view currently shows, even if the request has not yet
            // filled it.
            val clipData = ClipData.newPlainText("", viewBinding.tvReceiptInfo.text.toString())
            cmb.setPrimaryClip(clipData)
            toast("复制成功")
        }

        viewBinding.tvCarrierInfo.setOnClickListener {
            val intent = Intent(this, CarrierInfoActivity::class.java)
            // orderOfferDataBean is null until a successful response sets it, so the next screen
            // can receive null.
            intent.putParams("order_offer_data" to orderOfferDataBean)
            startActivity(intent)
        }

        viewBinding.tvOfferInfo.setOnClickListener {
            val intent = Intent(this, OfferInfoActivity::class.java)
            intent.putParams("order_offer_data" to orderOfferDataBean)
            startActivity(intent)
        }

        viewBinding.tvTransportStep.setOnClickListener {
            val intent = Intent(this, TransportTrilogyActivity::class.java)
            // Passes only the id, not any fetched data, so this button works before the detail has
            // loaded.
            intent.putParams("order_id" to orderId)
            startActivity(intent)
        }
    }
}
