/*
 * Shows one fuel card's details, fetched by the id in the launching intent, and lets the user mark
 * it as the default card or open related screens. getDetail and setDefault follow the same
 * pattern. Each builds a flow that runs on the IO dispatcher, shows loading and calls the API. It
 * emits a success wrapper only for code 200, posts a re-login event for 403, and sends other codes
 * or exceptions to the view model's error stream. It then always hides loading and emits a
 * completion. Collection runs on the lifecycleScope context, where getDetail stores the result in
 * mOilCardInfoBean and draws it with updateUI.
 */
package com.ld.technology.driver.module.oilcard.ui

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivityOilcardDetailBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.global.showOilCardQrcode
import com.ld.technology.driver.global.formatBankcardNo
import com.ld.technology.driver.module.oilcard.bean.OilCardInfoBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.OilCardApi
import android.net.ParseException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.LazyThreadSafetyMode

class OilCardDetailActivity : BaseToolbarViewModelActivity<ActivityOilcardDetailBinding>() {

    // Card id passed in the "id" extra; empty when missing or not a String
    private val mOilCardId: String by lazy(LazyThreadSafetyMode.NONE) {
        (intent?.extras?.get("id") as? String).orEmpty()
    }
    /**
     * Latest card detail from getDetail. It stays null until a 200 response carries non-null data.
     * updateUI and the click handlers read it.
     */
    private var mOilCardInfoBean: OilCardInfoBean? = null

    override fun onCreateViewBinding() = ActivityOilcardDetailBinding.inflate(layoutInflater)

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding = viewBinding.includeToolbar

    override fun getToolBarTitle(): String = getString(R.string.oilcard_detail)

    override fun initView() {

    }

    override fun initData() {
        // The detail request uses mOilCardId as it stands, so a missing "id" extra sends an empty
        // id.
        getDetail()
    }

