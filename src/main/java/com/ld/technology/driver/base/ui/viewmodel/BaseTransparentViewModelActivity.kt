/*
 * Transparent activity base that fades out when finished instead of playing the default exit
 * animation.
 */
package com.ld.technology.driver.base.ui.viewmodel

import androidx.viewbinding.ViewBinding
import com.ld.technology.driver.R

/**
 * 类描述：透明Activity
 */
abstract class BaseTransparentViewModelActivity<VB : ViewBinding> :
    BaseNoStatusBarViewModelActivity<VB>() {

    override fun finish() {
        super.finish()
        // Called right after finish so 0 suppresses the enter animation and only fade_out plays.
        overridePendingTransition(0, R.anim.fade_out)
    }
}
