package com.ld.technology.driver.base.ui

import android.annotation.SuppressLint
import android.net.http.SslError
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivityCommonWebviewBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding

/**
 * 通用H5页面，extra "h5_url" 为要打开的地址，标题取网页标题
 */
class CommonWebViewActivity : BaseToolbarViewModelActivity<ActivityCommonWebviewBinding>() {

    private val url by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get("h5_url") as? String ?: "" }

    override fun onCreateViewBinding(): ActivityCommonWebviewBinding {
        return ActivityCommonWebviewBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun getToolBarTitle(): String {
        return ""
    }

    override fun initView() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData() {
        viewBinding.webView.apply {
            loadUrl(this@CommonWebViewActivity.url)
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
                //设置Mixed Content
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            webViewClient = object : WebViewClient() {
                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler,
                    error: SslError
                ) {
                    handler.cancel()
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    view.loadUrl(request.url.toString())
                    return true
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    view.title?.let {
                        viewBinding.includeToolbar.tvTitle.text = it
                    }
                }
            }
        }
    }

    override fun back() {
        viewBinding.includeToolbar.ivBack.setOnClickListener {
            if (viewBinding.webView.canGoBack()) {
                viewBinding.webView.goBack()
            } else {
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        viewBinding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        viewBinding.webView.clearHistory()
        (viewBinding.webView.parent as ViewGroup).removeView(viewBinding.webView)
        viewBinding.webView.destroy()
        super.onDestroy()
    }
}
