/*
 * Builds a five-tab order screen. When data initialisation runs, initTab creates five
 * OrderListFragment instances, each given a "tab_index" argument from 0 to 4. It hands them to a
 * ViewPagerAdapter on the pager and attaches a TabLayoutMediator that labels each tab from a
 * string array. Titles and fragments are matched by position, so the order of the title array must
 * follow the index order.
 */
package com.ld.technology.driver.ui.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.ViewPagerAdapter
import com.ld.technology.driver.base.ui.viewmodel.BaseViewModelFragment
import com.ld.technology.driver.databinding.FragmentMyorderBinding

class MyOrderFragment : BaseViewModelFragment<FragmentMyorderBinding>() {

    /**
     * Holds the pages built by initTab; it is never cleared here, so another initTab call would
     * append five more pages.
     */
    private val fragments = mutableListOf<Fragment>()

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentMyorderBinding {
        return FragmentMyorderBinding.inflate(inflater, parent, false)
    }

    override fun initView() {

    }

    override fun initData() {
        initTab()
    }

    private fun initTab() {
        // One OrderListFragment per tab, each told its tab index
        getLifecycleActivity()?.let {
            val tabs = arrayOf(
                getString(R.string.order_tab_all),
                getString(R.string.order_tab_offer),
                getString(R.string.order_tab_ongoing),
                getString(R.string.order_tab_wait_settle),
                getString(R.string.order_tab_settled)
            )

            var fragment = OrderListFragment()
            fragment.arguments = bundleOf("tab_index" to 0)
            fragments.add(fragment)
            fragment = OrderListFragment()
            fragment.arguments = bundleOf("tab_index" to 1)
            fragments.add(fragment)
            fragment = OrderListFragment()
            fragment.arguments = bundleOf("tab_index" to 2)
            fragments.add(fragment)
            fragment = OrderListFragment()
            fragment.arguments = bundleOf("tab_index" to 3)
            fragments.add(fragment)
            fragment = OrderListFragment()
            fragment.arguments = bundleOf("tab_index" to 4)
            fragments.add(fragment)
            viewBinding.viewpagerMyorder.adapter = ViewPagerAdapter(it, fragments)
            // A limit of 5 covers every other page from any position, so all five lists stay alive
            // while switching tabs.
            viewBinding.viewpagerMyorder.offscreenPageLimit = 5
            // The two true flags turn on auto-refresh when the adapter changes and smooth
            // scrolling on tab clicks; for example, position 2 gets the order_tab_ongoing title.
            TabLayoutMediator(viewBinding.tablayoutMyorder, viewBinding.viewpagerMyorder, true, true) { tab, position ->
                tab.text = tabs[position]
            }.attach()
        }
    }

}
