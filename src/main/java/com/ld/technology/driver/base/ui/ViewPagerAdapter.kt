/*
 * Backs a ViewPager2 with a fixed list of fragments, returning the same instance passed in for
 * each position.
 */
package com.ld.technology.driver.base.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(
    fm: FragmentActivity,
    private val mFragmentList: List<Fragment>
) : FragmentStateAdapter(fm) {
    override fun getItemCount() = mFragmentList.size

    override fun createFragment(position: Int) = mFragmentList[position]
}
