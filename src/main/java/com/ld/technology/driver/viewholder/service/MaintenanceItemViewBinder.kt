/*
 * Renders a maintenance record row whose title and pending rule depend on the pageType given at
 * construction. onBindViewHolder builds the title from getPageTitle(pageType), then uses
 * approvalState (and, for "维修", isReview) to decide whether to mark the car number as pending, and
 * finally fills five text fields through placeholder(). The holder attaches the click listener to
 * the whole item view once, when it is created.
 */
package com.ld.technology.driver.viewholder.service

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.R
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.base.viewholder.BaseViewHolder
import com.ld.technology.driver.databinding.ItemManitenanceBinding
import com.ld.technology.driver.global.placeholder
import com.ld.technology.driver.model.MaintenanceBean
import com.ld.technology.driver.model.getPageTitle

class MaintenanceItemViewBinder(
    private val pageType: String,
    private val mOnItemClickListener: OnItemClickListener
) : ItemViewBinder<MaintenanceBean, MaintenanceItemViewBinder.ItemViewHolder>() {


    override fun onBindViewHolder(holder: ItemViewHolder, item: MaintenanceBean) {
        holder.viewBinding.run {
            tvItemTitle.text = getPageTitle(pageType) + "项目:"
            // Approval states that still need action are marked as pending in red
            when(pageType) {
                "保养" -> {
                    // Pending here means approvalState is 0, 2 or 4, and any other value shows the
                    // plain number in black; for example, 3 stays plain, while 2 gets "(待处理)" in
                    // red.
                    if (item.approvalState != 0 && item.approvalState !=2  && item.approvalState !=4) {
                        tvCarNumber.text = item.carNumber
                        // Text and color are both set in every branch, so a recycled holder never
                        // keeps the previous item's red color or suffix.
                        tvCarNumber.setTextColor(ContextCompat.getColor(holder.mContext, R.color.black_333333))
                    } else {
                        tvCarNumber.text = item.carNumber + "(待处理)"
                        tvCarNumber.setTextColor(ContextCompat.getColor(holder.mContext, R.color.red_dd1717))
                    }
                }
                "维修"-> {
                    // Adds one more pending case to the "保养" rule: approvalState 7 with isReview
                    // 0. For example, state 7 with isReview 0 makes the last clause false and
                    // shows red, while state 7 with isReview 1 stays black.
                    if (item.approvalState != 0 && item.approvalState !=2  && item.approvalState !=4 && (item.isReview != 0 || item.approvalState != 7)) {
                        tvCarNumber.text = item.carNumber
                        tvCarNumber.setTextColor(ContextCompat.getColor(holder.mContext, R.color.black_333333))
                    } else {
                        tvCarNumber.text = item.carNumber + "(待处理)"
                        tvCarNumber.setTextColor(ContextCompat.getColor(holder.mContext, R.color.red_dd1717))
                    }
                }
                else -> {
                    // Every other pageType treats 0, 4 and 6 as pending, so state 2, which is
                    // pending in the two branches above, is shown plain here.
                    if (item.approvalState != 0 && item.approvalState !=4  && item.approvalState !=6) {
                        tvCarNumber.text = item.carNumber
                        tvCarNumber.setTextColor(ContextCompat.getColor(holder.mContext, R.color.black_333333))
                    } else {
                        tvCarNumber.text = item.carNumber + "(待处理)"
                        tvCarNumber.setTextColor(ContextCompat.getColor(holder.mContext, R.color.red_dd1717))
                    }
                }
            }
            tvItem.text = item.itemName.placeholder()
            tvTime.text = item.insertTime.placeholder()
            tvRepairer.text = item.repairerName.placeholder()
            tvPlanTime.text = item.estimatedTime.placeholder()
            tvStep.text = item.approvalStateName.placeholder()
        }
    }

    inner class ItemViewHolder(viewBinding: ItemManitenanceBinding) : BaseViewHolder(viewBinding) {
        var viewBinding : ItemManitenanceBinding
        init {
            this.viewBinding = viewBinding
            viewBinding.itemMaintenance.onClickListener(mOnItemClickListener)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(ItemManitenanceBinding.inflate(inflater, parent, false))
    }
}
