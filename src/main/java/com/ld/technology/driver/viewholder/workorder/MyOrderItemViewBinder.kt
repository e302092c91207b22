/*
 * Lists OrderBean items as order rows through MultiType: the holder inflates the row and attaches
 * onClick once, and each bind fills in the order number, the planned departure, and the start and
 * end sites.
 */
package com.ld.technology.driver.viewholder.workorder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.base.viewholder.NewBaseViewHolder
import com.ld.technology.driver.databinding.ItemMyOrderBinding
import com.ld.technology.driver.model.OrderBean

class MyOrderItemViewBinder(val onClick: (v: View, p: Int) -> Unit) :
    ItemViewBinder<OrderBean, MyOrderItemViewBinder.ItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(ItemMyOrderBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: OrderBean) {
        val viewBinding = holder.viewBinding
        viewBinding.tvOrderno.text = item.orderNum
        // Date and time are joined with one space, so a date "D" and a time "T" show as "D T".
        viewBinding.tvPlanTime.text = item.plannedDepartureDate + " " + item.plannedDepartureTime
        viewBinding.tvStartAddress.text = item.startCarLineSite
        viewBinding.tvEndAddress.text = item.endCarLineSite
    }


    inner class ItemViewHolder(viewBinding: ItemMyOrderBinding) :
        NewBaseViewHolder(viewBinding) {
        var viewBinding: ItemMyOrderBinding

        init {
            this.viewBinding = viewBinding
            // Whole-row click, wired once per holder rather than on each bind.
            viewBinding.itemMyOrder.onClickListener (onClick)
        }
    }
}
