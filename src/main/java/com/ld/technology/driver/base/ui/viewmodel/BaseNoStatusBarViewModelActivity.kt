package com.ld.technology.driver.base.ui.viewmodel

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding

/**
 * 类描述：沉浸式状态栏Activity，内容延伸到透明的状态栏下
 */
abstract class BaseNoStatusBarViewModelActivity<VB : ViewBinding> : BaseViewModelActivity<VB>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        super.onCreate(savedInstanceState)
    }
}
