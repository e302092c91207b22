/*
 * Shows the driver's own profile and links to two detail screens. Every time the activity resumes
 * it requests the profile from MineApi inside a flow on the IO dispatcher, and the main-thread
 * collector fills the name, company, phone and license fields. Response code 403 posts a
 * login_again event. Other non-200 codes and exceptions go to the view model's errorResponse flow.
 * After every request the finally block hides loading and emits completeResponse, so the base
 * class sees the request finish.
 */
package com.ld.technology.driver.ui.mine

import android.content.Intent
import android.net.ParseException
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivityMyinfoBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.global.placeholder
import com.ld.technology.driver.model.MyInfoDataBean
import com.ld.technology.driver.module.mine.ui.DrivingLicenseInfoActivity
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.MineApi
import com.ld.technology.driver.viewmodel.BaseViewModel
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException

class MyInfoActivity : BaseToolbarViewModelActivity<ActivityMyinfoBinding>() {

    /**
     * The activity-scoped view model is exposed through the overridden viewModel. The base class
     * and the fetch below therefore share the same errorResponse and completeResponse flows.
     */
    private val baseViewModel: BaseViewModel by viewModels()

    override val viewModel: BaseViewModel get() {
        return baseViewModel
    }

    override fun onCreateViewBinding(): ActivityMyinfoBinding {
        return ActivityMyinfoBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.my_info)
    }

    override fun initView() {

    }

    override fun initData() {

    }

    /**
     * Fetching here rather than in initData makes the screen request again whenever it becomes
     * visible, including when the user returns from either detail screen.
     */
    override fun onResume() {
        super.onResume()
        getMyInfoData()
    }

    override fun onClick() {
        // A single listener serves both rows and branches on the clicked view's id. Ids from any
        // other view fall into the empty else branch.
        val onClick = View.OnClickListener { v: View ->
            when (v.id) {
                viewBinding.llBaseInfo.id -> {
                    startActivity(Intent(this@MyInfoActivity, MyBaseInfoActivity::class.java))
                }

                viewBinding.llDrivingLicenseInfo.id -> {
                    startActivity(
                        Intent(
                            this@MyInfoActivity,
                            DrivingLicenseInfoActivity::class.java
                        )
                    )
                }

                else -> {
                }
            }
        }
        viewBinding.llBaseInfo.setOnClickListener(onClick)
        viewBinding.llDrivingLicenseInfo.setOnClickListener(onClick)
    }

    /**
     * 获取我的信息
     */
    private fun getMyInfoData() {
        // lifecycleScope cancels this coroutine when the activity is destroyed, which stops a
        // request that is still running.
        lifecycleScope.launch {
            flow<HttpSuccessResponse<MyInfoDataBean>> {
                try {
                    // A new MineApi service is created from the shared Retrofit instance on each
                    // call.
                    val apiService = LDClient.retrofit.create(MineApi::class.java)
                    val apiResponse = apiService.getMyInfoData()
                    // Only code 200 emits a value. For 403 and every other code the collector
                    // never runs, so the fields keep whatever they showed before.
                    when (apiResponse.code) {
                        200 -> {
                            this.emit(
                                HttpSuccessResponse(
                                    apiResponse.data,
                                    apiResponse.msg
                                )
                            )
                        }

                        // This branch reports no error. It only signals through the local event
                        // bus that the user must log in again.
                        403 -> {
                            LocalEventBus.postEvent(
                                EventItem("login_again")
                            )
                        }

                        else -> {
                            // The server's code, message and data are passed on so whoever
                            // observes errorResponse can inspect them.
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
                    // Cancellation is rethrown so the coroutine really stops instead of showing a
                    // connection error.
                    if (e is CancellationException) throw e
                    // Maps the failure type to a message. For example, a SocketTimeoutException
                    // yields the timeout text, and any type not listed gets the generic connection
                    // text.
                    var errorMessage = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException,
                        is ParseException,
                        is JSONException,
                        -> "~数据解析错误~"

                        else -> "~连接异常,请重试~"
                    }
                    viewModel.errorResponse.emit(ErrorResponse("", errorMsg = errorMessage))
                } finally {
                    // This runs after every outcome of the try, including the 403 branch and error
                    // codes.
                    viewModel.hideLoadingView()
                    viewModel.completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                viewModel.errorResponse.emit(
                    ErrorResponse(
                        "",
                        errorMsg = "~连接异常,请重试~"
                    )
                )
            }.flowOn(Dispatchers.IO).collect {
                // When data is null, nothing is updated.
                it.data?.let { info ->
                    viewBinding.tvName.text = info.name.placeholder()
                    viewBinding.tvCompany.text = info.orgName.placeholder()
                    viewBinding.tvPhoneNo.text = info.mobilePhone.placeholder()
                    viewBinding.tvDrivingLicenseNo.text = info.driverLicenseNumber.placeholder()
                    viewBinding.tvDrivingLicenseName.text = info.driverLicenseName.placeholder()
                    viewBinding.tvDriverType.text = info.driverLicenseClass.placeholder()
                    // Each end date passes through placeholder separately, so a missing end still
                    // shows the start date and the separator.
                    viewBinding.tvExpireDate.text =
                        info.driverLicenseValidPeriodStart.placeholder() + " 至 " + info.driverLicenseValidPeriodEnd.placeholder()
                }
            }
        }
    }
}
