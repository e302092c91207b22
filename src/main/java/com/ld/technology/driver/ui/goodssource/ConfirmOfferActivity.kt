/*
 * Shows the screen where a driver confirms a new offer on an order or changes an existing one.
 * initData passes the order id and update flag to ConfirmOfferViewModel and loads the offer info.
 * The "App/AppSource/OrderQuotation" response sets up the layout, fills in any earlier offer and
 * preselects a car and bank card. Edits to the three amount fields keep the amounts and total in
 * the view model. confirm copies the form into orderOfferParams for verifySubmitData. The
 * "App/AppSource/OrderOffer" response closes the screen. Returning with RESULT_CODE_OK from the
 * add-car or add-bank-card screen reloads the data.
 */
package com.ld.technology.driver.ui.goodssource

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ld.technology.driver.R
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivityConfirmOfferBinding
import com.ld.technology.driver.databinding.DialogChooseBankcardBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.global.RESULT_CODE_OK
import com.ld.technology.driver.global.add
import com.ld.technology.driver.global.formatBankcardNo2
import com.ld.technology.driver.global.parseStringToDouble
import com.ld.technology.driver.global.startActivity
import com.ld.technology.driver.model.OfferCarInfoBean
import com.ld.technology.driver.module.bankcard.ui.AddNewBankCardActivity
import com.ld.technology.driver.module.car.ui.AddNewCarActivity
import com.ld.technology.driver.module.login.bean.BankcardInfoBean
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.ui.order.AlreadyOfferActivity
import com.ld.technology.driver.viewholder.goodssource.ChooseBankcardItemViewBinder
import com.ld.technology.driver.viewholder.goodssource.ChooseCarItemViewBinder
import com.ld.technology.driver.viewmodel.goodssource.ConfirmOfferViewModel