    private fun getDetail() {
        // The flow body and its catch run on IO because of flowOn below. collect runs in the
        // activity's scope, so updateUI touches the views outside the IO dispatcher.
        lifecycleScope.launch {
            flow {
                try {
                    viewModel.showLoadingView()
                    // A new service proxy is created on each call from the shared retrofit
                    // instance.
                    val mService = LDClient.retrofit.create(OilCardApi::class.java)
                    val apiResponse = mService.getOilCardDetail(mOilCardId)
                    // Only 200 emits anything. For 403, nothing reaches collect and the screen
                    // stays as it was. Any other code, for example 500, is forwarded with the
                    // server's own code, msg and data.
                    when (apiResponse.code) {
                        200 -> {
                            emit(
                                HttpSuccessResponse(
                                    apiResponse.data,
                                    apiResponse.msg
                                )
                            )
                        }
                        // Posts a global "login_again" event instead of an error message. The
                        // finally block still hides loading.
                        403 -> {
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }
                        else -> {
                            viewModel.errorResponse.emit(
                                ErrorResponse(
                                    "",
                                    apiResponse.code,
                                    apiResponse.msg,
                                    apiResponse.data
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Rethrowing keeps coroutine cancellation from being shown as a connection
                    // error. For example, the scope is cancelled when the lifecycle ends.
                    if (e is CancellationException) throw e
                    // Maps the exception type to a fixed message. Unknown host, timeout and parse
                    // failures each get their own text, and everything else falls back to the
                    // generic connection message.
                    val errorMessage = when (e) {
                        is UnknownHostException -> {
                            "~网络错误,请重试~"
                        }
                        is SocketTimeoutException -> {
                            "~请求网络超时,请重试~"
                        }
                        is JsonParseException, is ParseException, is JSONException -> {
                            "~数据解析错误~"
                        }
                        else -> {
                            "~连接异常,请重试~"
                        }
                    }
                    // Code 0 marks a failure that produced no HTTP response code.
                    viewModel.errorResponse.emit(ErrorResponse("", 0, errorMessage))
                } finally {
                    // Runs after success, error codes, 403 and caught exceptions alike, so every
                    // request ends with loading hidden and one completion event.
                    viewModel.hideLoadingView()
                    viewModel.completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                // Handles exceptions that escape the try block, such as one thrown while emitting
                // in finally, using the generic connection message.
                viewModel.errorResponse.emit(ErrorResponse("", 0, "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO)
                .collect {
                    // A successful response with null data leaves any previously shown card
                    // untouched.
                    if (null != it.data) {
                        mOilCardInfoBean = it.data
                        updateUI()
                    }
                }
        }
    }

    /**
     * Does nothing while mOilCardInfoBean is null. Fields are read from the bean through run.
     */
    private fun updateUI() {
        mOilCardInfoBean?.run {
            // A default card hides the "set default" row and shows the default badge. A
            // non-default card does the reverse.
            viewBinding.rlSetDefalut.isVisible = !isDefault
            viewBinding.includeItemOilcard.ivBgDefault.isVisible = isDefault
            viewBinding.includeItemOilcard.tvOilcardName.text = oilCardTypeName
            viewBinding.includeItemOilcard.tvOilcardNo.text = formatBankcardNo(oilCardNumber)
            viewBinding.tvRemain.text = oilCardRemain
            viewBinding.tvOwner.text = oilCardName
            // Only type ids "6" and "387" choose between the QR row and the station-list row. Any
            // other id only sets the icon and the background, and leaves both rows' visibility as
            // the layout or an earlier call left it.
            when (oilCardTypeID) {
                "6" -> {
                    viewBinding.includeItemOilcard.llOilstationList.visibility = View.GONE
                    viewBinding.includeItemOilcard.llQrcode.visibility = View.VISIBLE
                    viewBinding.includeItemOilcard.tvOilcardName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_oilcard_1, 0, 0, 0)
                    viewBinding.includeItemOilcard.rlOilcardInfo.setBackgroundResource(R.drawable.shape_7323c6_10)
                }
                "387" -> {
                    viewBinding.includeItemOilcard.llOilstationList.visibility = View.VISIBLE
                    viewBinding.includeItemOilcard.llQrcode.visibility = View.GONE
                    viewBinding.includeItemOilcard.tvOilcardName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_oilcard_wjy, 0, 0, 0)
                    viewBinding.includeItemOilcard.rlOilcardInfo.setBackgroundResource(R.drawable.shape_9c1a00_10)
                }
                else -> {
                    viewBinding.includeItemOilcard.tvOilcardName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_oilcard_1, 0, 0, 0)
                    viewBinding.includeItemOilcard.rlOilcardInfo.setBackgroundResource(R.drawable.shape_174ca4_10)
                }
            }
        }
    }

    /**
     * Each handler reads mOilCardInfoBean when it is clicked, not when it is registered. A click
     * before the detail loads therefore forwards null values.
     */
    override fun onClick() {
        viewBinding.rlSetDefalut.setOnClickListener {
            setDefault()
        }
        viewBinding.includeItemOilcard.llOilstationList.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    OilStationListActivity::class.java
                )
            )
        }
        viewBinding.includeItemOilcard.llQrcode.setOnClickListener {
            showOilCardQrcode(this)
        }
        viewBinding.includeItemOilcard.tvTransfer.setOnClickListener {
            startActivity(Intent(this, OilCardTransferActivity::class.java).apply {
                // Passes the whole bean plus a flag. The receiving screen gets null if the detail
                // has not loaded yet.
                putParams("oilcard_info" to mOilCardInfoBean)
                putParams("single_transfer" to true)
            })
        }
        viewBinding.rlConsume.setOnClickListener {
            startActivity(Intent(this, OilCardConsumeRecordActivity::class.java).apply {
                putParams("type_id" to mOilCardInfoBean?.oilCardTypeID)
                // The consume and recharge rows open the same screen and differ only by type: 2
                // here, and 1 for the recharge row.
                putParams("type" to 2)
            })
        }
        viewBinding.rlRecharge.setOnClickListener {
            startActivity(Intent(this, OilCardConsumeRecordActivity::class.java).apply {
                putParams("type_id" to mOilCardInfoBean?.oilCardTypeID)
                putParams("type" to 1)
            })
        }
    }

    /**
     * Uses the same request pattern as getDetail, but with setDefaultOilCard. mOilCardInfoBean is
     * not updated, so its isDefault keeps the fetched value until getDetail runs again.
     */
    private fun setDefault() {
        lifecycleScope.launch {
            flow {
                try {
                    viewModel.showLoadingView()
                    val mService = LDClient.retrofit.create(OilCardApi::class.java)
                    val apiResponse = mService.setDefaultOilCard(mOilCardId)
                    when (apiResponse.code) {
                        200 -> {
                            emit(
                                HttpSuccessResponse(
                                    apiResponse.data,
                                    apiResponse.msg
                                )
                            )
                        }
                        // As in getDetail, a 403 reaches no collector, so the row stays visible.
                        403 -> {
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }
                        else -> {
                            viewModel.errorResponse.emit(
                                ErrorResponse(
                                    "",
                                    apiResponse.code,
                                    apiResponse.msg,
                                    apiResponse.data
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    val errorMessage = when (e) {
                        is UnknownHostException -> {
                            "~网络错误,请重试~"
                        }
                        is SocketTimeoutException -> {
                            "~请求网络超时,请重试~"
                        }
                        is JsonParseException, is ParseException, is JSONException -> {
                            "~数据解析错误~"
                        }
                        else -> {
                            "~连接异常,请重试~"
                        }
                    }
                    viewModel.errorResponse.emit(ErrorResponse("", 0, errorMessage))
                } finally {
                    viewModel.hideLoadingView()
                    viewModel.completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                viewModel.errorResponse.emit(ErrorResponse("", 0, "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO)
                .collect {
                    // Any 200 response hides the row, whatever its data holds. The server's
                    // success message is not shown here.
                    viewBinding.rlSetDefalut.visibility = View.GONE
                }
        }
    }
}
