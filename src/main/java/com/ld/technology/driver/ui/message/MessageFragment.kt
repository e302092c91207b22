/*
 * Shows a tabbed message screen. When data is initialised, it builds four list fragments, each
 * told its position through a "tab_index" argument, and hands them to a pager adapter. It then
 * links the pager to the tab strip so that each tab takes its title from the matching string. The
 * title array and the fragment list must keep the same order, because titles are looked up by page
 * position.
 */
package com.ld.technology.driver.ui.message

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.ViewPagerAdapter
import com.ld.technology.driver.base.ui.viewmodel.BaseViewModelFragment
import com.ld.technology.driver.databinding.FragmentMessageBinding
import com.ld.technology.driver.viewmodel.BaseViewModel

class MessageFragment : BaseViewModelFragment<FragmentMessageBinding>() {

    private val messageViewModel by viewModels<BaseViewModel>()
    /**
     * Filled only by initTab, with one fragment per tab in tab order.
     */
    private val fragments = mutableListOf<Fragment>()

    override val viewModel: BaseViewModel get() {
        return messageViewModel
    }

    override fun initData() {
        initTab()
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): FragmentMessageBinding {
        return FragmentMessageBinding.inflate(inflater, parent, false)
    }

    private fun initTab() {
        // Without a host activity, nothing is built and the pager gets no adapter.
        getLifecycleActivity()?.let {
            val ss = arrayOf(
                getString(R.string.all),
                getString(R.string.tab_goodssource),
                getString(R.string.money),
                getString(R.string.system),
            )

            fragments.add(MessageListFragment().apply {
                arguments = bundleOf("tab_index" to 0)
            })
            fragments.add(MessageListFragment().apply {
                arguments = bundleOf("tab_index" to 1)
            })
            fragments.add(MessageListFragment().apply {
                arguments = bundleOf("tab_index" to 2)
            })
            fragments.add(MessageListFragment().apply {
                arguments = bundleOf("tab_index" to 3)
            })

            viewBinding.messageViewpager.adapter = ViewPagerAdapter(it, fragments)
            // Keeps all four pages alive off screen, so switching tabs does not recreate them.
            viewBinding.messageViewpager.setOffscreenPageLimit(4)

            // Page position 2, for example, gets the title from ss[2]; the flags ask the mediator
            // to refresh tabs on adapter changes and to scroll smoothly.
            TabLayoutMediator(viewBinding.messageTablayout, viewBinding.messageViewpager, true, true) { tab, position -> tab.text = ss[position] }.attach()
        }
    }

    override fun initView() {
    }
}
