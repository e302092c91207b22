package com.ld.technology.driver.base.ui.viewmodel

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.ld.technology.driver.R
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.util.LoadingView
import com.ld.technology.driver.util.ToastUtil
import com.ld.technology.driver.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseViewModelActivity<VB : ViewBinding> : AppCompatActivity() {

    private var _binding: VB? = null
    protected val viewBinding: VB
        get() = _binding!!

    val tag: String = javaClass.name

    open val viewModel by viewModels<BaseViewModel>()

    internal var loadingView: LoadingView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = onCreateViewBinding()
        setContentView(viewBinding.root)
        onClick()
        onFlow()
        initView()
        initData()
    }

    protected abstract fun onCreateViewBinding(): VB

    abstract fun initView()

    abstract fun initData()

    open fun onClick() {}

    open fun onEvent(eventItem: EventItem) {}

    private fun onFlow() {
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            LocalEventBus.events.collect {
                onEvent(it)
            }
        }
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            viewModel.successResponse.collect {
                successResponse(it)
            }
        }
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            viewModel.errorResponse.collect {
                errorResponse(it)
            }
        }
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            viewModel.completeResponse.collect {
                completeResponse(it)
            }
        }
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            viewModel.loadingResponse.collect {
                if (it) {
                    if (loadingView == null) {
                        loadingView = LoadingView(this@BaseViewModelActivity)
                    }
                    loadingView?.show()
                } else loadingView?.hide()
            }
        }
    }

    open fun successResponse(successResponse: SuccessResponse) {}
    open fun errorResponse(errorResponse: ErrorResponse) {
        toast(errorResponse.errorMsg)
    }

    open fun completeResponse(completeResponse: CompleteResponse) {}

    open fun postEvent(eventItem: EventItem): Job {
        return lifecycleScope.launch { LocalEventBus.postEvent(eventItem) }
    }

    fun toast(msg: String?) {
        if (msg.isNullOrBlank()) return
        ToastUtil.showToast(msg)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.left_in, R.anim.right_out)
    }

    override fun onDestroy() {
        LDClient.cancelRequest(tag)
        loadingView?.destroy()
        loadingView = null
        super.onDestroy()
    }
}
