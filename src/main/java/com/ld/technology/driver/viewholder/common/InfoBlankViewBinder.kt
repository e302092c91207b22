/*
 * Binds each InfoBlankBean to an inflated blank info row for a MultiType list. The row carries no
 * per-item data, so binding leaves the layout exactly as it was inflated.
 */
package com.ld.technology.driver.viewholder.common

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.base.viewholder.BaseViewHolder
import com.ld.technology.driver.databinding.ItemInfoBlankBinding
import com.ld.technology.driver.model.InfoBlankBean

class InfoBlankViewBinder() : ItemViewBinder<InfoBlankBean, InfoBlankViewBinder.ItemViewHolder>() {


    inner class ItemViewHolder(var viewBinding: ItemInfoBlankBinding) : BaseViewHolder(viewBinding)


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val viewBinding = ItemInfoBlankBinding.inflate(inflater, parent, false)
        return ItemViewHolder(viewBinding)
    }

    /**
     * Left empty on purpose, so nothing here needs resetting when a holder is recycled.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, item: InfoBlankBean) {

    }
}
