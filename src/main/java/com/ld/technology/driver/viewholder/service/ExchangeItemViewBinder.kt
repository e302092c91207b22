/*
 * Shows a tire exchange row in a MultiType list, copying three fields of a TireExchangeItemBean
 * into text views on each bind. When the holder is created it registers one shared listener on
 * four views, so clicks reach that listener no matter which item the holder currently shows.
 */
package com.ld.technology.driver.viewholder.service

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.base.viewholder.BaseViewHolder
import com.ld.technology.driver.databinding.ItemTireExchangeBinding
import com.ld.technology.driver.model.TireExchangeItemBean

class ExchangeItemViewBinder(val onItemClickListener: OnItemClickListener) :
    ItemViewBinder<TireExchangeItemBean, ExchangeItemViewBinder.ItemViewHolder>() {

    inner class ItemViewHolder(viewBinding: ItemTireExchangeBinding) : BaseViewHolder(viewBinding) {
        var viewBinding: ItemTireExchangeBinding

        init {
            this.viewBinding = viewBinding
            // Registered once per holder in init rather than on each bind; the close icon and the
            // three text fields all share this one listener.
            viewBinding.ivClose.onClickListener(onItemClickListener)
            viewBinding.tvOldPosition.onClickListener(onItemClickListener)
            viewBinding.tvChooseCar.onClickListener(onItemClickListener)
            viewBinding.tvTargetPosition.onClickListener(onItemClickListener)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: TireExchangeItemBean) {
        holder.viewBinding.run {
            tvOldPosition.text = item.oldPosition
            tvChooseCar.text = item.selectCarNumber
            tvTargetPosition.text = item.targetPosition
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(ItemTireExchangeBinding.inflate(inflater, parent, false))
    }
}
