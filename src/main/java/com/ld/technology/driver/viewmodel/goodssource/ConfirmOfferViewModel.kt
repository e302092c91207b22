/*
 * Loads the quote form for one goods-source order and submits the driver's offer. getOfferInfo
 * picks the edit or the new-offer endpoint from updateOffer, then fills the bean, car list, bank
 * card list and driver type from the reply. The UI then sets selectedCar, selectedBank, the amount
 * fields and orderOfferParams. verifySubmitData checks them and calls orderOffer only if every
 * check passes. Results reach observers through the errorResponse, successResponse and
 * completeResponse streams, with success tagged by a path string.
 */
package com.ld.technology.driver.viewmodel.goodssource

import android.net.ParseException
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.global.checkTrailerNo
import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.model.OfferCarInfoBean
import com.ld.technology.driver.model.OfferInfoBean
import com.ld.technology.driver.model.OrderOfferParams
import com.ld.technology.driver.model.OrderQuotationDataBean
import com.ld.technology.driver.module.login.bean.BankcardInfoBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.net.api.GoodsSourceApi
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

class ConfirmOfferViewModel : BaseViewModel() {
    /**
     * Sent as the only argument to both load endpoints, so it must be set before getOfferInfo
     * runs.
     */
    var id: String = ""
    /**
     * Chooses between the edit and create endpoints in both getOfferInfo and orderOffer.
     */
    var updateOffer: Boolean = false
    /**
     * Assigned only when a load returns non-null data. verifySubmitData reads it in the
     * non-proprietary branch, and reading it before that assignment throws.
     */
    lateinit var offerInfoBean: OfferInfoBean
    lateinit var orderQuotationData: OrderQuotationDataBean
    var carInfoItems: ArrayList<OfferCarInfoBean> = arrayListOf()
    var bankcardItems: ArrayList<BankcardInfoBean> = arrayListOf()

