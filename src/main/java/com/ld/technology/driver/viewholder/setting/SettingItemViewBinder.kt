/*
 * Renders each String in a MultiType list as a setting row: onCreateViewHolder inflates the row
 * and wires its click to onClick once, and onBindViewHolder only writes the string into tvTitle.
 */
package com.ld.technology.driver.viewholder.setting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.base.viewholder.NewBaseViewHolder
import com.ld.technology.driver.databinding.ItemSettingBinding

class SettingItemViewBinder(val onClick: (v: View, p: Int) -> Unit) :
    ItemViewBinder<String, SettingItemViewBinder.ItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(ItemSettingBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: String) {
        val viewBinding = holder.viewBinding
        viewBinding.tvTitle.text = item
    }


    inner class ItemViewHolder(viewBinding: ItemSettingBinding) :
        NewBaseViewHolder(viewBinding) {
        var viewBinding: ItemSettingBinding

        init {
            this.viewBinding = viewBinding
            // Set once when the holder is created, so a recycled holder keeps this one listener
            // instead of gaining a new one on each bind.
            viewBinding.itemSetting.onClickListener(onClick)
        }
    }
}
