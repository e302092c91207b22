/*
 * Binds each InfoBlankBean to the blank info layout without reading any item data, so every row
 * looks the same whatever the item holds.
 */
package com.ld.technology.driver.viewholder.common

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.base.viewholder.BaseViewHolder
import com.ld.technology.driver.databinding.ItemInfoBlankBinding
import com.ld.technology.driver.model.InfoBlankBean

class PhotoPreviewItemViewBinder : ItemViewBinder<InfoBlankBean, PhotoPreviewItemViewBinder.ItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val binding = ItemInfoBlankBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * Left empty because nothing in the bean is shown, and a recycled holder needs no reset since
     * nothing is ever changed.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, item: InfoBlankBean) {
    }

    inner class ItemViewHolder(var viewBinding: ItemInfoBlankBinding) :
        BaseViewHolder(viewBinding)

}