    var selectedCar: OfferCarInfoBean? = null
    var selectedBank: BankcardInfoBean? = null
    var isProprietaryDriver: Boolean = false
    /**
     * Sent as-is by orderOffer; verifySubmitData reads only trailerBrand and copilotPhone from it.
     */
    var orderOfferParams = OrderOfferParams()
    fun getOfferInfo() {
        viewModelScope.launch {
            flow<HttpSuccessResponse<OfferInfoBean>> {
                try {
                    showLoadingView()
                    val api = LDClient.retrofit.create(GoodsSourceApi::class.java)
                    //判断是否是修改报价
                    val response: BaseResult<OfferInfoBean> =
                        if (updateOffer) api.getEditOfferInfo(id) else api.getOfferInfo(id)
                    // On a non-200 code nothing is emitted downstream, so collect does not run. A
                    // 403 posts a login_again event instead of an error message, and finally still
                    // emits completion.
                    if (response.code != 200) {
                        if (response.code != 403) {
                            errorResponse.emit(
                                ErrorResponse(
                                    "",
                                    response.code,
                                    response.msg,
                                    response.data
                                )
                            )
                        } else {
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }

                    } else {
                        emit(HttpSuccessResponse(response.data, response.msg))
                    }
                } catch (e: Exception) {
                    // Rethrown so cancelling the scope is not shown to the user as a connection
                    // error.
                    if (e is CancellationException) throw e
                    var tip = ""
                    // The exception type picks the message; any type not listed gets the generic
                    // connection text.
                    tip = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(
                        ErrorResponse(
                            "",
                            errorMsg = tip
                        )
                    )
                } finally {
                    // Runs after success, error or cancellation, so observers always get a
                    // completion event, even when no success follows.
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                errorResponse.emit(
                    ErrorResponse(
                        "",
                        errorMsg = "~连接异常,请重试~"
                    )
                )
            }.flowOn(Dispatchers.IO).collect {
                // If data is null, the fields keep their old values and no success is emitted.
                it.data?.let {
                    offerInfoBean = it
                    carInfoItems = it.travelLicenseData
                    bankcardItems = it.bankData
                    orderQuotationData = it.orderQuotationData
                    isProprietaryDriver = it.isProprietaryDriver

                    // The path tag lets observers tell a finished load from a finished submission.
                    successResponse.emit(
                        SuccessResponse(
                            "App/AppSource/OrderQuotation"
                        )
                    )
                }
            }
        }
    }

    /**
     * Set by the UI and read only by verifySubmitData; orderOffer sends orderOfferParams and none
     * of these four fields.
     */
    var total = 0.0 //总运费
    var prepayCash = 0.0 //预付现金
    var prepayOilCard = 0.0 //预付油卡
    var tailPayCash = 0.0 //尾款现金

    /**
     * Private, so it is reached only through verifySubmitData after all checks pass.
     */
    private fun orderOffer() {
        viewModelScope.launch {
            flow<HttpSuccessResponse<Any?>> {
                try {
                    showLoadingView()
                    val api = LDClient.retrofit.create(GoodsSourceApi::class.java)
                    val response: BaseResult<Any> = //判断是否是修改报价
                        if (updateOffer) api.editOrderOffer(orderOfferParams) else api.orderOffer(
                            orderOfferParams
                        )
                    if (response.code != 200) {
                        if (response.code != 403) {
                            errorResponse.emit(
                                ErrorResponse(
                                    "",
                                    response.code,
                                    response.msg,
                                    response.data
                                )
                            )
                        } else {
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }
                    } else {
                        emit(HttpSuccessResponse(response.data, response.msg))
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    var tip = ""
                    tip = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(
                        ErrorResponse(
                            "",
                            errorMsg = tip
                        )
                    )
                } finally {
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                errorResponse.emit(
                    ErrorResponse(
                        "",
                        errorMsg = "~连接异常,请重试~"
                    )
                )
            }.flowOn(Dispatchers.IO).collect {
                // The response data is ignored; any 200 reply yields the same success tag.
                successResponse.emit(SuccessResponse("App/AppSource/OrderOffer"))
            }
        }
    }

    /**
     * Checks run in a fixed order. The first one that fails emits a single message and returns, so
     * later problems are reported only after earlier ones are fixed.
     */
    fun verifySubmitData() {
        viewModelScope.launch {
            //提交前进行表单验证
            if (selectedCar == null) {
                errorResponse.emit(
                    ErrorResponse(
                        errorMsg = "请选择车头或整车"
                    )
                )
                return@launch
            }

            if (orderOfferParams.trailerBrand.isNotEmpty()) { //挂车车牌号校验
                // The plate is uppercased only for the check; the stored trailerBrand keeps its
                // original case.
                val plate = orderOfferParams.trailerBrand.uppercase()
                if (!checkTrailerNo(plate)) {
                    errorResponse.emit(
                        ErrorResponse(
                            errorMsg = "挂车车牌号不正确"
                        )
                    )
                    return@launch
                }
            }
            // An empty phone is allowed, and only a minimum length of 11 is enforced, so a
            // 12-character value passes.
            if (orderOfferParams.copilotPhone.isNotEmpty() && orderOfferParams.copilotPhone.length < 11) {
                errorResponse.emit(
                    ErrorResponse(
                        errorMsg = "副驾电话号码不正确"
                    )
                )
                return@launch
            }
            // Proprietary drivers skip every amount check and the bank card requirement.
            if (!isProprietaryDriver) {
                // Only exactly 0.0 is rejected; a negative amount passes this check.
                if (tailPayCash == 0.0) {
                    errorResponse.emit(
                        ErrorResponse(
                            errorMsg = "请输入尾款现金"
                        )
                    )
                    return@launch
                }

                //判断逻辑是: 预付油卡比例不为0,且预付的油卡> 运费*该比例
                if (offerInfoBean.advanceOilProportion > 0 && prepayOilCard > (total * offerInfoBean.advanceOilProportion)) {
                    errorResponse.emit(
                        ErrorResponse(
                            errorMsg = "预付油卡不能超过总运费的${offerInfoBean.advanceOilProportion * 100}%"
                        )
                    )
                    return@launch
                }

                //判断逻辑是: 尾款现金比例不为0, <运费*该比例
                if (offerInfoBean.arriveMoneyProportion > 0 && tailPayCash < (total * offerInfoBean.arriveMoneyProportion)) {
                    errorResponse.emit(
                        ErrorResponse(
                            errorMsg = "尾款现金不能低于总运费的${offerInfoBean.arriveMoneyProportion * 100}%"
                        )
                    )
                    return@launch
                }

                // A bank card is required only in this non-proprietary branch; a proprietary
                // driver submits without one.
                if (selectedBank == null) {
                    errorResponse.emit(
                        ErrorResponse(
                            errorMsg = "请选择银行卡"
                        )
                    )
                    return@launch
                }
            }
            // Starts its own coroutine, and this validation coroutine ends right after launching
            // it.
            orderOffer()
        }
    }
}
