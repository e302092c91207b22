/*
 * Adds a toolbar to BaseActivity. After the base onCreate has bound the content and run initView,
 * initData and observe, it obtains the toolbar binding from the subclass, wires the back icon to
 * finish and sets the title. So the back action and the title are applied only after those base
 * steps.
 */
package com.ld.technology.driver.base.ui

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.ld.technology.driver.base.presenter.IPresenter
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.isEmpty

abstract class BaseToolbarActivity<P : IPresenter, VB : ViewBinding> : BaseActivity<P, VB>() {
    private var mIncludeToolbarLayoutBinding: IncludeToolbarLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mIncludeToolbarLayoutBinding = createToolbarViewBinding()

        back()

        initToolBar(getToolBarTitle())
    }


    /**
     * 初始化toolbar
     */
    private fun initToolBar(title: String) {
        // A title for which isEmpty returns true leaves the layout's existing text unchanged.
        if (!title.isEmpty()) {
            mIncludeToolbarLayoutBinding?.tvTitle?.text = title
        }
    }

    /**
     * Open so subclasses can change the back action; an override that skips super leaves the icon
     * without a click listener.
     */
    open fun back() {
        mIncludeToolbarLayoutBinding?.ivBack?.setOnClickListener {
            finish()
        }
    }

    protected abstract fun createToolbarViewBinding(): IncludeToolbarLayoutBinding

    protected abstract fun getToolBarTitle(): String
}
