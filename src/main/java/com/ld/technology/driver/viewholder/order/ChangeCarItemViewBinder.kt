/*
 * Shows each ChangeCarInfoBean as a row in a MultiType adapter, with the plate number as its
 * title. The holder is an inner class, so its init can connect the row view to the binder's
 * onClick callback once, when the holder is created. After that, binding only refreshes the title
 * text.
 */
package com.ld.technology.driver.viewholder.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.base.viewholder.NewBaseViewHolder
import com.ld.technology.driver.databinding.ItemChangeCarBinding
import com.ld.technology.driver.model.ChangeCarInfoBean

class ChangeCarItemViewBinder(
    val onClick: (View?, Int) -> Unit
) :
    ItemViewBinder<ChangeCarInfoBean, ChangeCarItemViewBinder.ItemViewHolder>() {

    override fun onBindViewHolder(holder: ItemViewHolder, item: ChangeCarInfoBean) {
        holder.viewBinding.tvTitle.text = item.plateNo
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val binding = ItemChangeCarBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }


    inner class ItemViewHolder(viewBinding: ItemChangeCarBinding) :
        NewBaseViewHolder(viewBinding) {
        var viewBinding: ItemChangeCarBinding = viewBinding

        init {
            // The listener is registered once per holder rather than in onBindViewHolder, so
            // rebinding a recycled holder never adds another listener.
            onClickListener(viewBinding.itemChangeCar, onClick)
        }

    }

}
