/*
 * Shows an oil-card payment screen with two modes: a QR-code mode that fetches and displays a
 * payment code, and a manual mode where the user enters an amount and picks a fuel type before
 * requesting payment. Both modes share one PayInfoParams. initUI rebuilds it for the current mode
 * and then either requests the code or loads fuel types. A successful code response loads the QR
 * image, starts a per-second validity countdown and plays a remote audio clip. Errors tagged with
 * the code request's api name stop the countdown and reveal a refresh button.
 */
package com.ld.technology.driver.module.oilcard.ui

import android.media.MediaPlayer
import android.net.ParseException
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.gson.JsonParseException
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseTransparentViewModelActivity
import com.ld.technology.driver.databinding.ActivityOilCardPayinfoBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.global.optionChoose
import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.module.oilcard.bean.GetQrCodeBean
import com.ld.technology.driver.module.oilcard.bean.PayInfoParams
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.OilCardApi
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException

class OilCardPayInfoActivity : BaseTransparentViewModelActivity<ActivityOilCardPayinfoBinding>() {

    /**
     * Read once from the "id" extra. It falls back to an empty string when the extra is missing or
     * not a String. The lazy is unsynchronized, so it is only safe to read from one thread.
     */
    private val mStationId by lazy(LazyThreadSafetyMode.NONE) {
        (intent?.extras?.get("id") as? String?) ?: ""
    }
    private var mCountDownTimer: CountDownTimer? = null
    private var mMediaPlayer: MediaPlayer? = null
    /**
     * The timer is cancelled first so its onTick cannot write to views after the activity is gone.
     * The player is released to free its native resources.
     */
    override fun onDestroy() {
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        mMediaPlayer?.release()
        mMediaPlayer = null
        super.onDestroy()
    }

    /**
     * This is the request body sent by getPayInfo. initUI and getOilType replace it, and the Pay
     * button mutates it. A refresh re-sends whatever it currently holds.
     */
    var mParams = PayInfoParams()

    /**true : 二维码支付 false：手动加油 */
    private var mQrcodePay: Boolean = true
    override fun onCreateViewBinding(): ActivityOilCardPayinfoBinding = ActivityOilCardPayinfoBinding.inflate(layoutInflater)

    /**
     * The screen starts in QR mode, so opening it immediately requests a payment code.
     */
    override fun initData() {
        initUI()
    }

    override fun onClick() {
        viewBinding.ivClose.setOnClickListener {
            finish()
        }
        viewBinding.ivRefresh.setOnClickListener {
            getPayInfo()
        }
        // Each switch goes through initUI, which builds a fresh PayInfoParams, so a previously
        // chosen fuelID is dropped.
        viewBinding.tvChange.setOnClickListener {
            mQrcodePay = !mQrcodePay
            initUI()
        }
        viewBinding.tvOilType.setOnClickListener {
            // The list stays empty until getOilType's response arrives. The chosen value becomes
            // the request's fuelID.
            optionChoose(this, "请选择油品类型", mOilTypeData) {
                viewBinding.tvOilType.text = it.text
                mParams.fuelID = it.value
            }
        }
        viewBinding.btnPay.setOnClickListener {
            // Manual fueling sends payType 1, while QR mode sends 0. The amount is taken as raw
            // text and only checked for emptiness.
            mParams.payType = 1
            mParams.stationID = mStationId
            mParams.money = viewBinding.etMoney.text.toString()
            if (mParams.money.isEmpty()) {
                toast("请输入金额")
                return@setOnClickListener
            }
            if (mParams.fuelID.isEmpty()) {
                toast("请输入油品类型")
                return@setOnClickListener
            }
            getPayInfo()
        }
    }

    override fun initView() {

    }

    private fun initUI() {
        viewBinding.tvTitle.text = if (mQrcodePay) "付款码" else "加油"
        viewBinding.tvChange.text = if (mQrcodePay) "使用联名卡一键加油 >>" else "使用二维码扫码加油 >>"
        viewBinding.rlQrcode.visibility = if (mQrcodePay) View.VISIBLE else View.GONE
        viewBinding.llMoney.visibility = if (mQrcodePay) View.GONE else View.VISIBLE
        if (mQrcodePay) {
            // Fresh params keep leftover money or fuelID from manual mode out of the code request.
            mParams = PayInfoParams()
            mParams.payType = 0
            mParams.stationID = mStationId
            getPayInfo()
        } else {
            getOilType()
        }
    }

    override fun errorResponse(errorResponse: ErrorResponse) {
        // Only errors tagged with the code request's api name get a reaction. getOilType reports
        // errors with an empty name, so they fall through silently here.
        when (errorResponse.apiName) {
            "App/AppMy/GetLardCode" -> {
                initTimeOutInfo(errorResponse.errorMsg)
                toast(errorResponse.errorMsg)
            }
        }
    }

    private fun initTimeOutInfo(hint: String) {
        // Cancelling prevents a running countdown from overwriting the hint on its next tick.
        mCountDownTimer?.cancel()
        viewBinding.tvTimeout.text = hint
        viewBinding.ivRefresh.visibility = View.VISIBLE
    }

