/*
 * Shows a company-binding message for the id passed in the intent extras and lets the driver agree
 * or reject. initData stores the id in the view model's params, then requests the message. The
 * buttons call bindCompany with 1 to agree or 2 to reject. Results arrive through successResponse
 * and errorResponse, matched on apiName: a loaded message fills tvMessage from
 * viewModel.bindMessage, and a bind result closes the screen.
 */
package com.ld.technology.driver.ui.message

import androidx.activity.viewModels
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivityBindCompanyMessageBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.viewmodel.message.BindCompanyMessageViewModel

class BindCompanyMessageActivity :
    BaseToolbarViewModelActivity<ActivityBindCompanyMessageBinding>() {

    private val mId by lazy(LazyThreadSafetyMode.NONE) {
        // A missing or non-String "id" extra gives an empty string, and that empty id is still
        // sent to the view model.
        intent?.extras?.get("id") as? String ?: ""
    }

    override val viewModel: BindCompanyMessageViewModel by viewModels()

    override fun onCreateViewBinding(): ActivityBindCompanyMessageBinding =
        ActivityBindCompanyMessageBinding.inflate(layoutInflater)

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding = viewBinding.includeToolbar

    override fun getToolBarTitle(): String = getString(R.string.message_detail)


    override fun initData() {
        viewModel.params.id = mId
        viewModel.getData(mId)
    }

    override fun initView() {

    }

    override fun onClick() {
        viewBinding.btnReject.setOnClickListener {
            viewModel.bindCompany(2)
        }
        viewBinding.btnAgree.setOnClickListener {
            viewModel.bindCompany(1)
        }
    }

    override fun successResponse(successResponse: SuccessResponse) {
        when (successResponse.apiName) {
            "App/AppDriver/BindMessageData" -> {
                viewBinding.tvMessage.text = viewModel.bindMessage
            }
            "App/AppDriver/DriverBingOrg" -> {
                finish()
            }
        }

    }

    override fun errorResponse(errorResponse: ErrorResponse) {
        // Every error is toasted, but only a failed message load closes the screen, so after a
        // failed bind the buttons stay usable.
        toast(errorResponse.errorMsg)
        when (errorResponse.apiName) {
            "App/AppDriver/BindMessageData" -> {
                finish()
            }

        }
    }

}
