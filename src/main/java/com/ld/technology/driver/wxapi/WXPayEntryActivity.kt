/*
 * A payment screen that shows deposit text from the launching intent and pays through WeChat on
 * the pay button. wePay fetches a PayReq from OrderApi on Dispatchers.IO, then hands it to the
 * WeChat SDK on the collector's side. WeChat answers by relaunching this activity: onCreate or
 * onNewIntent passes the intent to api.handleIntent, which calls onResp. There, success sets
 * result code 2000000 and finishes, while the cancel button sets 3000000. A second Alipay path
 * runs PayTask on a worker thread and reports back through mHandler.
 */
package com.ld.technology.driver.wxapi

import android.annotation.SuppressLint
import android.content.Intent
import android.net.ParseException
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.google.gson.JsonParseException
import com.ld.technology.driver.base.ui.viewmodel.BaseTransparentViewModelActivity
import com.ld.technology.driver.databinding.ActivityEarnestMoneyBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.OrderApi
import com.ld.technology.driver.wxapi.alipay.PayResult
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException

class WXPayEntryActivity : BaseTransparentViewModelActivity<ActivityEarnestMoneyBinding>(), IWXAPIEventHandler {

    /**
     * Missing or non-String extras give "". The lazy value is read once, so a later setIntent from
     * onNewIntent does not change it after first use.
     */
    private val info: String by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get("earnest_money_info") as? String ?: "" }

    private val orderId: String by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get("order_id") as? String ?: "" }

    private lateinit var api: IWXAPI

    override fun onCreateViewBinding(): ActivityEarnestMoneyBinding {
        return ActivityEarnestMoneyBinding.inflate(layoutInflater)
    }

    override fun initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID)
        // Handles the launch intent, so a WeChat result that starts a fresh instance still reaches
        // onResp.
        api.handleIntent(intent, this)
    }

    /**
     * Back skips super.onKeyDown and reports the key as unhandled, while every other key goes to
     * the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initData() {
        viewBinding.tvMessage.text = info
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes first so intent, later passed to setResult, is the WeChat result intent.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onClick() {
        viewBinding.btnPay.setOnClickListener {
            wePay()
        }
        viewBinding.btnCancel.setOnClickListener {
            setResult(3000000, intent)
            finish()
        }
    }

    override fun onReq(req: BaseReq) {

    }

    /**
     * Only pay responses are handled. Success finishes with 2000000; cancel and ERR_COMM just
     * toast and keep the screen open for a retry; any other error code is ignored.
     */
    override fun onResp(resp: BaseResp) {

        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    toast("支付成功")
                    setResult(2000000, intent)
                    finish()
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    toast("用户取消")
                }
                BaseResp.ErrCode.ERR_COMM -> {
                    toast("支付失败")
                }
            }
        }
    }

    private val SDK_PAY_FLAG = 1
    private val SDK_AUTH_FLAG = 2

    @SuppressLint("HandlerLeak")
    private var mHandler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    @Suppress("UNCHECKED_CAST")
                    val result = msg.obj as Map<String, String>
                    val payResult = PayResult(result)
                    val resultStatus = payResult.resultStatus
                    // Only status "9000" counts as success. It finishes without setResult, unlike
                    // the WeChat path.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toast("支付成功")
                        finish()
                    } else {
                        toast("支付失败，请重新支付...")
                    }
                }
                else -> {
                    toast("支付失败，请重新支付...")
                }
            }
        }
    }

    private fun alipay(alipayOrderInfo: String) {
        // payV2 blocks until the Alipay flow ends, so it runs on its own Thread, and the result
        // map goes back through mHandler.
        val payRunnable = Runnable {

            val alipay = PayTask(this)
            val result = alipay.payV2(
                "alipay_sdk=alipay-sdk-net-4.3.0&app_id=YOUR_ALIPAY_APP_ID&biz_content=%7b%22out_trade_no%22%3a%223963297679903031296%22%2c%22total_amount%22%3a%220.01%22%2c%22subject%22%3a%22%e5%95%86%e5%93%81%e6%b5%8b%e8%af%95%22%7d&charset=utf-8&format=json&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=2021-09-28+14%3a50%3a05&version=1.0&sign=YOUR_SIGN",
                true
            )

            // The pay result map rides in msg.obj, tagged SDK_PAY_FLAG so handleMessage can cast
            // it.
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        val payThread = Thread(payRunnable)
        payThread.start()
    }

    private fun wePay() {
        lifecycleScope.launch {
            flow<HttpSuccessResponse<PayReq>> {
                try {
                    viewModel.showLoadingView()
                    val response = LDClient.retrofit.create(OrderApi::class.java)
                    val result = response.getWePayInfo(orderId)
                    // Only code 200 emits, so collect runs only then. 403 posts "login_again" and
                    // any other code goes to errorResponse; neither starts WeChat.
                    when (result.code) {
                        200 -> {
                            emit(HttpSuccessResponse(result.data, result.msg))
                        }
                        403 -> {
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }
                        else -> {
                            viewModel.errorResponse.emit(ErrorResponse("", result.code, result.msg, result.data))
                        }
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so the coroutine stops instead of reporting a
                    // network error.
                    if (e is CancellationException) throw e
                    val message = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    viewModel.errorResponse.emit(ErrorResponse("", errorMsg = message))
                } finally {
                    viewModel.hideLoadingView()
                    viewModel.completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                viewModel.errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO).collect {
                val payReq = it.data
                // A response whose data is null sends nothing to WeChat.
                payReq?.let { req ->
                    val wxapi = WXAPIFactory.createWXAPI(this@WXPayEntryActivity, WX_APP_ID)
                    // A fresh IWXAPI is registered before sendReq. The answer then arrives through
                    // onNewIntent or onCreate, not through this object.
                    wxapi.registerApp(WX_APP_ID)
                    wxapi.sendReq(req)
                }
            }
        }
    }
}
