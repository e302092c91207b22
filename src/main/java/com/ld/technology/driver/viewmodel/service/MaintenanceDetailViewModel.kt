/*
 * Builds the list of rows for a maintenance or repair detail screen from three server results: the
 * detail record, its photo groups and its approval opinions. getDetail collects the detail flow
 * first; inside that collect it collects photoFlow, so photo rows sit between the basic fields and
 * the fee rows, and opinion rows are appended last. The latest detail and photo beans are kept in
 * fields. approvalStateData republishes the approval state, and one AddData signal is emitted
 * after all rows are built. photoFlow reports failures through errorResponse and always reports
 * completion through completeResponse.
 */
package com.ld.technology.driver.viewmodel.service

import android.net.ParseException
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.MaintenancePhotoListBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.ServiceApi
import com.ld.technology.driver.viewmodel.BaseViewModel
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONException
import androidx.lifecycle.viewModelScope
import com.ld.technology.driver.global.placeholder
import com.ld.technology.driver.model.InfoBean
import com.ld.technology.driver.model.InfoBlankBean
import com.ld.technology.driver.model.InfoHeaderBean
import com.ld.technology.driver.model.InfoImageBean
import com.ld.technology.driver.model.MaintenanceDetailBean
import com.ld.technology.driver.viewmodel.BaseListViewModel
import com.ld.technology.driver.viewmodel.LoadDataResponse
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class MaintenanceDetailViewModel : BaseListViewModel() {
    /**
     * Used to build labels such as "${pageType}信息" and, in photoFlow, to pick the photo type sent
     * to the server. Only "保养" and "维修" map to their own type; any other value sends 3.
     */
    var pageType = "保养"
    /**
     * Record id passed to getMaintenancePhoto; it must be set before getDetail runs.
     */
    var id = ""
    var maintenancePhotoListBean = MaintenancePhotoListBean()
    var maintenanceDetailBean = MaintenanceDetailBean()
    /**
     * Holds the approval state of the latest loaded detail; with replay = 1, a late collector sees
     * only the newest value.
     */
    var approvalStateData = MutableSharedFlow<Int>(replay = 1)
    fun getDetail() {
        viewModelScope.launch {
            // Requests run in parallel; items are appended as detail, photos, then approval opinions
            val detailDeferred = async {
                detailAsync()
            }
            val photoDeferred = async {
                photoFlow()
            }
            val opinionDeferred = async {
                opinionAsync()
            }
            detailDeferred.await().collect {
                items.clear()
                // A null detail leaves the list cleared and skips the photo collect, but opinion
                // rows and AddData still follow.
                val data = it.data ?: return@collect
                maintenanceDetailBean = data
                // Replayed to a collector that subscribes after this emit.
                approvalStateData.emit(data.approvalState)
                items.add(InfoHeaderBean("${pageType}信息"))
                items.add(InfoBean("车牌号码", data.carNumber.placeholder(), 1))
                items.add(InfoBean("${pageType}项目", data.itemName.placeholder(), 1))
                items.add(InfoBean("预计${pageType}时间", data.estimatedTime.placeholder(), 1))
                items.add(InfoBean("处理人", data.handler.placeholder(), 1))
                items.add(InfoBean("当前步骤", data.approvalStateName.placeholder(), 1))
                // Mileage and actual time rows appear only when the server sent non-blank text;
                // mileage gets a 公里 suffix.
                if (data.maintenanceKilo.isNotBlank()) {
                    items.add(InfoBean("${pageType}实时里程数", "${data.maintenanceKilo.placeholder()}公里", 1))
                }
                if (data.realTime.isNotBlank()) {
                    items.add(InfoBean("实际${pageType}时间", data.realTime.placeholder(), 1))
                }
                // Runs only after detail data arrived. photoFlow emits only on code 200, so on any
                // other result no photo rows are added and the code carries on to the fee rows.
                photoDeferred.await().collect {
                    val photoListBean = it.data
                    if (photoListBean != null) {
                        maintenancePhotoListBean = photoListBean
                        if (!photoListBean.fileZero.isNullOrEmpty()) {
                            // Each non-empty group becomes one row: the first file's URL is the
                            // cover and every file is added to the row's photoList. For example,
                            // fileOne with 3 entries gives one "前照片" row with 3 LocalMedia paths.
                            items.add(InfoImageBean("预估报价单", photoListBean.fileZero!!.first().fileUrl).apply {
                                photoListBean.fileZero!!.forEach { media ->
                                    photoList.add(LocalMedia().apply {
                                        path = media.fileUrl
                                    })
                                }
                            })
                        }
                        if (!photoListBean.fileOne.isNullOrEmpty()) {
                            items.add(InfoImageBean("${pageType}前照片", photoListBean.fileOne!!.first().fileUrl).apply {
                                photoListBean.fileOne!!.forEach { media ->
                                    photoList.add(LocalMedia().apply {
                                        path = media.fileUrl
                                    })
                                }
                            })
                        }
                        if (!photoListBean.fileTwo.isNullOrEmpty()) {
                            items.add(InfoImageBean("${pageType}中照片", photoListBean.fileTwo!!.first().fileUrl).apply {
                                photoListBean.fileTwo!!.forEach { media ->
                                    photoList.add(LocalMedia().apply {
                                        path = media.fileUrl
                                    })
                                }
                            })
                        }
                        if (!photoListBean.fileThree.isNullOrEmpty()) {
                            items.add(InfoImageBean("${pageType}后照片", photoListBean.fileThree!!.first().fileUrl).apply {
                                photoListBean.fileThree!!.forEach { media ->
                                    photoList.add(LocalMedia().apply {
                                        path = media.fileUrl
                                    })
                                }
                            })
                        }
                    }
                }
                // Fee rows are added only for non-null values and show the value's default string
                // form.
                if (data.taxes != null) {
                    items.add(InfoBean("税金", "${data.taxes}", 1))
                }
                if (data.maintenFee != null) {
                    items.add(InfoBean("${pageType}金额", "${data.maintenFee}", 1))
                }
                if (data.actualFee != null) {
                    items.add(InfoBean("实际支付金额", "${data.actualFee}", 1))
                }
                items.add(InfoBean("备注", data.remark.placeholder(), 2))
                // The repairer block, with its spacer and header, is shown only when a repairer
                // name is present.
                if (data.repairerName.isNotBlank()) {
                    items.add(InfoBlankBean(10))
                    items.add(InfoHeaderBean("修理厂信息"))
                    items.add(InfoBean("名称", data.repairerName.placeholder(), 1))
                    items.add(InfoBean("收款人", data.payee.placeholder(), 1))
                    items.add(InfoBean("收款银行", data.bankCardName.placeholder(), 1))
                    items.add(InfoBean("收款账号", data.bankCardAccount.placeholder(), 2))
                }
            }
            opinionDeferred.await().collect {
                // A null or empty opinion list adds nothing, not even the header.
                if (!it.data.isNullOrEmpty()) {
                    items.add(InfoBlankBean(10))
                    items.add(InfoHeaderBean("审批信息"))
                    it.data?.forEachIndexed { index, maintenanceOpinionBean ->
                        if (index == it.data!!.size - 1) {
                            maintenanceOpinionBean.isBottom = true
                        }
                        items.add(maintenanceOpinionBean)
                    }
                }
            }
            // Sent once, after the detail, photo and opinion collects have all finished.
            loadDataResponse.emit(LoadDataResponse.AddData)
        }
    }
}

