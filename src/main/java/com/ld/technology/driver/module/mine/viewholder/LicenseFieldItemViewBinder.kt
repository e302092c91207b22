/*
 * Binds LicenseFieldBean items into title-and-message rows for a MultiType list. Both text views
 * are reset on every bind, so a recycled holder never shows an earlier item's text. There are no
 * click handlers.
 */
package com.ld.technology.driver.module.mine.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.base.viewholder.BaseViewHolder
import com.ld.technology.driver.databinding.ItemLicenseFieldBinding
import com.ld.technology.driver.module.mine.bean.LicenseFieldBean

class LicenseFieldItemViewBinder : ItemViewBinder<LicenseFieldBean, LicenseFieldItemViewBinder.ItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val binding = ItemLicenseFieldBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: LicenseFieldBean) {
        // The title is written on every bind, which replaces the previous item's title in a
        // recycled holder.
        holder.viewBinding.tvTitle.setText(item.title)
        // A null message clears tvMessage, so it does not keep text from an earlier bind of this
        // holder.
        holder.viewBinding.tvMessage.setText(item.message.orEmpty())
    }

    inner class ItemViewHolder(viewBinding: ItemLicenseFieldBinding) :
        BaseViewHolder(viewBinding) {
        /**
         * Exposes the inflated binding so onBindViewHolder can reach tvTitle and tvMessage
         * directly.
         */
        var viewBinding: ItemLicenseFieldBinding = viewBinding

    }
}
