/*
 * Binds one fuel name and price row, hiding its divider on the last row of a list whose size the
 * caller supplies as count.
 */
package com.ld.technology.driver.module.oilcard.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.base.viewholder.BaseViewHolder
import com.ld.technology.driver.databinding.ItemOilNoBinding
import com.ld.technology.driver.module.oilcard.bean.OilNoBean

/**
 * 油号和油价。count 是列表的条数，最后一行不显示分割线。
 */
class OilNoItemViewBinder(private val count: Int) :
    ItemViewBinder<OilNoBean, OilNoItemViewBinder.ItemViewHolder>() {

    inner class ItemViewHolder(var viewBinding: ItemOilNoBinding) : BaseViewHolder(viewBinding)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(
            ItemOilNoBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: OilNoBean) {
        holder.viewBinding.tvOilno.text = item.fuel_name
        holder.viewBinding.tvPrice.text = item.price
        // Visibility is set in both branches because holders are recycled; with count 3, positions
        // 0 and 1 show the divider and position 2 hides it.
        holder.viewBinding.viewDivider.visibility =
            if (holder.bindingAdapterPosition == count - 1) View.GONE else View.VISIBLE
    }
}
