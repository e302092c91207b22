/*
 * Turns the detail of a cumulative order into a flat list of display rows, and submits an appeal
 * for that order. getDetail calls OrderApi on the IO dispatcher and routes the result by response
 * code: 200 sends the data downstream, 403 posts a "login_again" event, and any other code goes to
 * errorResponse. Only data that reaches the collector rebuilds the items list, section by section,
 * and then signals AddData. agreeAppeal follows the same request pattern; on success it removes
 * the row at agreePosition and emits a SuccessResponse tagged with the endpoint path. Both methods
 * share items, errorResponse, completeResponse and the loading-view helpers, none of which are
 * declared here.
 */
package com.ld.technology.driver.viewmodel.order

import android.net.ParseException
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.global.placeholder
import com.ld.technology.driver.model.CumulativeOrderDetailBean
import com.ld.technology.driver.model.InfoBean
import com.ld.technology.driver.model.InfoBlankBean
import com.ld.technology.driver.model.InfoButtonBean
import com.ld.technology.driver.model.InfoHeaderBean
import com.ld.technology.driver.model.InfoImageBean
import com.ld.technology.driver.model.InfoTextBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.net.api.OrderApi
import com.ld.technology.driver.viewmodel.BaseListViewModel
import com.ld.technology.driver.viewmodel.LoadDataResponse
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Holds the same text as the appeal-proof label that the row builders below write as a literal.
 */
const val TYPE_APPEAL_PROVE = "申诉证明"

/**
 * Uses items, the response flows and show/hideLoadingView without declaring them, so they must be
 * reachable from BaseListViewModel or the enclosing package.
 */
