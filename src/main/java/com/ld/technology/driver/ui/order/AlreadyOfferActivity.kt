/*
 * Shows an order the driver has already quoted on, and lets them reopen the quote screen to change
 * the offer. Each onResume fetches the rank info for orderId. A successful response fills the
 * shared fields: countdown, quotation, ranks and the base class's orderDataBean. The show methods
 * then read those fields to update the views. Errors and completion go to the view model's flows
 * rather than straight to the UI, and one CountDownTimer is kept across reloads and cancelled on
 * destroy.
 */
package com.ld.technology.driver.ui.order

import android.annotation.SuppressLint
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.JsonParseException
import android.net.ParseException
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.GoodsSourceInfoViewModelActivity
import com.ld.technology.driver.databinding.ActivityAlreadyOfferBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.global.countDownDate
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.model.CountDownDataBean
import com.ld.technology.driver.model.OrderOfferRankInfoBean
import com.ld.technology.driver.model.QuotationBean
import com.ld.technology.driver.model.RankDataBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.OrderApi
import com.ld.technology.driver.ui.goodssource.ConfirmOfferActivity
import com.ld.technology.driver.viewholder.goodssource.RankingInfoItemViewBinder
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException

class AlreadyOfferActivity : GoodsSourceInfoViewModelActivity<ActivityAlreadyOfferBinding>() {

