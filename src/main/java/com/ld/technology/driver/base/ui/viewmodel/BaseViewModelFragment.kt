/*
 * Base fragment that inflates a subclass-supplied view binding, routes view model and event bus
 * flows to overridable callbacks, and manages a shared loading view. The binding is set in
 * onCreateView and cleared in onDestroyView, so it is valid only while the view exists. After the
 * view is created, subclasses get onClick, then flow collection, then initView, then initData, in
 * that fixed order. Errors are toasted by default, and loading states show or hide one lazily
 * created LoadingView.
 */
package com.ld.technology.driver.base.ui.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.util.LoadingView
import com.ld.technology.driver.util.ToastUtil
import com.ld.technology.driver.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
abstract class BaseViewModelFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    protected val viewBinding: VB
        get() = _binding!!

    protected var mTag = this::class.java.name

    open val viewModel by viewModels<BaseViewModel>()

    internal var loadingView: LoadingView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = onCreateViewBinding(inflater, container)
        return viewBinding.root
    }

    protected abstract fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): VB

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collectors start before initView and initData, so any responses or loading states those
        // setup calls trigger are not missed.
        onClick()
        onFlow()
        initView()
        initData()
    }

    override fun onDestroyView() {
        // Clearing the binding and loading view keeps the fragment from holding the destroyed view
        // hierarchy.
        _binding = null
        loadingView?.destroy()
        loadingView = null
        super.onDestroyView()
    }

    abstract fun initView()

    abstract fun initData()

    fun getLifecycleActivity(): FragmentActivity? = activity

    val lifecycleActivity: FragmentActivity?
        @JvmName("lifecycleActivity") get() = activity

    protected fun isFinishing(): Boolean {
        // True when the fragment is detached (no activity) or its activity is finishing.
        return getLifecycleActivity() == null || getLifecycleActivity()?.isFinishing == true
    }

    open fun onClick() {}

    open fun onEvent(eventItem: EventItem) {}

    // Forwards the event bus and view model flows to the overridable callbacks
    private fun onFlow() {
        // These collectors follow the view's lifecycle and stop when the fragment's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            LocalEventBus.events.collect {
                onEvent(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            viewModel.successResponse.collect {
                successResponse(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            viewModel.errorResponse.collect {
                errorResponse(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            viewModel.completeResponse.collect {
                completeResponse(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            viewModel.loadingResponse.collect {
                if (it) {
                    // Created once, on the first true value, and only if an activity is attached;
                    // without one, the null-safe show does nothing and creation is retried on the
                    // next true.
                    if (loadingView == null) {
                        getLifecycleActivity()?.run {
                            loadingView = LoadingView(this)
                        }
                    }
                    loadingView?.show()
                } else loadingView?.hide()
            }
        }
    }

    open fun successResponse(successResponse: SuccessResponse) {}
    open fun errorResponse(errorResponse: ErrorResponse) {
        // Default handling; a null or blank errorMsg shows nothing because toast drops it.
        toast(errorResponse.errorMsg)
    }

    open fun completeResponse(completeResponse: CompleteResponse) {}

    open fun postEvent(eventItem: EventItem): Job {
        // Uses the fragment's scope rather than the view's, so a post is not cancelled when only
        // the view is destroyed; the returned Job lets callers cancel or await it.
        return lifecycleScope.launch { LocalEventBus.postEvent(eventItem) }
    }

    fun toast(msg: String?) {
        // Null, empty and whitespace-only messages are ignored.
        if (msg.isNullOrBlank()) return
        ToastUtil.showToast(msg)
    }
}
