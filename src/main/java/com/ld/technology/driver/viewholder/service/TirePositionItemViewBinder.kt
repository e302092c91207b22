/*
 * Binds a TirePositionBean to a checkbox that shows its text and checked state. Clicks on the
 * checkbox are handed to the listener given to the binder.
 */
package com.ld.technology.driver.viewholder.service

import android.view.LayoutInflater
import android.view.ViewGroup

import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.base.viewholder.BaseViewHolder
import com.ld.technology.driver.databinding.ItemTirePositionBinding
import com.ld.technology.driver.model.TirePositionBean

class TirePositionItemViewBinder(private val mOnItemClickListener: OnItemClickListener) :
    ItemViewBinder<TirePositionBean, TirePositionItemViewBinder.ItemViewHolder>() {

    inner class ItemViewHolder(var viewBinding: ItemTirePositionBinding) : BaseViewHolder(viewBinding) {
        init {
            // Wired in init, so this runs once per created holder rather than on every bind.
            onClickListener(viewBinding.checkBox, mOnItemClickListener)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(ItemTirePositionBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: TirePositionBean) {
        holder.viewBinding.checkBox.text = item.text
        // The checked state is reset from the bean on each bind, so a recycled holder never keeps
        // another item's tick.
        holder.viewBinding.checkBox.isChecked = item.checked
    }
}