class CumulativeOrderDetailViewModel : BaseListViewModel() {
    /**
     * Index into items of the row that agreeAppeal removes after a successful submit. The caller
     * must set it before that request succeeds, because removeAt throws if the index is outside
     * the list.
     */
    var agreePosition = 0
    /**
     * Loads the detail for the given order id and rebuilds items from it. Nothing is shown or
     * cleared unless the server answers 200 with non-null data.
     */
    fun getDetail(id: String) {

        viewModelScope.launch {
            // The builder emits at most one value, and only on code 200, so the collect block runs
            // once or not at all.
            flow<HttpSuccessResponse<CumulativeOrderDetailBean>> {
                try {
                    val mRetrofit = LDClient.retrofit
                    val service = mRetrofit.create(OrderApi::class.java)
                    val response = service.getCumulativeOrderDetail(id)
                    // With 403, nothing is emitted and no error is reported, so the screen keeps
                    // its old rows while the event bus handles re-login.
                    when (response.code) {
                        200 -> {
                            emit(HttpSuccessResponse(response.data, response.msg))
                        }
                        403 -> {
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }
                        else -> {
                            errorResponse.emit(
                                ErrorResponse("", response.code, response.msg, response.data)
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Rethrows cancellation so that leaving the screen stops the coroutine,
                    // instead of the cancellation being reported as a connection error.
                    if (e is CancellationException) throw e
                    // Picks the message from the exception type. For example, a
                    // SocketTimeoutException yields the timeout text, and any exception not listed
                    // yields the generic connection text.
                    val message = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(ErrorResponse("", errorMsg = message))
                } finally {
                    // Runs after success, error or cancellation alike, so completeResponse fires
                    // once per call whatever the outcome.
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                // Handles exceptions that escape the try block, such as one thrown by an emit
                // inside finally, and reports them with the generic connection message.
                errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO)
                .collect {
                    // Null data skips the whole rebuild, so neither the clear nor AddData happens.
                    if (it.data != null) {
                        // Clearing first makes a repeated call replace the rows rather than append
                        // a second copy.
                        items.clear()

                        // Sections are added in a fixed order: order info, penalty/loss, owed
                        // money, then fees. Each one appears only when its part of the response is
                        // non-null.
                        it.data.orderInfo?.let { orderTransportDataBean ->
                            items.add(InfoHeaderBean("订单信息"))

                            val dep = InfoImageBean(
                                "发车图片",
                                orderTransportDataBean.confirmDepartureImg
                            )
                            // The departure image row turns off its count and gets a one-element
                            // photo list holding just that image path.
                            dep.showCount = false

                            dep.photoList = arrayListOf(
                                LocalMedia().apply {
                                    path = orderTransportDataBean.confirmDepartureImg
                                }
                            )
                            items.add(dep)

                            val re = InfoImageBean(
                                "回单图片",
                                orderTransportDataBean.receiptManagementImg
                            )
                            // The receipt image row is set up the same way as the departure image
                            // row above.
                            re.showCount = false
                            re.photoList = arrayListOf(
                                LocalMedia().apply {
                                    path = orderTransportDataBean.receiptManagementImg
                                }
                            )
                            items.add(re)

                            items.add(
                                InfoBean(
                                    "公司名称", orderTransportDataBean.orgName.placeholder(), 1
                                )
                            )
                            items.add(
                                InfoBean(
                                    "订单编号", orderTransportDataBean.orderNum.placeholder(), 1
                                )
                            )
                            items.add(
                                InfoBean(
                                    "承运车辆", orderTransportDataBean.plateNo.placeholder(), 1
                                )
                            )
                            items.add(
                                InfoBean(
                                    "运输车线", orderTransportDataBean.vehivleLine.placeholder(), 1
                                )
                            )
                            items.add(
                                InfoBean(
                                    "运输时效",
                                    orderTransportDataBean.transportLimitation.placeholder(),
                                    1
                                )
                            )
                            items.add(
                                InfoBean(
                                    "到达时间",
                                    orderTransportDataBean.confirmArrivalTime.placeholder(),
                                    2
                                )
                            )

                            // A blank row of size 10 separates this section from the next; the fee
                            // section at the end adds none.
                            items.add(InfoBlankBean(10))
                        }
                        // run makes the penalty fields such as lossMoney and Loss_img directly
                        // accessible inside the block.
                        it.data.penaltyLossInfo?.run {
                            // The section appears when either amount is positive, but the inner
                            // checks use >= 0. For example, with lossMoney 0 and fineMoney 50,
                            // both the loss rows (amount "0") and the fine rows are added.
                            if (lossMoney > 0 || fineMoney > 0) {
                                items.add(InfoHeaderBean("罚款/货损"))

                                if (lossMoney >= 0 && !Loss_img.isNullOrEmpty()) {
                                    // The bean takes the last URL as its main image, then appends
                                    // every URL to photoList in order. With three URLs, the main
                                    // image is the third and photoList gains all three.
                                    val lossImageInfoBean =
                                        InfoImageBean("货损证明", Loss_img!!.last())
                                    Loss_img!!.forEach { url ->
                                        lossImageInfoBean.photoList.add(LocalMedia().apply {
                                            path = url
                                        })
                                    }
                                    items.add(lossImageInfoBean)
                                }
                                // The amount, remark and time rows are added whenever the amount
                                // is non-negative, even if there were no images.
                                if (lossMoney >= 0) {

                                    items.add(
                                        InfoBean(
                                            "货损金额",
                                            lossMoney.toString().placeholder(),
                                            1
                                        )
                                    )
                                    items.add(InfoBean("货损说明", lossRemark.placeholder(), 1))
                                    items.add(InfoBean("货损时间", lossInsertTime.placeholder(), 1))
                                }
                                // Fine proof follows the same last-URL / all-URLs pattern as the
                                // loss proof.
                                if (fineMoney >= 0 && !fine_img.isNullOrEmpty()) {
                                    val lossImageInfoBean =
                                        InfoImageBean("罚款证明", fine_img!!.last())
                                    fine_img!!.forEach { url ->
                                        lossImageInfoBean.photoList.add(LocalMedia().apply {
                                            path = url
                                        })
                                    }
                                    items.add(lossImageInfoBean)
                                }
                                if (fineMoney >= 0) {

                                    items.add(
                                        InfoBean(
                                            "罚款金额", fineMoney.toString().placeholder(), 1
                                        )
                                    )
                                    items.add(InfoBean("罚款说明", fineRemark.placeholder(), 1))
                                    items.add(InfoBean("罚款时间", fineInsertTime.placeholder(), 1))
                                }

                                // Status 1 shows an appeal button row with false; statuses 2 and 3
                                // show the submitted appeal; any other value adds no appeal rows.
                                when (appealStatus) {
                                    1 -> {//待申诉
                                        items.add(InfoButtonBean("申诉证明", false))
                                    }
                                    2, 3 -> {
                                        // The proof image row is skipped when there are no appeal
                                        // images, but the remark and time rows are still added.
                                        if (!appealimgUrl.isNullOrEmpty()) {
                                            val lossImageInfoBean =
                                                InfoImageBean("申诉证明", appealimgUrl!!.last())
                                            appealimgUrl!!.forEach { url ->
                                                lossImageInfoBean.photoList.add(LocalMedia().apply {
                                                    path = url
                                                })
                                            }
                                            items.add(lossImageInfoBean)
                                        }
                                        items.add(
                                            InfoBean(
                                                "原因说明", appealRemark.placeholder(), 1
                                            )
                                        )
                                        items.add(InfoBean("申诉时间", appealTime.placeholder(), 1))
                                        // Status 2 ends with an in-progress text row; status 3
                                        // instead shows the handling remark and time.
                                        if (appealStatus == 2) {
                                            items.add(InfoTextBean("申诉中..."))
                                        } else {
                                            items.add(
                                                InfoBean(
                                                    "申诉处理", appealHandleRemark.placeholder(), 1
                                                )
                                            )
                                            items.add(
                                                InfoBean(
                                                    "处理时间",
                                                    appealHandleTime.placeholder(),
                                                    2
                                                )
                                            )
                                        }
                                    }

                                }
                                // This trailing blank row is added only when the penalty section
                                // itself was shown.
                                items.add(InfoBlankBean(10))
                            }
                        }

                        // The owed-money section is shown only when oweMoney is positive; zero or
                        // negative adds nothing, not even a header.
                        it.data.returnMoneyinfo?.run {
                            if (oweMoney > 0) {
                                items.add(InfoHeaderBean("欠款信息"))

                                // The null check plus isNotEmpty acts like isNullOrEmpty. Images
                                // use the same last-URL main image with every URL appended.
                                if (returnMoney_img != null && returnMoney_img!!.isNotEmpty()) {
                                    val lossImageInfoBean =
                                        InfoImageBean("欠款证明", returnMoney_img!!.last())
                                    returnMoney_img!!.forEach { url ->
                                        lossImageInfoBean.photoList.add(LocalMedia().apply {
                                            path = url
                                        })
                                    }
                                    items.add(lossImageInfoBean)
                                }
                                items.add(
                                    InfoBean("欠款金额", oweMoney.toString().placeholder(), 1)
                                )
                                items.add(InfoBean("欠款时间", oweTime.placeholder(), 1))
                                // oweStatus 2 shows the handling remark and time; any other status
                                // shows a button row with true in their place.
                                if (oweStatus == 2) {
                                    items.add(
                                        InfoBean("欠款处理说明", oweHandleRemark.placeholder(), 1)
                                    )
                                    items.add(InfoBean("欠款处理时间", oweHandleTime.placeholder(), 2))
                                } else {
                                    items.add(InfoButtonBean("欠款证明", true))
                                }

                                items.add(InfoBlankBean(10))
                            }
                        }

                        // Fee rows are added whenever orderFeeInfo is non-null. The last row
                        // passes 2 as its third argument, like the final rows of the other
                        // sections.
                        it.data.orderFeeInfo?.let { orderOfferDataBean ->
                            items.add(InfoHeaderBean("运费信息"))

                            items.add(
                                InfoBean(
                                    "总运费", orderOfferDataBean.departureFee.placeholder(), 1
                                )
                            )

                            items.add(
                                InfoBean(
                                    "预付现金",
                                    orderOfferDataBean.advanceMoneyValue.placeholder(),
                                    1
                                )
                            )
                            items.add(
                                InfoBean(
                                    "预付油卡",
                                    orderOfferDataBean.advanceOilValue.placeholder(),
                                    1
                                )
                            )
                            items.add(
                                InfoBean(
                                    "尾款现金",
                                    orderOfferDataBean.arriveMoneyValue.placeholder(),
                                    2
                                )
                            )
                        }

                        // Emitted once, after all sections are built, so the observer redraws the
                        // full rebuilt list in one pass.
                        loadDataResponse.emit(LoadDataResponse.AddData)
                    }
                }
        }
    }


    /**
     * Submits an appeal for the given id. Unlike getDetail, it shows the loading view itself
     * before the request and hides it in finally.
     */
    fun agreeAppeal(id: String) {

        viewModelScope.launch {
            flow<HttpSuccessResponse<Any>> {
                try {
                    showLoadingView()
                    val mRetrofit = LDClient.retrofit
                    val service = mRetrofit.create(OrderApi::class.java)
                    val response = service.submitAppeal(id)
                    // Response codes and exceptions are mapped exactly as in getDetail, so only a
                    // 200 reaches the collector.
                    when (response.code) {
                        200 -> {
                            emit(HttpSuccessResponse(response.data, response.msg))
                        }
                        403 -> {
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }
                        else -> {
                            errorResponse.emit(
                                ErrorResponse("", response.code, response.msg, response.data)
                            )
                        }
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    val message = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(ErrorResponse("", errorMsg = message))
                } finally {
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO)
                .collect {
                    // Runs on the collector's context, not the IO dispatcher, and removes one row
                    // from items. No AddData is emitted, so the observer must react to the success
                    // event to refresh.
                    items.removeAt(agreePosition)
                    // The endpoint path in the success event lets a shared observer tell this
                    // submit apart from other successful requests.
                    successResponse.emit(SuccessResponse("App/AppMy/SubmitAppeal"))
                }
        }
    }
}
