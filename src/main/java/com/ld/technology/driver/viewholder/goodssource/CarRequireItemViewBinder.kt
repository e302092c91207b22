/*
 * Shows each vehicle requirement, which is a plain String in the list, as the text of a single
 * view. The holder wraps the binding in NewBaseViewHolder rather than BaseViewHolder.
 */
package com.ld.technology.driver.viewholder.goodssource

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.base.viewholder.NewBaseViewHolder
import com.ld.technology.driver.databinding.ItemCarRequireBinding

/**
 * 车辆要求
 */
class CarRequireItemViewBinder : ItemViewBinder<String, CarRequireItemViewBinder.ItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val binding = ItemCarRequireBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: String) {
        holder.viewBinding.apply {
                // The string is shown exactly as given, so any formatting must be done before it
                // reaches the adapter.
                itemCarRequire.text = item
            }
    }

    inner class ItemViewHolder(var viewBinding: ItemCarRequireBinding) :
            NewBaseViewHolder(viewBinding)

}