/**
 * Emits at most one success value and runs its body on Dispatchers.IO. apiName tags error and
 * completion events. The loading view is shown only if showLoading is true, and it is hidden by
 * default.
 */
fun MaintenanceDetailViewModel.photoFlow(apiName: String = "", showLoading: Boolean = false, hideLoading: Boolean = true): Flow<HttpSuccessResponse<MaintenancePhotoListBean>> =
    flow {
        try {
            if (showLoading) {
                showLoadingView()
            }
            // A new service instance is created on every collection of this flow.
            val api = LDClient.retrofit.create(ServiceApi::class.java)
            // Photo category sent to the server: 1 maintenance, 2 repair, 3 anything else
            val type = when (pageType) {
                "保养" -> {
                    1
                }
                "维修" -> {
                    2
                }
                else -> {
                    3
                }
            }

            val result = api.getMaintenancePhoto(id, type)
            // A 403 emits nothing and posts a login_again event. Any other non-200 code forwards
            // the code, message and data to errorResponse.
            if (result.code == 200) {
                emit(
                    HttpSuccessResponse(
                        data = result.data,
                        msg = result.msg
                    )
                )
            } else if (result.code == 403) {
                LocalEventBus.postEvent(EventItem("login_again"))
            } else {
                errorResponse.emit(ErrorResponse(apiName, result.code, result.msg, result.data))
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled scope stops the flow and is not reported as
            // a network error.
            if (e is CancellationException) throw e
            // Turns the exception type into a user message. For example, a timeout gives the
            // timeout text and a Gson or JSON parse failure gives the parse text.
            val eMsg = when (e) {
                is UnknownHostException -> "~网络错误,请重试~"
                is SocketTimeoutException -> "~请求网络超时,请重试~"
                is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                else -> "~连接异常,请重试~"
            }
            errorResponse.emit(ErrorResponse(apiName, errorMsg = eMsg))
        } finally {
            // The finally block runs on success, failure and cancellation, so completeResponse
            // fires once per collection in every case.
            if (hideLoading) {
                hideLoadingView()
            }
            completeResponse.emit(CompleteResponse(apiName))
        }
    }
        .catch {
            // Handles exceptions from upstream that the try block did not convert, such as one
            // thrown in finally, and reports them as a generic connection error.
            errorResponse.emit(ErrorResponse(apiName, errorMsg = "~连接异常,请重试~"))
        }
        .flowOn(Dispatchers.IO)
