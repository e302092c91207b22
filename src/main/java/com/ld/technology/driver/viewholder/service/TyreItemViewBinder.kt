/*
 * Binds a TireBean into the maintenance list row layout. It fills a fixed category label, five
 * text fields each passed through placeholder(), and the plate number. The plate's text suffix and
 * colour depend on approvalState and isReview. Clicks on itemMaintenance go to the listener given
 * to the binder.
 */
package com.ld.technology.driver.viewholder.service

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.R
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.base.viewholder.BaseViewHolder
import com.ld.technology.driver.databinding.ItemManitenanceBinding
import com.ld.technology.driver.global.placeholder
import com.ld.technology.driver.model.TireBean

/**
 * 轮胎/轮胎管理-查询列表
 */
class TyreItemViewBinder(private val mOnItemClickListener: OnItemClickListener) : ItemViewBinder<TireBean, TyreItemViewBinder.ItemViewHolder>() {

    inner class ItemViewHolder(var viewBinding: ItemManitenanceBinding) : BaseViewHolder(viewBinding) {
        init {
            // Registered once per holder in init, not on each bind, so rebinding a recycled holder
            // does not add another registration.
            onClickListener(viewBinding.itemMaintenance, mOnItemClickListener)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(ItemManitenanceBinding.inflate(inflater, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ItemViewHolder, item: TireBean) {
        // The title is a fixed string and does not come from the item.
        holder.viewBinding.tvItemTitle.text = "申请类别"
        holder.viewBinding.tvItem.text = item.itemName.placeholder()
        holder.viewBinding.tvTime.text = item.insertTime.placeholder()
        holder.viewBinding.tvRepairer.text = item.repairerName.placeholder()
        holder.viewBinding.tvPlanTime.text = item.estimatedTime.placeholder()
        holder.viewBinding.tvStep.text = item.approvalStateName.placeholder()
        // 待处理的状态以红色标出
        if (item.approvalState == 0 || item.approvalState == 2 || item.approvalState == 4 || (item.approvalState == 7 && item.isReview == 0)) {
            holder.viewBinding.tvCarNumber.text = "${item.carNumber}(待处理)"
            holder.viewBinding.tvCarNumber.setTextColor(ContextCompat.getColor(holder.mContext, R.color.red_dd1717))
        } else {
            // Both branches set text and colour, so a recycled holder that was red is reset to
            // black here; carNumber is not passed through placeholder().
            holder.viewBinding.tvCarNumber.text = item.carNumber
            holder.viewBinding.tvCarNumber.setTextColor(ContextCompat.getColor(holder.mContext, R.color.black_333333))
        }
    }
}
