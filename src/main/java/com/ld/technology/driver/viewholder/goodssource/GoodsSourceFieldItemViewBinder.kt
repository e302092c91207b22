/*
 * Shows one field of the goods source details as a title and message pair taken straight from
 * GoodsSourceInfoBean, with no position-based styling or click handling.
 */
package com.ld.technology.driver.viewholder.goodssource

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.base.viewholder.NewBaseViewHolder
import com.ld.technology.driver.databinding.ItemCarGoodsBinding
import com.ld.technology.driver.model.GoodsSourceInfoBean

/**
 * 货源信息字段
 */
class GoodsSourceFieldItemViewBinder : ItemViewBinder<GoodsSourceInfoBean, GoodsSourceFieldItemViewBinder.ItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val binding = ItemCarGoodsBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: GoodsSourceInfoBean) {
        holder.viewBinding.apply {
            // Both texts are overwritten on every bind, so a recycled row never keeps a previous
            // item's values.
            tvTitle.text = item.title
            tvMessage.text = item.message

        }
    }

    inner class ItemViewHolder(var viewBinding: ItemCarGoodsBinding) :
            NewBaseViewHolder(viewBinding)

}
