/*
 * Renders WorkOrderBean items as work-order rows in a MultiType list. Each bind copies the type
 * title, insert time, order number, object title and handle state into text views with no
 * formatting. The holder wires the row's click to onClick once, at creation.
 */
package com.ld.technology.driver.viewholder.workorder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.base.viewholder.NewBaseViewHolder
import com.ld.technology.driver.databinding.ItemWorkorderBinding
import com.ld.technology.driver.model.WorkOrderBean

class WorkOrderItemViewBinder(val onClick: (v: View, p: Int) -> Unit) :
    ItemViewBinder<WorkOrderBean, WorkOrderItemViewBinder.ItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        // attachToParent is false because RecyclerView adds the view itself; parent is used only
        // for layout params.
        return ItemViewHolder(ItemWorkorderBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: WorkOrderBean) {
        val binding = holder.viewBinding
        binding.apply {
            tvWorkorderType.text = item.workOrderTypeTitle
            tvWorkorderTime.text =  item.insertTime
            tvOrderno.text = item.orderNum
            tvWorkorderObject.text = item.workOrderObjectTitle
            tvWorkorderState.text = item.handleState
        }
    }

    /**
     * Inner class so the init block can use the binder's onClick.
     */
    inner class ItemViewHolder(viewBinding: ItemWorkorderBinding) :
        NewBaseViewHolder(viewBinding) {
        var viewBinding: ItemWorkorderBinding

        init {
            this.viewBinding = viewBinding
            viewBinding.itemWorkOrder.onClickListener (onClick)
        }
    }
}
