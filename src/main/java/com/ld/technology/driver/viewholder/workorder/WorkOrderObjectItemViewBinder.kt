/*
 * Shows WorkOrderObjectBean items as checkbox rows in a MultiType list. The checkbox itself, not
 * the row, is wired to onClick when the holder is created, and each bind sets its label and
 * checked state from the item.
 */
package com.ld.technology.driver.viewholder.workorder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.base.viewholder.NewBaseViewHolder
import com.ld.technology.driver.databinding.ItemWorkorderObjectBinding
import com.ld.technology.driver.model.WorkOrderObjectBean

class WorkOrderObjectItemViewBinder(val onClick: (v: View, p: Int) -> Unit) :
    ItemViewBinder<WorkOrderObjectBean, WorkOrderObjectItemViewBinder.ItemViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemViewHolder {
        return ItemViewHolder(ItemWorkorderObjectBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: WorkOrderObjectBean) {
        val binding = holder.viewBinding
        binding.apply {
            checkBox.text = item.text
            // The state is taken from item.checked on every bind, so a tap that is not written
            // back to the item is undone when the row is rebound.
            checkBox.isChecked = item.checked
        }
    }


    inner class ItemViewHolder(viewBinding: ItemWorkorderObjectBinding) :
        NewBaseViewHolder(viewBinding) {
        var viewBinding: ItemWorkorderObjectBinding

        init {
            this.viewBinding = viewBinding
            viewBinding.checkBox.onClickListener (onClick)
        }
    }
}
