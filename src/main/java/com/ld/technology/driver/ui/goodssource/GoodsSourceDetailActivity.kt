/*
 * Shows the detail of one goods-source order and lets the driver start an offer on it. The order
 * id comes from the launching intent and is handed to the view model in initData. The detail reply
 * fills the route and goods panels through methods inherited from the base class. The offer button
 * calls verifyDriverOffer, and only a success reply under that API name opens
 * ConfirmOfferActivity. The "order_offer_success" event then closes this screen.
 */
package com.ld.technology.driver.ui.goodssource

import android.content.Intent
import android.view.View

import androidx.activity.viewModels

import com.ld.technology.driver.R
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.base.ui.viewmodel.GoodsSourceInfoViewModelActivity
import com.ld.technology.driver.databinding.ActivityGoodsSourceDetailBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.global.showCommonDialog
import com.ld.technology.driver.module.mine.ui.ContactCsActivity
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.viewmodel.goodssource.GoodsSourceDetailViewModel

/**
 * 货源详情
 */
class GoodsSourceDetailActivity : GoodsSourceInfoViewModelActivity<ActivityGoodsSourceDetailBinding>()
    , OnItemClickListener {

    /**
     * Unsynchronized lazy read on the main thread. A missing extra or a non-String value gives ""
     * instead of a crash, and that empty id is still sent on.
     */
    private val mOrderId by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("order_id") as? String ?: ""
    }

    override val viewModel: GoodsSourceDetailViewModel by viewModels()

    override fun onCreateViewBinding(): ActivityGoodsSourceDetailBinding {
        return ActivityGoodsSourceDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        with(viewBinding.includeToolbar) {
            ivRight.visibility = View.VISIBLE
            ivRight.setImageResource(R.drawable.ic_contact_cs_white)
        }
    }

    override fun initData() {
        // The id must be set before the request fires on the next line. The same mOrderId is later
        // forwarded to ConfirmOfferActivity.
        viewModel.id = mOrderId
        viewModel.getGoodsSourceDetail()
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.goodssource_detail)
    }

    override fun successResponse(successResponse: SuccessResponse) {
        when (successResponse.apiName) {
            "App/AppSource/OrderDetail" -> {
                // Assigned before the two show calls below, so the base class's orderDataBean
                // matches the view model's copy.
                orderDataBean = viewModel.orderDataBean

                // Proprietary drivers see "grab order" and all others see "quote"; both go through
                // the same verify flow.
                viewBinding.btnOffer.text = if(viewModel.mIsProprietaryDriver) "我要抢单" else "我要报价"
                showRouteInfo(viewBinding.includeRouteInfoLayout)
                showGoodsSourceInfo(viewBinding.includeGoodsSourceInfoLayout)
            }

            "App/AppSource/VerifyDriverOffer" -> {
                Intent(this, ConfirmOfferActivity::class.java).apply {
                    // Passes the same order id and driver flag, with update_offer set to false.
                    putParams(
                        "update_offer" to false,
                        "order_id" to mOrderId,
                        "proprietary_driver" to viewModel.mIsProprietaryDriver
                    )
                }.run {
                    startActivity(this)
                }
            }
        }
    }

    override fun errorResponse(response: ErrorResponse) {
        when (response.apiName) {

            "App/AppSource/VerifyDriverOffer" -> {
                when (response.errorCode) {
                    // 这些错误码以弹窗提示，其余以 toast 提示
                    200102,
                    200202,
                    200203,
                    200302
                    -> {
                        showCommonDialog(this, message = response.errorMsg) {}
                    }

                    else -> {
                        toast(response.errorMsg)
                    }
                }
            }

            else -> {
                // Errors from any other API, including the detail request, only toast. A failed
                // load therefore leaves the panels unfilled.
                toast(response.errorMsg)
            }
        }
    }

    override fun onEvent(eventItem: EventItem) {
        when (eventItem.key) {
            // 确认报价提交成功
            "order_offer_success" -> {
                // Closes this screen after the confirm flow reports a successful offer.
                finish()
            }
        }
    }

    /**
     * Called by the base class to wire listeners. The toolbar icon made visible in initView opens
     * customer-service contact.
     */
    override fun onClick() {
        viewBinding.includeToolbar.ivRight.setOnClickListener {
            startActivity(Intent(this, ContactCsActivity::class.java))
        }

        viewBinding.btnOffer.setOnClickListener {
            viewModel.verifyDriverOffer()
        }
    }

    override fun onItemClick(view: View, position: Int) {
    }
}