    /**
     * Missing extras or a non-String value leave an empty id, which is still sent in the request
     * and passed on to the quote screen.
     */
    val orderId by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("order_id") as? String ?: ""
    }
    var countDownDataBean: CountDownDataBean? = null
    private var countDownTimer: CountDownTimer? = null
    var quotationBean: QuotationBean? = null
    var rankDataBean: ArrayList<RankDataBean> = arrayListOf()

    override fun onCreateViewBinding(): ActivityAlreadyOfferBinding {
        return ActivityAlreadyOfferBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }

    override fun initData() {
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.order_detail)
    }

    override fun onClick() {
        // Opens ConfirmOfferActivity in update mode for this order; on return, onResume reloads
        // the ranking so a changed quote shows.
        viewBinding.btnUpdateOffer.setOnClickListener {
            val offerIntent = Intent(this, ConfirmOfferActivity::class.java)
            arrayOf(
                "update_offer" to true,
                "order_id" to orderId
            ).forEach { offerIntent.putParams(it) }
            startActivity(offerIntent)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from writing to the views of a destroyed activity.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, not only on first start, so data changed elsewhere
        // is picked up.
        getOrderOfferRank()
    }

    @SuppressLint("SetTextI18n")
    private fun getOrderOfferRank() {
        // Launched in lifecycleScope, so the request is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            flow<HttpSuccessResponse<OrderOfferRankInfoBean>> {
                try {
                    val result = LDClient.retrofit.create(OrderApi::class.java).getOrderOfferRank(orderId)
                    // Only code 200 emits a value; for 403 and any other code nothing reaches
                    // collect, so the views keep their last content.
                    when (result.code) {
                        200 -> emit(HttpSuccessResponse(result.data, result.msg))
                        //403 需重新登录
                        403 -> LocalEventBus.postEvent(EventItem("login_again"))
                        else -> viewModel.errorResponse.emit(
                            ErrorResponse("", result.code, result.msg, result.data)
                        )
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so the coroutine stops normally instead of being
                    // reported as a connection error.
                    if (e is CancellationException) throw e
                    // For example, a timeout gives the timeout message, while a Gson or JSON
                    // parsing failure gives the data-parsing message.
                    val message = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    viewModel.errorResponse.emit(ErrorResponse("", errorMsg = message))
                } finally {
                    // Runs whichever branch was taken, including cancellation, so the loading view
                    // is hidden and completion signalled after every request.
                    viewModel.hideLoadingView()
                    viewModel.completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                // Catches what escapes the try block, such as a failure in the finally emissions,
                // and reports it as a generic connection error.
                viewModel.errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO).collect { response ->
                response.data?.let {
                    countDownDataBean = it.countDownData
                    orderDataBean = it.orderData
                    quotationBean = it.quotation
                    rankDataBean = it.rankData
                    // The fields are assigned first because each show method reads them instead of
                    // taking arguments.
                    showCountdownMessage()
                    showOfferInfo(it.index)
                    showOffTipMessage(it.index)
                    showStartEnd()
                    showRouteInfo(viewBinding.includeRouteInfoLayout)
                    showGoodsSourceInfo(viewBinding.includeGoodsSourceInfoLayout)
                    // For an exclusive driver the ranking list is hidden and the adapter is not
                    // built.
                    if (it.isProprietaryDriver) {//true 表示专属司机
                        viewBinding.llRankinginfo.visibility = View.GONE
                    } else {//false标记为无专属司机
                        viewBinding.llRankinginfo.visibility = View.VISIBLE
                        showRankingInfo()
                    }
                }
            }
        }
    }

    /**
     *    起始地终点
     */
    fun showStartEnd() {
        // Each site's city goes to the start or end text by its type. If several sites share a
        // type, the last one in the list wins, and other types are ignored.
        orderDataBean?.let { dataBean ->
            dataBean.carLineSiteList.forEach { siteBean ->
                when (siteBean.typeID) {
                    198//提货地
                    -> viewBinding.tvStartaddress.text = siteBean.city

                    202//卸货地
                    , -> viewBinding.tvEndaddress.text = siteBean.city
                }

            }
        }
    }

    /**
     *   已报价订单tips提示
     */
    @SuppressLint("SetTextI18n")
    fun showOffTipMessage(index: Int) {
        // For example, index 2 gives the high-chance tip and 7 the moderate one; 0, negatives and
        // anything above 10 fall to the last branch.
        when (index) {
            in 1..3 -> viewBinding.tvTip.text = "您的中标概率大"
            in 4..10 -> viewBinding.tvTip.text = "您的中标概率较大，可选择修改报价！"
            else -> viewBinding.tvTip.text = "您的中标概率渺茫，可选择修改报价！"
        }
    }

    /**
     *   倒计时提示
     */
    @SuppressLint("SetTextI18n")
    fun showCountdownMessage() {
        countDownDataBean?.let { bean ->
            // onResume can run this again while a timer is still live, so the old one is
            // cancelled first; otherwise it would still write tvCountdown and, on finishing, the
            // timed-out status.
            countDownTimer?.cancel()
            // A handled offer shows the handled status whatever its timespan is.
            if (bean.handleSuccess) {
                viewBinding.tvStatus.text = "已处理，未中标"
                viewBinding.llCountdown.visibility = View.GONE
            } else {//未处理
                // A timespan of exactly zero is not below zero, so it starts a timer that finishes
                // at once and then shows the timed-out status.
                if (bean.timespan < 0) {//倒计时结束
                    viewBinding.tvStatus.text = "已超时"
                    viewBinding.llCountdown.visibility = View.GONE
                } else {//倒计时开始
                    viewBinding.tvStatus.text = "处理中"
                    viewBinding.llCountdown.visibility = View.VISIBLE
                    // timespan is treated as milliseconds left, with one tick per second; for
                    // 90000 the countdown text updates about 90 times before onFinish.
                    countDownTimer = object : CountDownTimer(bean.timespan, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            viewBinding.tvCountdown.text = countDownDate(millisUntilFinished)
                        }

                        override fun onFinish() {
                            viewBinding.tvStatus.text = "已超时"
                            viewBinding.llCountdown.visibility = View.GONE
                        }

                    }.apply {
                        start()
                    }
                }
            }
        }


    }

    @SuppressLint("SetTextI18n")
    fun showOfferInfo(index: Int) {
        quotationBean?.let {
            // Builds the line from HTML font tags, grey for labels and red for values: the quoted
            // fee, the rank index and the remaining number of edits.
            viewBinding.tvOfferInfo.text =
                HtmlCompat.fromHtml(
                    "<font color=\"#808080\">您的报价金额为</font>" + "<font color=\"#F23B1D\">" + it.departureFee + "</font>" +
                        "<font color=\"#808080\">，排名位于</font>" + "<font color=\"#F23B1D\">" + (index) + "</font>" +
                        "<font color=\"#808080\">，可修改报价次数</font>" + "<font color=\"#F23B1D\">" + it.modifyNumber + "</font>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
        }


    }

    fun showRankingInfo() {
        // Each call builds a fresh adapter and list, so a reload replaces the ranking instead of
        // appending to it.
        val adapter = MultiTypeAdapter()
        val items = mutableListOf<Any>()
        adapter.register(RankDataBean::class.java, RankingInfoItemViewBinder())
        viewBinding.recyclerviewRanking.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerviewRanking.adapter = adapter
        adapter.items = items

        // Copies in the latest ranks; notifyDataSetChanged then redraws the whole list.
        items.addAll(rankDataBean)
        adapter.notifyDataSetChanged()
    }
}
