/*
 * Adds a shared toolbar to view-model activities: onCreate gets the toolbar binding from the
 * subclass, wires the back icon to finish the activity, then sets the title the subclass supplies.
 */
package com.ld.technology.driver.base.ui.viewmodel

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.isEmpty

abstract class BaseToolbarViewModelActivity<VB : ViewBinding> : BaseViewModelActivity<VB>() {

    private var includeToolbarLayoutBinding: IncludeToolbarLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before back() and initToolBar run, because both reach the
        // views through it.
        includeToolbarLayoutBinding = createToolbarViewBinding()
        back()
        initToolBar(getToolBarTitle())
    }

    protected abstract fun createToolbarViewBinding(): IncludeToolbarLayoutBinding

    protected abstract fun getToolBarTitle(): String?

    private fun initToolBar(title: String?) {
        // When isEmpty reports the title empty, the layout's own title text is kept.
        if (!isEmpty(title)) {
            includeToolbarLayoutBinding?.tvTitle?.text = title
        }
    }

    /**
     * 返回
     */
    open fun back() {
        includeToolbarLayoutBinding?.ivBack?.setOnClickListener {
            finish()
        }
    }
}
