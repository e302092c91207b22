/*
 * Binds a TirePositionBean as a row that pairs the bean's position name with its newTyreNum. Taps
 * on the tire-number text go to the listener given to the binder. It uses the same bean type as
 * TirePositionItemViewBinder, but with a different layout and click target.
 */
package com.ld.technology.driver.viewholder.service

import android.view.LayoutInflater
import android.view.ViewGroup

import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.base.viewholder.BaseViewHolder
import com.ld.technology.driver.databinding.ItemChooseTireTypeBinding
import com.ld.technology.driver.model.TirePositionBean

/**
 * 轮胎/轮胎管理-领用详情-轮胎信息-轮胎型号
 */
class TireTypeItemViewBinder(val onItemClickListener: OnItemClickListener) :
    ItemViewBinder<TirePositionBean, TireTypeItemViewBinder.ItemViewHolder>() {

    inner class ItemViewHolder(var viewBinding: ItemChooseTireTypeBinding) : BaseViewHolder(viewBinding) {
        init {
            // Only tvTireType is passed for clicks; the position label next to it is not wired
            // here, and wiring happens once per holder.
            onClickListener(viewBinding.tvTireType, onItemClickListener)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(ItemChooseTireTypeBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: TirePositionBean) {
        holder.viewBinding.tvTirePosition.text = item.positionName
        // newTyreNum is shown as-is and untrimmed, unlike the trimmed tire numbers in
        // TireInfoItemViewBinder.
        holder.viewBinding.tvTireType.text = item.newTyreNum
    }
}
