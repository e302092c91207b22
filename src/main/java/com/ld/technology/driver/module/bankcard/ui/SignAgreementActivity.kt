/*
 * Shows an agreement web page in a WebView and collects a handwritten signature under it. The
 * intent extras "type", "h5_url" and "order_id" pick the flow, the page and the order. The
 * signature panel appears only after a loaded page reports a title. The agree button requires a
 * signature, shows loading, then takes one of two paths. The bank card path saves a compressed
 * screenshot of the whole scroll view. The order path uploads the signature as base64 to the order
 * contract endpoint. Both paths set RESULT_CODE_OK with the incoming intent and finish.
 */
package com.ld.technology.driver.module.bankcard.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ParseException
import android.net.http.SslError
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivitySignAgreementBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.global.RESULT_CODE_OK
import com.ld.technology.driver.global.getBankCardSignPath
import com.ld.technology.driver.global.getOrderSignPath
import com.ld.technology.driver.global.imageToBase64
import com.ld.technology.driver.global.locationPermission
import com.ld.technology.driver.location.startLocationServiceByPermission
import com.ld.technology.driver.model.SignOrderParams
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.OrderApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**签 约 银 行 卡 委 托 书*/
const val SIGN_BANKCARD = "sign_bankcard"
/**签 约 运 费 承 运 书*/
const val SIGN_ORDER_CONTRACT = "sign_order_contract"

