/*
 * Shows a tip screen that lets the driver replace an order's start or end address. It reads the
 * order id, the message, the current location and a start-or-end flag from the launching Intent.
 * The shared params object collects province, city and area IDs from a city picker and a typed
 * detail address, and it gets its order id only in initData. On save, the request runs inside a
 * flow on the IO dispatcher, and only a code-200 reply reaches the collector, which toasts and
 * closes the screen. Errors, loading and completion are reported through the view model's streams,
 * and the back key is swallowed.
 */
package com.ld.technology.driver.ui.order

import android.content.Intent
import android.net.ParseException
import android.view.KeyEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.base.ui.viewmodel.BaseTransparentViewModelActivity
import com.ld.technology.driver.databinding.ActivityChangeOrderAddressTipBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.global.RESULT_CODE_CHOOSE_CITY
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.model.UpdateOrderAddressParams
import com.ld.technology.driver.module.login.ui.ChooseCityActivity
import com.ld.technology.driver.module.mine.bean.ChooseCityBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.OrderApi
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONException

/**
 *  修改订单地址提示页面
 *
 */
class ChangeOrderAddressTipActivity :
    BaseTransparentViewModelActivity<ActivityChangeOrderAddressTipBinding>() {

    //true 更新订单起点地址 ， false 更新订单终点地址
    private val isUpdateStartAddress: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        // A missing or non-Boolean extra defaults to true, so the start address is updated unless
        // the caller passes false explicitly.
        intent?.extras?.get("is_update_start_address") as? Boolean ?: true
    }
    private val orderId: String by lazy(LazyThreadSafetyMode.NONE) {
        // Missing or non-String extras become an empty string, so these properties are never null.
        intent?.extras?.get("order_id") as? String ?: ""
    }
    private val tipMsg: String by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("message_info") as? String ?: ""
    }
    private val address: String by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("location_address") as? String ?: ""
    }

    /**
     * One mutable request body: the picker result fills the three region IDs, initData sets id,
     * and the save button sets address just before sending.
     */
    val params = UpdateOrderAddressParams()

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the Activity starts, as registerForActivityResult requires.
     */
    private var startActivityLaunch: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            // Any other result code, or a result without data (such as leaving the picker), keeps
            // the previous selection unchanged.
            if (data != null && it.resultCode == RESULT_CODE_CHOOSE_CITY) {
                val cityBean = data.getParcelableExtra<ChooseCityBean>("choose_city") as ChooseCityBean
                // Shows the three names separated by spaces, while the request carries only their
                // IDs.
                viewBinding.tvChooseCity.text = "${cityBean.province} ${cityBean.city} ${cityBean.area}"
                params.provinceID = cityBean.provinceID
                params.cityID = cityBean.cityID
                params.areaID = cityBean.areaID
            }
        }

    override fun onCreateViewBinding() = ActivityChangeOrderAddressTipBinding.inflate(layoutInflater)

    override fun initView() {
        viewBinding.tvMessage.text = tipMsg
        viewBinding.tvLocationAddress.text = "当前位置：${address}"
    }

    override fun initData() {
        params.id = orderId
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 不返回
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super skips the default back-key handling, so
            // pressing back does not close this screen.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onClick() {

        viewBinding.tvChooseCity.setOnClickListener {
            val intent = Intent(this, ChooseCityActivity::class.java)
            intent.putParams(Pair("page_title", "选择省市区"))
            startActivityLaunch.launch(intent)
        }

        //取消
        viewBinding.btnCancel.setOnClickListener {
            finish()
        }
        //保存
        viewBinding.btnOk.setOnClickListener {
            params.address = viewBinding.etAddress.text.toString()
            // The region is checked before the detail address, so when both are missing only the
            // region toast appears.
            if (params.provinceID.isBlank() || params.cityID.isBlank() || params.areaID.isBlank()) {
                toast("请选择省市区")
                return@setOnClickListener
            }
            if (params.address.isBlank()) {
                toast("请输入详细地址")
                return@setOnClickListener
            }
            // lifecycleScope cancels the request if the Activity is destroyed.
            lifecycleScope.launch {
                val response = flow {
                    try {
                        //开始loading
                        viewModel.showLoadingView()
                        val orderApi = LDClient.retrofit.create(OrderApi::class.java)
                        // Both endpoints receive the same params object; only the flag chooses
                        // between them.
                        val response = if (isUpdateStartAddress)
                            orderApi.updateOrderStartAddress(params)
                        else
                            orderApi.updateOrderEndAddress(params)
                        // A 403 posts a login_again event and reports no error. Any other non-200
                        // code forwards its code, msg and data to errorResponse. In both cases
                        // nothing is emitted, so the screen stays open.
                        if (response.code != 200) {
                            if (response.code == 403) {
                                //重新登录
                                LocalEventBus.postEvent(EventItem("login_again"))
                            } else {
                                viewModel.errorResponse.emit(
                                    ErrorResponse("", response.code, response.msg, response.data)
                                )
                            }
                        } else {
                            emit(HttpSuccessResponse(response.data, response.msg))
                        }
                    } catch (e: Exception) {
                        // Rethrowing cancellation keeps a cancelled coroutine from being reported
                        // as a connection error.
                        if (e is CancellationException) throw e
                        //根据异常类型设置错误信息
                        val msg = when (e) {
                            is UnknownHostException -> {
                                "~网络错误,请重试~"
                            }
                            is SocketTimeoutException -> {
                                "~请求网络超时,请重试~"
                            }
                            is JsonParseException,
                            is ParseException,
                            is JSONException -> {
                                "~数据解析错误~"
                            }
                            else -> {
                                "~连接异常,请重试~"
                            }
                        }
                        viewModel.errorResponse.emit(ErrorResponse("", errorMsg = msg))
                    } finally {
                        //停止loading
                        viewModel.hideLoadingView()
                        // The finally block runs after both success and caught errors, so loading
                        // is hidden and completion is signalled either way.
                        viewModel.completeResponse.emit(CompleteResponse(""))
                    }
                }.catch {
                    // Handles only failures that escape the inner try, such as those thrown from
                    // the finally block; exceptions raised in the collector below are not caught
                    // here.
                    viewModel.errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
                }.flowOn(Dispatchers.IO)
                response.collect { httpSuccessResponse ->
                    toast(httpSuccessResponse.msg)
                    // The screen closes only after a successful update.
                    finish()
                }
            }
        }

    }
}
