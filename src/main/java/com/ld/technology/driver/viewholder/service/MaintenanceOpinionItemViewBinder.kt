/*
 * Draws one approval opinion entry: the time, approver and opinion text, a coloured dot beside the
 * time for the result, and a background chosen by whether the entry is the bottom one. There is no
 * click handling, so the holder only keeps its binding.
 */
package com.ld.technology.driver.viewholder.service

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.R
import com.ld.technology.driver.base.viewholder.BaseViewHolder
import com.ld.technology.driver.databinding.ItemManitenanceOpinionBinding
import com.ld.technology.driver.model.MaintenanceOpinionBean

class MaintenanceOpinionItemViewBinder :
    ItemViewBinder<MaintenanceOpinionBean, MaintenanceOpinionItemViewBinder.ItemViewHolder>() {

    override fun onBindViewHolder(holder: ItemViewHolder, item: MaintenanceOpinionBean) {
        holder.viewBinding.run {
            tvTime.text = item.approveTime
            tvApproveUser.text = item.approveUser
            tvApproveOpinion.text = item.approvalOpinion
            // Puts the dot at the start of tvTime; approvalResult 1 picks the green shape and any
            // other value, including 0, picks the red one, while the zeros leave the other sides
            // empty.
            tvTime.setCompoundDrawablesWithIntrinsicBounds(
                if (item.approvalResult == 1) R.drawable.shape_circle_green
                else R.drawable.shape_circle_red, 0, 0, 0
            )
            itemMaintenanceOpinion.setBackgroundResource(if (item.isBottom) R.drawable.shape_ffffff_10_bottom
            else R.color.all_white)
        }
    }

    inner class ItemViewHolder(viewBinding: ItemManitenanceOpinionBinding) : BaseViewHolder(viewBinding) {
        var viewBinding : ItemManitenanceOpinionBinding

        init {
            this.viewBinding = viewBinding
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(ItemManitenanceOpinionBinding.inflate(inflater, parent, false))
    }
}
