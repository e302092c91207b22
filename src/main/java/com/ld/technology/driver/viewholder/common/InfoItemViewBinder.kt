/*
 * Renders one title and message row of a grouped info card, choosing its background and divider
 * from the item's position so that consecutive rows read as one card with rounded ends. The
 * constants below are the position values the binder compares against, and the holder only keeps
 * the inflated binding.
 */
package com.ld.technology.driver.viewholder.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.R
import com.ld.technology.driver.base.viewholder.BaseViewHolder
import com.ld.technology.driver.databinding.ItemInfoBinding
import com.ld.technology.driver.model.InfoBean

const val INFO_POSITION_TOP = 0

const val INFO_POSITION_MIDDLE = 1

const val INFO_POSITION_BOTTOM = 2

/**
 * 常用信息
 */
class InfoItemViewBinder : ItemViewBinder<InfoBean, InfoItemViewBinder.ItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val binding = ItemInfoBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: InfoBean) {
        holder.viewBinding.apply {
                tvTitle.text = item.title
                tvMessage.text = item.message
                // Reset on every bind because a recycled holder may still have the divider hidden
                // from an earlier bottom row.
                viewDivider.visibility = View.VISIBLE
                // INFO_POSITION_MIDDLE, and any value not listed, falls to the else branch, which
                // gives a square white background.
                when(item.position){
                    INFO_POSITION_TOP -> {
                        itemInfo.setBackgroundResource(R.drawable.shape_ffffff_10_top)
                    }
                    INFO_POSITION_BOTTOM ->{
                        viewDivider.visibility = View.GONE
                        itemInfo.setBackgroundResource(R.drawable.shape_ffffff_10_bottom)
                    }
                    else ->{
                        itemInfo.setBackgroundResource(R.color.all_white)
                    }
                }
            }
    }

    inner class ItemViewHolder(var viewBinding: ItemInfoBinding) :
            BaseViewHolder(viewBinding)

}
