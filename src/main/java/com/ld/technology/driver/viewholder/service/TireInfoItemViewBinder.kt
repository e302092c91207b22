/*
 * Renders one TireInfoBean as a title plus a vertical stack of tire-position rows inside
 * llPosition, inflating one row per entry of item.list. The item's tireAction picks which fields
 * every row shows. The "换胎" and "补胎" branches show a single position. Any other action shows old
 * and target positions, and both plates when they differ. Rows are rebuilt from scratch on every
 * bind, and only the last row hides its divider.
 */
package com.ld.technology.driver.viewholder.service

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.base.viewholder.BaseViewHolder
import com.ld.technology.driver.databinding.ItemTireInfoBinding
import com.ld.technology.driver.databinding.LayoutTirePositionBinding
import com.ld.technology.driver.model.TireInfoBean

/**
 * 轮胎/轮胎管理-详情-轮胎信息
 */
class TireInfoItemViewBinder : ItemViewBinder<TireInfoBean, TireInfoItemViewBinder.ItemViewHolder>() {

    inner class ItemViewHolder(var viewBinding: ItemTireInfoBinding) : BaseViewHolder(viewBinding)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(ItemTireInfoBinding.inflate(inflater, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ItemViewHolder, item: TireInfoBean) {
        holder.viewBinding.tvTitle.text = item.title
        // A recycled holder still holds rows from its previous item, so clearing first keeps rows
        // from piling up across binds.
        holder.viewBinding.llPosition.removeAllViews()
        item.list.forEachIndexed { index, bean ->
            val viewBinding = LayoutTirePositionBinding.inflate(LayoutInflater.from(holder.mContext))
            when (item.tireAction) {
                "换胎" -> {
                    viewBinding.tvOldPosition.text = "位置：${bean.positionName}"
                    // A blank (empty or whitespace-only) old tire number hides the line; otherwise
                    // the number is shown trimmed.
                    if (bean.needChangeTyreNum.isBlank()) {
                        viewBinding.tvOldName.visibility = View.GONE
                    } else {
                        viewBinding.tvOldName.visibility = View.VISIBLE
                        viewBinding.tvOldName.text = "旧轮胎：${(bean.needChangeTyreNum).trim()}"
                    }
                    // The new-tire line needs both newTyreID and newTyreNum to be non-blank; for
                    // example, a set ID with a blank number still hides it.
                    if (bean.newTyreID.isBlank()) {
                        viewBinding.tvTargetPosition.visibility = View.GONE
                    } else {
                        if (bean.newTyreNum.isBlank()) {
                            viewBinding.tvTargetPosition.visibility = View.GONE
                        } else {
                            viewBinding.tvTargetPosition.visibility = View.VISIBLE
                            viewBinding.tvTargetPosition.text = "新轮胎：${(bean.newTyreNum).trim()}"
                        }
                    }
                }
                "补胎" -> {
                    viewBinding.tvOldPosition.text = "位置：${bean.positionName}"
                    // Only the position is set here; tvOldName and the plate views keep the
                    // visibility from the freshly inflated row XML, since this branch does not
                    // touch them.
                    viewBinding.tvTargetPosition.visibility = View.GONE
                }
                else -> {
                    // Any action other than the two literals above lands here, including an empty
                    // string.
                    viewBinding.tvTargetPosition.visibility = View.VISIBLE
                    viewBinding.tvOldPosition.text = "原位置：${bean.oldPositionName}"
                    viewBinding.tvTargetPosition.text = "目标位置：${bean.targetPositionName}"
                    //车牌号 目标车牌号
                    if (bean.carNumber == bean.targetCarNumber) {
                        viewBinding.tvOldCarno.visibility = View.GONE
                        viewBinding.tvTargetCarno.visibility = View.GONE
                    } else {
                        viewBinding.tvOldCarno.visibility = View.VISIBLE
                        viewBinding.tvTargetCarno.visibility = View.VISIBLE
                        viewBinding.tvOldCarno.text = "原车牌号：${bean.carNumber}"
                        viewBinding.tvTargetCarno.text = "目标车牌号：${bean.targetCarNumber}"
                    }
                }
            }
            // With a single-entry list, index 0 equals size - 1, so no divider shows; an empty
            // list adds no rows at all.
            if (index == item.list.size - 1) {
                viewBinding.viewDivider.visibility = View.GONE
            } else {
                viewBinding.viewDivider.visibility = View.VISIBLE
            }
            holder.viewBinding.llPosition.addView(viewBinding.root)
        }
    }
}
