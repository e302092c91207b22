/*
 * Asks the user whether to agree to a change described from typeId, and sends the answer with the
 * id and typeId extras to the order API. Both extras are read lazily from the launching intent.
 * Each button posts its state through the view model's request flow, and the screen finishes once
 * a result is collected.
 */
package com.ld.technology.driver.ui.order

import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseTransparentViewModelActivity
import com.ld.technology.driver.databinding.ActivityAgreeChangeDriverCarBinding
import com.ld.technology.driver.model.getChangeStr
import com.ld.technology.driver.net.api.OrderApi
import com.ld.technology.driver.net.LDClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class AgreeChangeDriverCarActivity : BaseTransparentViewModelActivity<ActivityAgreeChangeDriverCarBinding>() {

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the fade-in also plays when returning to this screen.
        overridePendingTransition(R.anim.fade_in, 0)
    }

    /**
     * Falls back to an empty string when the extra is absent or not a String; that value is still
     * sent with the request.
     */
    private val id: String by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("id") as? String ?: ""
    }
    private val typeId: String by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("type_id") as? String ?: ""
    }

    override fun onCreateViewBinding(): ActivityAgreeChangeDriverCarBinding {
        return ActivityAgreeChangeDriverCarBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.tvMessage.text = "是否同意${getChangeStr(typeId)}？"
    }

    override fun initData() {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning false without calling super stops the back key from closing the screen, so
        // only the buttons or close icon dismiss it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onClick() {
        viewBinding.btnNoAgree.setOnClickListener {
            agreeChangeDriverCar("2")
        }
        viewBinding.btnAgree.setOnClickListener {
            agreeChangeDriverCar("1")
        }
        viewBinding.ivClose.setOnClickListener {
            finish()
        }
    }

    /**
     * The "1" state comes from the agree button and "2" from the decline button; finish runs only
     * when the flow emits a value.
     */
    private fun agreeChangeDriverCar(state: String) {
        lifecycleScope.launch {
            viewModel.launchRequest(showLoading = true, hideLoading = true) {
                LDClient.retrofit.create(OrderApi::class.java)
                    .agreeChangeDriverCar(state, typeId, id)
            }.flowOn(Dispatchers.IO).collect {
                finish()
            }
        }
    }

}