//签约 agreement
class SignAgreementActivity : BaseToolbarViewModelActivity<ActivitySignAgreementBinding>() {
    /**
     * If the extra is missing or not a String, this falls back to "sign_bankcard", the same value
     * as SIGN_BANKCARD, so an intent without a type runs the bank card path.
     */
    private val type by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get("type") as? String ?: "sign_bankcard" }
    /**
     * A missing page address becomes an empty string, and that is passed to loadUrl unchanged.
     */
    private val url by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get("h5_url") as? String ?: "" }
    /**
     * A missing order id becomes an empty string and is sent as is in SignOrderParams.
     */
    private val orderId by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get("order_id") as? String ?: "" }

    override fun onCreateViewBinding(): ActivitySignAgreementBinding {
        return ActivitySignAgreementBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun initView() {
        // Only the exact "sign_bankcard" value gets "同意"; every other type, including
        // SIGN_ORDER_CONTRACT, gets the order label "签约".
        viewBinding.btnAgree.text = if (type == "sign_bankcard") "同意" else "签约"
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData() {
        viewBinding.webView.apply {
            loadUrl(this@SignAgreementActivity.url)
            // Enables JavaScript, DOM storage, file access and mixed content, allows pinch zoom
            // without the on-screen buttons, and turns the cache off.
            settings.apply {
                domStorageEnabled = true
                javaScriptEnabled = true
                useWideViewPort = true// 将图片调整到适合webview的大小
                loadWithOverviewMode = true //缩放至屏幕的大小
                setSupportZoom(true)//支持缩放
                builtInZoomControls = true//设置内置的缩放控件
                displayZoomControls = false
                cacheMode = WebSettings.LOAD_NO_CACHE//缓存
                allowFileAccess = true //设置可以访问文件
                javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
                loadsImagesAutomatically = true //支持自动加载图片
                defaultTextEncodingName = "utf-8"//设置编码格式
                setTextZoom(100)
                cacheMode = WebSettings.LOAD_NO_CACHE
                //设置Mixed Content
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }

            webViewClient = object : WebViewClient() {
                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler,
                    error: SslError
                ) {
                    // Any certificate error cancels that load instead of proceeding.
                    handler.cancel()
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // Every navigation is reloaded in this same WebView, and returning true keeps
                    // it from opening elsewhere, so links build the history that the back handlers
                    // walk.
                    view.loadUrl(request.url.toString())
                    return true
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // A page without a title keeps the signature panel hidden; the toolbar title
                    // is taken from the page because getToolBarTitle returns an empty string.
                    view.title?.let {
                        viewBinding.includeToolbar.tvTitle.text = view.title
                        viewBinding.llSignature.visibility = View.VISIBLE
                    }

                }
            }
        }




        // The toolbar back arrow steps back through web history first and closes the screen only
        // when no history is left.
        viewBinding.includeToolbar.ivBack.setOnClickListener {
            if (viewBinding.webView.canGoBack()) {
                viewBinding.webView.goBack()
            } else {
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The hardware back key does the same, and other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Blanks the page and clears history, then detaches the WebView from its parent before
        // destroying it and calling super. The cast requires the parent to be a ViewGroup.
        viewBinding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        viewBinding.webView.clearHistory()
        (viewBinding.webView.parent as ViewGroup).removeView(viewBinding.webView)
        viewBinding.webView.destroy()
        super.onDestroy()
    }

    override fun getToolBarTitle(): String {
        return ""
    }

    override fun onClick() {
        // Clearing resets the pad and restores the pad background, which a failed submit may have
        // removed.
        viewBinding.btnClear.setOnClickListener {
            viewBinding.signatureView.clear()
            viewBinding.llSignature.background =
                ContextCompat.getDrawable(this, R.drawable.bg_signature)
        }
        viewBinding.btnAgree.setOnClickListener {
            // Without a signature, this scrolls toward the bottom using the summed child heights.
            // For example, children of 1200 and 400 px give 1600, and smoothScrollTo clamps that
            // to the real scroll range.
            if (!viewBinding.signatureView.isSign) {
                toast("请签名")
                viewBinding.nestedScrollview.smoothScrollTo(0, getScrollViewHeight())
            } else {
                // The pad background is removed so that the bank card screenshot does not include
                // it; errorResponse puts it back after an order failure.
                viewBinding.llSignature.background = null
                viewModel.showLoadingView()
                if (type == "sign_bankcard") {
                    bankcardSign()
                } else {
                    orderSign()
                }
            }
        }
    }

    /**
     * 银行卡签约
     */
    private fun bankcardSign() {
        // The returned bitmap is not used; only the JPEG written to getBankCardSignPath matters
        // here, and nothing is uploaded before the screen finishes.
        getBitmapByScrollView(viewBinding.nestedScrollview)
        setResult(RESULT_CODE_OK, intent)
        finish()
    }

    /**
     * 订单签约
     */
    private fun orderSign() {
        // All the work sits in the second callback; the first one does nothing.
        locationPermission({
        }, {
            lifecycleScope.launch {
                // The signature is written to this path first, and the request below reads the
                // same path back and encodes it to base64.
                viewBinding.signatureView.save(getOrderSignPath(this@SignAgreementActivity,
                    "$type.jpg"), true, 0)
                flow<HttpSuccessResponse<Any?>> {
                    try {
                        //订单临时合同签约
                        val signOrderTemporaryContract =
                            LDClient.retrofit.create(OrderApi::class.java).signOrderTemporaryContract(
                                SignOrderParams(orderId,
                                    imageToBase64(getOrderSignPath(this@SignAgreementActivity,
                                        "$type.jpg"), "jpg")))
                        // 200 emits the data, so collect runs. 403 posts a login_again event and
                        // emits nothing, so the screen stays open. Any other code is sent to
                        // errorResponse with its code and message.
                        when (signOrderTemporaryContract.code) {
                            200 -> emit(HttpSuccessResponse(signOrderTemporaryContract.data,
                                signOrderTemporaryContract.msg))
                            403 -> LocalEventBus.postEvent(EventItem("login_again"))
                            else -> viewModel.errorResponse.emit(ErrorResponse("",
                                signOrderTemporaryContract.code,
                                signOrderTemporaryContract.msg, signOrderTemporaryContract.data))
                        }
                    } catch (e: Exception) {
                        // Cancellation is rethrown so that leaving the screen does not turn into
                        // an error toast.
                        if (e is CancellationException) throw e
                        // Known network and parse exceptions map to specific messages; everything
                        // else gets the generic connection message.
                        val exception = when (e) {
                            is UnknownHostException -> "~网络错误,请重试~"
                            is SocketTimeoutException -> "~请求网络超时,请重试~"
                            is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                            else -> "~连接异常,请重试~"
                        }
                        viewModel.errorResponse.emit(ErrorResponse("", errorMsg = exception))
                    } finally {
                        // This runs on every outcome (success, 403, error code or exception), so
                        // loading always ends and completion is always emitted.
                        viewModel.hideLoadingView()
                        viewModel.completeResponse.emit(CompleteResponse(""))
                    }
                }.catch {
                    // Handles exceptions that escape the body, for example from the emits in the
                    // finally block, by showing the generic connection message.
                    viewModel.errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
                }.flowOn(Dispatchers.IO).collect {
                    // Starts the location service only after a successful signing, then returns
                    // the result.
                    startLocationServiceByPermission(this@SignAgreementActivity)
                    setResult(RESULT_CODE_OK, intent)
                    finish()
                }
            }
        })
    }

    override fun errorResponse(errorResponse: ErrorResponse) {
        // Restores the pad background removed before submitting, so that the user can sign again,
        // and shows the message.
        viewBinding.llSignature.background = ContextCompat.getDrawable(this, R.drawable.bg_signature)
        toast(errorResponse.errorMsg)
    }


    /**
     * 获取ScrollView总高度
     */
    private fun getScrollViewHeight(): Int {
        var h = 0
        for (i in 0 until viewBinding.nestedScrollview.childCount) {
            h += viewBinding.nestedScrollview.getChildAt(i).height
        }
        return h
    }

    /**
     * 截取scrollview的屏幕(并压缩)
     */
    private fun getBitmapByScrollView(scrollView: NestedScrollView): Bitmap {
        // Every child is painted white, and it stays white, so that the screenshot has a solid
        // background.
        var h = 0
        //合并list长图
        for (i in 0 until scrollView.childCount) {
            h += scrollView.getChildAt(i).height
            scrollView.getChildAt(i)
                .setBackgroundResource(R.color.all_white)
        }
        // Uses the full content height, not the visible height. For example, 1080 × 2400 px in
        // ARGB_8888 takes 1080·2400·4 = 10,368,000 bytes.
        val bitmap = Bitmap.createBitmap(scrollView.width, h, Bitmap.Config.ARGB_8888)
        // Drawing the scroll view onto this canvas captures all of its content, not only the part
        // on screen.
        scrollView.draw(Canvas(bitmap))


        var fOutputStream: FileOutputStream? = null
        try {
            // If the file cannot be opened, the stream stays null and the write is skipped.
            fOutputStream = FileOutputStream(getBankCardSignPath(this))
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        if (null != fOutputStream) {
            try {
                // JPEG quality 30 keeps the file small. A failed write or close is ignored
                // silently.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fOutputStream)
                fOutputStream.flush()
                fOutputStream.close()
            } catch (e: IOException) {
            }
        }
        // The bitmap is returned even when the file was not written.
        return bitmap
    }

}
