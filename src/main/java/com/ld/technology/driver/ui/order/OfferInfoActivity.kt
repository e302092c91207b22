/*
 * Shows the carriage total and payment split of one order offer passed in the launching intent
 * under "order_offer_data". The bean is resolved lazily on first use in initData, and four of its
 * values are written to text views through placeholder().
 */
package com.ld.technology.driver.ui.order

import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivityOfferInfoBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.placeholder
import com.ld.technology.driver.model.OrderOfferDataBean
import kotlin.LazyThreadSafetyMode

class OfferInfoActivity : BaseToolbarViewModelActivity<ActivityOfferInfoBinding>() {

    /**
     * NONE skips synchronisation; the bean is read only in initData here.
     */
    private val mOrderOfferDataBean: OrderOfferDataBean by lazy(LazyThreadSafetyMode.NONE) {
        val bean = intent?.extras?.get("order_offer_data")
        if (bean is OrderOfferDataBean) {
            bean
        } else {
            OrderOfferDataBean()
        }
    }

    override fun onCreateViewBinding(): ActivityOfferInfoBinding =
        ActivityOfferInfoBinding.inflate(layoutInflater)

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.offer_info)
    }

    override fun initView() {}

    override fun initData() {
        viewBinding.apply {
            // The total comes from departureFee; the other rows show cash and oil-card prepayment
            // and the cash paid on arrival.
            tvTotalCarriage.text = mOrderOfferDataBean.departureFee.placeholder()
            tvPrepayCash.text = mOrderOfferDataBean.advanceMoneyValue.placeholder()
            tvPrepayOilcard.text = mOrderOfferDataBean.advanceOilValue.placeholder()
            tvTailpayCash.text = mOrderOfferDataBean.arriveMoneyValue.placeholder()
        }
    }

}
