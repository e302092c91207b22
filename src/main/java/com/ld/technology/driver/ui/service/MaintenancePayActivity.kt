/*
 * Shows a payment screen for either a maintenance record or a tire record, chosen by the "type"
 * extra. The chosen record fills read-only fields, and its id goes to the view model. On data
 * init, the screen starts collecting payBankShowData before asking the view model to load payer
 * bank accounts, so a successful load preselects the first account. The user may pick another
 * account; paying needs a non-blank payBankId and passes type to pay. A "success_response_ok"
 * response shows its message, returns RESULT_CODE_OK and closes the screen.
 */
package com.ld.technology.driver.ui.service

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivityMaintenancePayBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.RESULT_CODE_OK
import com.ld.technology.driver.global.optionChoose
import com.ld.technology.driver.model.MaintenanceDetailBean
import com.ld.technology.driver.model.TireDetailBean
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.viewmodel.service.MaintenancePayViewModel
import kotlinx.coroutines.launch

class MaintenancePayActivity : BaseToolbarViewModelActivity<ActivityMaintenancePayBinding>() {
    /**
     * 传递过来的类型，1为保养，否则为轮胎
     */
    private val type by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get("type") as? Int ?: 1 }
    /**
     * A missing extra, or one of another type, falls back to a freshly constructed bean, so the
     * screen still opens.
     */
    private val maintenanceDetailBean by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get("maintenance_data") as? MaintenanceDetailBean ?: MaintenanceDetailBean() }
    private val tireDetailBean by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get("tire_data") as? TireDetailBean ?: TireDetailBean() }

    override val viewModel: MaintenancePayViewModel by viewModels()

    override fun onCreateViewBinding(): ActivityMaintenancePayBinding = ActivityMaintenancePayBinding.inflate(layoutInflater)
    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding = viewBinding.includeToolbar
    override fun getToolBarTitle(): String = "支付"

    override fun initView() {
        initUI()
    }

    override fun initData() {
        showPayBankAccount()
        viewModel.getPayBankInfo()
    }

    private fun initUI() {
        // Only the value 1 reads the maintenance bean; any other value, such as 2, reads the tire
        // bean, and that record's id is what pay later uses.
        if (type == 1) {
            viewModel.recordId = maintenanceDetailBean.id
            viewBinding.apply {
                tvOrderNo.setText(maintenanceDetailBean.orderNum)
                tvCarNo.setText(maintenanceDetailBean.carNumber)
                tvItem.setText(maintenanceDetailBean.itemName)
                tvPayee.setText(maintenanceDetailBean.payee)
                tvBankName.setText(maintenanceDetailBean.bankCardName)
                tvBankAccount.setText(maintenanceDetailBean.bankCardAccount)
                // The fee is shown through plain toString, with no currency formatting.
                tvFee.setText(maintenanceDetailBean.actualFee.toString())
            }
        } else {
            viewModel.recordId = tireDetailBean.id
            viewBinding.apply {
                tvOrderNo.setText(tireDetailBean.orderNum)
                tvCarNo.setText(tireDetailBean.carNumber)
                tvItem.setText(tireDetailBean.tyreChangeTypeName)
                tvPayee.setText(tireDetailBean.payee)
                tvBankName.setText(tireDetailBean.bankCardName)
                tvBankAccount.setText(tireDetailBean.bankCardAccount)
                tvFee.setText(tireDetailBean.actualFee.toString())
            }
        }


    }

    override fun onClick() {
        viewBinding.tvChoosePayAccount.setOnClickListener {
            // The chosen option's text is shown, and its value becomes the account id sent by pay.
            optionChoose(this, "请选择支付账号", viewModel.payBankInfoData) {
                viewBinding.tvChoosePayAccount.setText(it.text)
                viewModel.payBankId = it.value
            }
        }

        viewBinding.btnPay.setOnClickListener {
            // A blank id means no account was preselected by a load and none was picked by hand.
            if (viewModel.payBankId.isBlank()) {
                toast("请输入支付账户")
                return@setOnClickListener
            }
            viewModel.pay(type)
        }
    }

    private fun showPayBankAccount() = lifecycleScope.launch {
        // Each true emission resets the selection to the first entry of payBankInfoData, replacing
        // any earlier choice.
        viewModel.payBankShowData.collect { success ->
            if (success) {
                viewBinding.tvChoosePayAccount.setText(viewModel.payBankInfoData[0].text)
                viewModel.payBankId = viewModel.payBankInfoData[0].value
            }
        }
    }

    override fun successResponse(successResponse: SuccessResponse) {
        // Responses with any other apiName are ignored here.
        when (successResponse.apiName) {
            "success_response_ok" -> {
                toast(successResponse.msg)
                // The intent that started this screen is handed back unchanged as the result data.
                setResult(RESULT_CODE_OK,intent)
                finish()
            }
        }
    }
}