    /**
     * 二维码有效时间单位秒倒计时
     */
    fun startCountdown(timeout: Int) {
        // Any earlier timer is cancelled so two countdowns never write the same label.
        mCountDownTimer?.cancel()
        // The timeout is in seconds. For example, 60 gives 60000 ms with a tick every 1000 ms.
        mCountDownTimer = object : CountDownTimer(timeout * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The value is rounded rather than truncated. A first tick at 59990 ms becomes
                // 59.99, which shows 60 instead of 59.
                viewBinding.tvTimeout.text =
                    getString(R.string.pay_timeout_tip, (millisUntilFinished / 1000.00).roundToInt())
            }

            override fun onFinish() {
                // When time runs out, the label shows the refresh hint and the refresh button
                // reappears.
                initTimeOutInfo(getString(R.string.refresh_payinfo_tip))
            }
        }
        mCountDownTimer?.start()
    }

    private fun getPayInfo() {
        // The request runs upstream on Dispatchers.IO through flowOn. Collection, and therefore
        // all view updates, happens on lifecycleScope's main dispatcher.
        lifecycleScope.launch {
            val flow = flow<HttpSuccessResponse<GetQrCodeBean>> {
                try {
                    viewModel.showLoadingView()
                    val mOilCardApiService: OilCardApi = LDClient.retrofit.create(OilCardApi::class.java)
                    val httpResponse = mOilCardApiService.getOilCardQrCode(mParams)
                    // Only code 200 emits a value. Code 403 posts a re-login event and emits
                    // nothing, so the collector does nothing. Other codes are routed to
                    // errorResponse() under this api name.
                    when (httpResponse.code) {
                        200 -> {
                            emit(HttpSuccessResponse(httpResponse.data, httpResponse.msg))
                        }

                        403 -> {
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }

                        else -> {
                            viewModel.errorResponse.emit(
                                ErrorResponse(
                                    "App/AppMy/GetLardCode",
                                    httpResponse.code,
                                    httpResponse.msg,
                                    httpResponse.data
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so that leaving the screen is not reported as a
                    // connection error.
                    if (e is CancellationException) throw e
                    val errorMsg: String = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    viewModel.errorResponse.emit(ErrorResponse("App/AppMy/GetLardCode", errorMsg = errorMsg))
                } finally {
                    viewModel.hideLoadingView()
                    viewModel.completeResponse.emit(CompleteResponse("App/AppMy/GetLardCode"))
                }
            }.catch {
                // This handles anything that escapes the upstream block, such as a failure inside
                // the finally emissions, and reports it as a generic connection error.
                viewModel.errorResponse.emit(ErrorResponse("App/AppMy/GetLardCode", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO)
            flow.collect { httpResponse ->
                httpResponse.data?.apply {
                    viewBinding.ivRefresh.visibility = View.GONE
                    // Glide is bound to the activity, so the load is dropped when the activity is
                    // destroyed.
                    Glide.with(this@OilCardPayInfoActivity).load(img_url).into(viewBinding.ivQrcode)
                    startCountdown(time_out)
                    playOnlineSound(audio_url)
                }
            }
        }
    }

    /*加载远程音频*/
    fun playOnlineSound(url: String) {
        try {
            // Any previous clip is released before a new player is created, so only one player is
            // held at a time.
            mMediaPlayer?.release()
            mMediaPlayer = MediaPlayer()
            mMediaPlayer?.apply {
                //设置在线音频的url地址
                setDataSource(url)
                //异步准备音频
                prepareAsync()
                //音频加载完毕后的监听函数
                setOnPreparedListener {
                    it.start()
                }
                //播放完毕后的监听函数
                setOnCompletionListener {
                    it.release()
                }
                //异常监听事件
                setOnErrorListener { mp, _, _ ->
                    mp.release()
                    // Returning false tells MediaPlayer the error was not handled, which also
                    // triggers the completion listener.
                    false
                }
            }
        } catch (e: IOException) {
            // setDataSource can throw IOException. The half-built player is then released and the
            // reference cleared.
            mMediaPlayer?.release()
            mMediaPlayer = null
        }
    }

    /**
     * This backs the fuel-type picker and is only replaced by getOilType's successful response.
     */
    var mOilTypeData: ArrayList<TextValueBean> = arrayListOf()

    private fun getOilType() {
        lifecycleScope.launch {
            // The oil-type query uses its own fresh params with payType 0. The Pay button later
            // switches payType to 1 and adds the amount and fuel.
            mParams = PayInfoParams()
            mParams.stationID = mStationId
            mParams.payType = 0
            val flow = flow<HttpSuccessResponse<ArrayList<TextValueBean>>> {
                // Unlike getPayInfo, this path never shows the loading view, but its finally block
                // still hides it.
                try {
                    val mOilCardApiService: OilCardApi = LDClient.retrofit.create(OilCardApi::class.java)
                    val httpResponse = mOilCardApiService.getOilType(mParams)
                    when (httpResponse.code) {
                        200 -> {
                            emit(HttpSuccessResponse(httpResponse.data, httpResponse.msg))
                        }

                        403 -> {
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }

                        else -> {
                            // The empty api name means errorResponse() in this activity does not
                            // react to these failures.
                            viewModel.errorResponse.emit(ErrorResponse("", httpResponse.code, httpResponse.msg, httpResponse.data))
                        }
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    val errorMsg: String = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    viewModel.errorResponse.emit(ErrorResponse("", errorMsg = errorMsg))
                } finally {
                    viewModel.hideLoadingView()
                    viewModel.completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                viewModel.errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO)
            flow.collect { httpResponse ->
                httpResponse.data?.apply {
                    // The whole list is replaced, so a later reload never mixes old and new fuel
                    // types.
                    mOilTypeData = this
                }
            }
        }
    }
}
