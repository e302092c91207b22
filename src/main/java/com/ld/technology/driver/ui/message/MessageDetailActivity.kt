/*
 * Shows a message passed in as a MessageBean under the "message_info" extra, filling its title,
 * time and a body built from its items; it sends no requests, so the plain BaseViewModel is used.
 */
package com.ld.technology.driver.ui.message

import androidx.activity.viewModels
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivityMessageDetailBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.model.MessageBean
import com.ld.technology.driver.viewmodel.BaseViewModel

class MessageDetailActivity : BaseToolbarViewModelActivity<ActivityMessageDetailBinding>() {

    private val mMessageBean by lazy(LazyThreadSafetyMode.NONE) {
        // A missing or wrongly typed extra falls back to a default MessageBean, so the screen
        // shows its default values instead of crashing.
        intent?.extras?.get("message_info") as? MessageBean ?: MessageBean()
    }

    override val viewModel: BaseViewModel by viewModels()

    override fun onCreateViewBinding(): ActivityMessageDetailBinding =
        ActivityMessageDetailBinding.inflate(layoutInflater)

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding = viewBinding.includeToolbar

    override fun getToolBarTitle(): String = getString(R.string.message_detail)

    override fun initData() {
        viewBinding.tvMessageTitle.text = mMessageBean.title
        viewBinding.tvTime.text = mMessageBean.insertTime
        var message = ""
        // Each item adds one "key: value" line, e.g. items a=1 and b=2 give "a: 1\nb: 2\n" with a
        // trailing newline; no items leave the body empty.
        mMessageBean.items.forEach {
            message = "$message${it.key}: ${it.value}\n"
        }
        viewBinding.tvMessage.text = message
    }

    override fun initView() {

    }


}
