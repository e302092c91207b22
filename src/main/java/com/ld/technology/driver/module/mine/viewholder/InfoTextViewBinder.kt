/*
 * Binds InfoTextBean items into rows for a MultiType list, setting only the title text on each
 * bind. The holder keeps the inflated binding so onBindViewHolder can reach tvTitle without
 * further lookups.
 */
package com.ld.technology.driver.module.mine.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.base.viewholder.BaseViewHolder
import com.ld.technology.driver.databinding.ItemInfoTextBinding
import com.ld.technology.driver.model.InfoTextBean

class InfoTextViewBinder : ItemViewBinder<InfoTextBean, InfoTextViewBinder.ItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val binding = ItemInfoTextBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: InfoTextBean) {
        // Only the title is bound, so every other view in the row keeps whatever the layout
        // defines.
        holder.viewBinding.tvTitle.setText(item.title)
    }

    inner class ItemViewHolder(viewBinding: ItemInfoTextBinding) :
        BaseViewHolder(viewBinding) {
        var viewBinding: ItemInfoTextBinding = viewBinding

    }
}
