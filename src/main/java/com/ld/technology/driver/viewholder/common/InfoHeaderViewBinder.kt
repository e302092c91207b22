/*
 * Binds each InfoHeaderBean to an inflated header row for a MultiType list. The view binding is
 * kept on the holder, so binding only writes the bean's title into the title text view.
 */
package com.ld.technology.driver.viewholder.common

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.base.viewholder.BaseViewHolder
import com.ld.technology.driver.databinding.ItemInfoHeaderBinding
import com.ld.technology.driver.model.InfoHeaderBean

class InfoHeaderViewBinder : ItemViewBinder<InfoHeaderBean, InfoHeaderViewBinder.ItemViewHolder>() {


    inner class ItemViewHolder(var viewBinding: ItemInfoHeaderBinding) : BaseViewHolder(viewBinding)


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val viewBinding = ItemInfoHeaderBinding.inflate(inflater, parent, false)
        return ItemViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: InfoHeaderBean) {
        // This is set on every bind, so a recycled holder never shows a title from a previous row.
        holder.viewBinding.tvTitle.text = item.title
    }
}
