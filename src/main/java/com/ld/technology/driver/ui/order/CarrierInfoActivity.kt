/*
 * Shows the carrier details of an order offer. The OrderOfferDataBean from the "order_offer_data"
 * extra is read once, on first use. initData then runs eight of its fields through placeholder()
 * and writes each into its own text view.
 */
package com.ld.technology.driver.ui.order

import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivityCarrierInfoBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.placeholder
import com.ld.technology.driver.model.OrderOfferDataBean
import kotlin.LazyThreadSafetyMode

class CarrierInfoActivity: BaseToolbarViewModelActivity<ActivityCarrierInfoBinding>() {

    /**
     * Falls back to an empty OrderOfferDataBean when the extra is missing or of another type, so
     * initData never reads through null. NONE skips locking, which holds only while the first read
     * happens on the main thread.
     */
    private val mOrderOfferDataBean by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("order_offer_data").let {
            it as? OrderOfferDataBean ?: OrderOfferDataBean()
        }
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding = viewBinding.includeToolbar

    override fun onCreateViewBinding(): ActivityCarrierInfoBinding = ActivityCarrierInfoBinding.inflate(layoutInflater)

    override fun getToolBarTitle(): String = getString(R.string.carrier_info)

    override fun initView() {

    }

    override fun initData() {
        viewBinding.tvDriverName.text = mOrderOfferDataBean.name.placeholder()
        viewBinding.tvDriverPhoneno.text = mOrderOfferDataBean.mobilePhone.placeholder()
        viewBinding.tvCopilotDriver.text = mOrderOfferDataBean.copilot.placeholder()
        viewBinding.tvCopilotPhone.text = mOrderOfferDataBean.copilotPhone.placeholder()
        viewBinding.tvPlateNo.text = mOrderOfferDataBean.carNo.placeholder()
        viewBinding.tvTrailerPlateNo.text = mOrderOfferDataBean.trailerBrand.placeholder()
        viewBinding.tvKhName.text = mOrderOfferDataBean.nameKH.placeholder()
        viewBinding.tvBankInfo.text = mOrderOfferDataBean.bankNo.placeholder()
    }
}
