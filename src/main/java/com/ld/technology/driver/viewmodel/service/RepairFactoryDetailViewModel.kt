/*
 * Loads one repair factory's detail from the service API and turns it into display rows for a list
 * screen. getRepairerDetail launches a flow in viewModelScope that makes the Retrofit call on
 * Dispatchers.IO and maps status codes and exceptions to data, error or re-login events. A finally
 * block hides the loading view and emits completion whatever the outcome. Collection then stores
 * the returned bean in repairerDetailDataBean, rebuilds items, and signals AddData through
 * loadDataResponse.
 */
package com.ld.technology.driver.viewmodel.service

import android.net.ParseException
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.global.placeholder
import com.ld.technology.driver.model.InfoBean
import com.ld.technology.driver.model.InfoImageBean
import com.ld.technology.driver.model.RepairFactoryDetailBean
import com.ld.technology.driver.model.RepairFactoryDetailDataBean
import com.ld.technology.driver.model.repairerTypeData
import com.ld.technology.driver.model.settleTypeData
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.ServiceApi
import com.ld.technology.driver.viewmodel.BaseListViewModel
import com.ld.technology.driver.viewmodel.LoadDataResponse
import com.luck.picture.lib.entity.LocalMedia
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException

class RepairFactoryDetailViewModel : BaseListViewModel() {

    /**
     * Replaced on each successful load, then filled with the edit id, parent fields and license
     * image, so later code can read them all from one object.
     */
    var repairerDetailDataBean: RepairFactoryDetailDataBean = RepairFactoryDetailDataBean()


    //获取修理厂详情
    fun getRepairerDetail(id: String) {

        viewModelScope.launch {
            flow<HttpSuccessResponse<RepairFactoryDetailBean>> {
                try {
                    val result =
                        LDClient.retrofit.create(ServiceApi::class.java).getRepairerDetail(id)
                    // Only 200 emits downstream. A 403 posts a login_again event and emits
                    // nothing, so collect never runs and items stay as they were. Any other code
                    // is forwarded with the server's msg and data.
                    when (result.code) {
                        200 -> {
                            emit(HttpSuccessResponse(result.data, result.msg))
                        }
                        403 -> {
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }
                        else -> {
                            errorResponse.emit(ErrorResponse("", result.code, result.msg, result.data))
                        }
                    }
                } catch (e: Exception) {
                    // Rethrowing lets the coroutine cancel instead of being reported as a
                    // connection error; the finally block still runs.
                    if (e is CancellationException) throw e
                    //捕获异常
                    val msg = when (e) {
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
                    // Only the message is set here, so the error carries no server code.
                    errorResponse.emit(ErrorResponse("", errorMsg = msg))
                } finally {
                    //隐藏进度弹窗
                    hideLoadingView()
                    // 数据请求完成
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                // Catches exceptions that escape the block above, such as ones thrown inside
                // finally; exceptions raised in collect are downstream and not caught here.
                errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO).collect {
                // A null data payload leaves items untouched and sends no AddData, although
                // completion was already emitted.
                it.data?.let {

                    repairerDetailDataBean = it.data
                    // The id passed in is stored, not one read from the response.
                    repairerDetailDataBean.editID = id
                    repairerDetailDataBean.parentID = it.parentID
                    repairerDetailDataBean.parentTitle = it.parentTitle
                    repairerDetailDataBean.img = it.licenseImg

                    // 加载的数据数组
                    items.clear()
                    // Items are cleared just above, so repeated loads do not duplicate rows. The
                    // license row holds the image both as its url and as a single LocalMedia in
                    // photoList, with the count hidden.
                    items.add(InfoImageBean("营业执照", it.licenseImg, true).apply {
                        showCount = false
                        photoList.add(LocalMedia().apply {
                            path = it.licenseImg
                        })
                    })
                    items.add(InfoBean("修理厂名称", it.data.title.placeholder(), 1))
                    // The type id is looked up in repairerTypeData to get the shown label.
                    items.add(InfoBean("修理厂类型", repairerTypeData[it.data.repairerTypeID].placeholder(), 1))
                    items.add(InfoBean("层级关系", it.parentTitle.placeholder(), 1))
                    items.add(InfoBean("联系人", it.data.contacts.placeholder(), 1))
                    items.add(
                        InfoBean("联系人电话", it.data.contactsPhone.placeholder(), 1)
                    )
                    items.add(InfoBean("地址", it.data.contactsAddress.placeholder(), 1))
                    // Type "341" chooses the identity rows. Any other type adds the ID card row
                    // here, giving 12 rows. Type 341 instead adds credit code and office phone
                    // after the settlement row, giving 13.
                    if (it.data.repairerTypeID != "341") {
                        //个人维修厂
                        items.add(InfoBean("身份证号码", it.data.personalCard.placeholder(), 1))
                    }
                    items.add(
                        InfoBean(
                            "银行卡账号",
                            it.data.bankCardAccount.placeholder(),
                            1
                        )
                    )
                    items.add(InfoBean("开户行", it.data.bankName.placeholder(), 1))
                    // aloneSettlement is looked up in settleTypeData for its label.
                    items.add(
                        InfoBean(
                            "是否单独结算",
                            settleTypeData[it.data.aloneSettlement].placeholder(),
                            1
                        )
                    )
                    if (it.data.repairerTypeID == "341") {
                        //公司维修厂
                        items.add(InfoBean("统一社会信用代码", it.data.companyCode.placeholder(), 1))
                        items.add(InfoBean("办公电话", it.data.officeTel.placeholder(), 1))
                    }
                    // The remark row passes position 2 by name, while the other text rows pass 1.
                    items.add(InfoBean("备注", it.data.remark.placeholder(), position = 2))
                    // 数据加载完成
                    loadDataResponse.emit(LoadDataResponse.AddData)
                }
            }
        }
    }
}