class ConfirmOfferActivity : BaseToolbarViewModelActivity<ActivityConfirmOfferBinding>(),
    OnItemClickListener, TextWatcher {

    /**
     * Read lazily from the intent extras; a missing or non-Boolean value gives false, which the
     * screen treats as a new offer.
     */
    private val mUpdateOffer by lazy(LazyThreadSafetyMode.NONE){
        intent?.extras?.get("update_offer") as? Boolean ?: false
    }

    /**
     * Falls back to an empty string when the extra is missing or is not a String.
     */
    private val mOrderId by lazy(LazyThreadSafetyMode.NONE){
        intent?.extras?.get("order_id") as? String ?: ""
    }

    override val viewModel: ConfirmOfferViewModel by viewModels()

    /**
     * Created in initCarInfoRecyclerView during initData, so it must not be touched before
     * initData runs.
     */
    private lateinit var mCarInfoAdapter: MultiTypeAdapter

    /**
     * Assigned only in chooseBankcard, with a new dialog each time; bank-card clicks in
     * onItemClick come from that dialog, so it already exists when they arrive.
     */
    private lateinit var mBankCardDialog: BottomSheetDialog

    override fun onCreateViewBinding(): ActivityConfirmOfferBinding =
        ActivityConfirmOfferBinding.inflate(layoutInflater)

    override fun initView() {
        // All three fields share one watcher, so an edit to any of them recomputes every amount
        // and the total in afterTextChanged.
        viewBinding.etPrepayCash.addTextChangedListener(this)
        viewBinding.etPrepayOilcard.addTextChangedListener(this)
        viewBinding.etTailpayCash.addTextChangedListener(this)

        viewBinding.btnConfirm.text =
            if (mUpdateOffer) getString(R.string.confirm_update_offer) else getString(R.string.confirm_offer)
        viewBinding.tvOfferInfo.visibility = View.GONE
    }

    override fun initData() {
        // Copied into the view model before the first getOfferInfo call.
        viewModel.id = mOrderId
        viewModel.updateOffer = mUpdateOffer
        initCarInfoRecyclerView()
        viewModel.getOfferInfo()
    }

    override fun successResponse(successResponse: SuccessResponse) {
        // Responses are told apart by API name; names not listed here are ignored.
        when (successResponse.apiName) {
            "App/AppSource/OrderQuotation" -> {
                // For a proprietary driver the title and button switch to the rob wording, and the
                // prepay, tail-pay, total and bank rows are hidden.
                viewBinding.includeToolbar.tvTitle.text = if (viewModel.isProprietaryDriver) getString(R.string.confirm_rob) else getString(
                    R.string.confirm_offer
                )
                viewBinding.btnConfirm.text = if (viewModel.isProprietaryDriver) getString(
                    R.string.confirm_rob
                ) else getString(R.string.confirm_offer)
                viewBinding.rlPrepay.visibility = if (viewModel.isProprietaryDriver) View.GONE else View.VISIBLE
                viewBinding.rlTailpay.visibility = if (viewModel.isProprietaryDriver) View.GONE else View.VISIBLE
                viewBinding.rlTotal.visibility = if (viewModel.isProprietaryDriver) View.GONE else View.VISIBLE
                viewBinding.llBankInfo.visibility = if (viewModel.isProprietaryDriver) View.GONE else View.VISIBLE
                // The earlier offer is filled in first; its setText calls fire afterTextChanged,
                // so the total is already recomputed before the car and bank selections are made.
                showOldOfferInfo()
                updateCarData()
                updateBankData()
            }

            "App/AppSource/OrderOffer" -> {
                // Only a new offer posts the success event and opens AlreadyOfferActivity with the
                // order id; an update just closes the screen.
                if (!mUpdateOffer) {
                    postEvent(EventItem("order_offer_success"))
                    startActivity<AlreadyOfferActivity> { arrayOf("order_id" to mOrderId) }
                }
                finish()
            }
        }
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding =
        viewBinding.includeToolbar

    override fun getToolBarTitle(): String =
        if (mUpdateOffer) getString(R.string.modify_offer) else getString(R.string.confirm_offer)

    private fun initCarInfoRecyclerView() {
        mCarInfoAdapter = MultiTypeAdapter()
        // The binder gets this activity as its OnItemClickListener, so car taps arrive in
        // onItemClick.
        mCarInfoAdapter.register(OfferCarInfoBean::class.java, ChooseCarItemViewBinder(this))
        viewBinding.recyclerViewCar.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewBinding.recyclerViewCar.adapter = mCarInfoAdapter
    }

    // Reloads the offer info when a car or bank card was added
    private val mStartActivityLaunch = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Nothing reloads unless the result carries data and RESULT_CODE_OK; a cancelled add
        // screen leaves the current state as it is.
        if (it.data != null && it.resultCode == RESULT_CODE_OK) {
            viewModel.getOfferInfo()
        }
    }

    override fun onItemClick(view: View, position: Int) {
        when (view.id) {
            R.id.item_choose_bankcard -> {
                // position indexes bankcardItems directly, because the dialog adapter shows that
                // same list.
                viewModel.selectedBank = viewModel.bankcardItems[position]
                mBankCardDialog.dismiss()
                showBankInfo()
            }
            R.id.item_choose_car -> {
                // A disabled car shows its errMsg and keeps the previous selection.
                if (viewModel.carInfoItems[position].disabled) {
                    toast(viewModel.carInfoItems[position].errMsg)
                    return
                }
                viewModel.selectedCar = viewModel.carInfoItems[position]
                // Single selection: tapping position 2 of 4 cars marks only index 2. Every flag
                // may change, so the whole adapter is refreshed.
                viewModel.carInfoItems.forEachIndexed { index, b ->
                    b.isSelected = index == position
                }
                mCarInfoAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onClick() {
        // Adding a car goes through mStartActivityLaunch, so a successful add reloads the offer
        // info.
        viewBinding.llAddCarHeader.setOnClickListener {
            mStartActivityLaunch.launch(Intent(this, AddNewCarActivity::class.java))
        }
        viewBinding.rlChooseBankcard.setOnClickListener { chooseBankcard() }
        viewBinding.btnConfirm.setOnClickListener { confirm() }
    }

    private fun confirm() {
        // The trailer number is read raw here and uppercased further down, just before submission.
        viewModel.orderOfferParams.trailerBrand = viewBinding.etTrailerNo.text.toString()
        viewModel.orderOfferParams.copilot = viewBinding.etTvCopilotDriver.text.toString()
        viewModel.orderOfferParams.copilotPhone = viewBinding.etCopilotPhoneNo.text.toString()
        viewModel.orderOfferParams.advanceMoneyValue = viewModel.prepayCash
        viewModel.orderOfferParams.advanceOilValue = viewModel.prepayOilCard
        viewModel.orderOfferParams.arriveMoneyValue = viewModel.tailPayCash
        viewModel.orderOfferParams.departureFee = viewModel.total
        viewModel.orderOfferParams.trailerBrand = viewModel.orderOfferParams.trailerBrand.uppercase()
        viewModel.orderOfferParams.orderID = mOrderId
        // If no car or bank card is selected, the safe call gives null, and toString turns that
        // null into the text "null".
        viewModel.orderOfferParams.travelLicenseID = viewModel.selectedCar?.value.toString()
        viewModel.orderOfferParams.bankID = viewModel.selectedBank?.value.toString()

        // Checking and sending the request are left to the view model; a successful send comes
        // back as the "App/AppSource/OrderOffer" response.
        viewModel.verifySubmitData()
    }

    private fun chooseBankcard() {
        // A new dialog is built on every open and replaces the previous reference.
        mBankCardDialog = BottomSheetDialog(this)
        val view = DialogChooseBankcardBinding.inflate(layoutInflater)
        mBankCardDialog.setContentView(view.root)

        val adapter = MultiTypeAdapter()
        adapter.register(BankcardInfoBean::class.java, ChooseBankcardItemViewBinder(this))
        view.recyclerView.layoutManager = LinearLayoutManager(this)
        view.recyclerView.adapter = adapter
        // The dialog adapter gets the view model's own list, so click positions map onto
        // bankcardItems.
        adapter.items = viewModel.bankcardItems
        adapter.notifyDataSetChanged()

        mBankCardDialog.show()

        view.btnAddBankcard.setOnClickListener {
            mBankCardDialog.dismiss()
            mStartActivityLaunch.launch(Intent(this, AddNewBankCardActivity::class.java))
        }

        view.ivClose.setOnClickListener { mBankCardDialog.dismiss() }
    }

    /**
     * When updating, picks the car whose value matches the quoted travelLicenseID; otherwise picks
     * the first default car. If nothing matches, selectedCar stays as it was and no car gets a
     * flag set here.
     */
    private fun updateCarData() {
        for (b in viewModel.carInfoItems){
            if (mUpdateOffer) {
                if (b.value != viewModel.orderQuotationData.travelLicenseID){
                    continue
                }
                b.isSelected = true
                viewModel.selectedCar = b
                break
            } else {
                if (b.isDefault) {
                    b.isSelected = true
                    viewModel.selectedCar = b
                    break
                }
            }
        }
        mCarInfoAdapter.items = viewModel.carInfoItems
        mCarInfoAdapter.notifyDataSetChanged()
    }

    /**
     * Same rule as updateCarData but for bank cards matched by bankID. With no match, showBankInfo
     * leaves the bank views unchanged.
     */
    private fun updateBankData() {
        for (b in viewModel.bankcardItems){
            if (mUpdateOffer){
                if (b.value!=viewModel.orderQuotationData.bankID){
                    continue
                }
                viewModel.selectedBank = b
                break
            } else {
                if (b.isDefault) {
                    viewModel.selectedBank = b
                    break
                }
            }
        }
        showBankInfo()
    }

    private fun showBankInfo() {
        // Does nothing when no bank card is selected, so earlier text stays.
        viewModel.selectedBank?.let { b ->
            viewBinding.tvBankcardno.text = formatBankcardNo2(b.text)
            viewBinding.tvKhName.text = b.nameKH
            viewBinding.tvBankName.text = b.bankName
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * The Editable argument is not used; all three fields are read again on every change.
     */
    override fun afterTextChanged(s: Editable) {
        viewModel.prepayCash = parseStringToDouble(viewBinding.etPrepayCash.text.toString())
        // The total is prepay cash plus the oil-card amount plus tail cash, e.g. 1000 + 200 + 500
        // = 1700.
        viewModel.prepayOilCard = parseStringToDouble(viewBinding.etPrepayOilcard.text.toString())
        viewModel.tailPayCash = parseStringToDouble(viewBinding.etTailpayCash.text.toString())

        // Summed with the project's add extension, not the plain plus operator.
        viewModel.total = viewModel.prepayCash.add(viewModel.prepayOilCard).add(viewModel.tailPayCash)
        // The total is shown through the cost format string.
        viewBinding.tvTotal.text = String.format(getString(R.string.cost), viewModel.total)
    }

    private fun showOldOfferInfo() {
        // The earlier offer is restored only in update mode.
        if (!mUpdateOffer) {
            return
        }
        // A modifyNumber above zero shows the bottom bar and the modify title; zero hides the bar
        // and uses the show-offer title.
        viewBinding.llBottom.visibility =
            if (viewModel.offerInfoBean.modifyNumber > 0) View.VISIBLE else View.GONE
        viewBinding.includeToolbar.tvTitle.text = getString(
            if (viewModel.offerInfoBean.modifyNumber > 0)
                R.string.modify_offer
            else
                R.string.show_offer
        )
        viewModel.orderQuotationData.run {
            viewBinding.etTrailerNo.setText(this.trailerBrand)
            viewBinding.etTvCopilotDriver.setText(this.copilot)
            viewBinding.etCopilotPhoneNo.setText(this.copilotPhone)
            // Each setText fires afterTextChanged. The oil-card amount is not restored here, so
            // the total uses whatever that field already holds.
            viewBinding.etPrepayCash.setText(this.advanceMoneyValue)
            viewBinding.etTailpayCash.setText(this.arriveMoneyValue)
        }
    }

}
