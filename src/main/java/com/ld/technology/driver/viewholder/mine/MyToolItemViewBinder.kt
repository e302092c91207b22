/*
 * Renders rows of a tools list in a MultiType list, where each item is its title string.
 * onBindViewHolder first resets the divider and background to their defaults, then chooses the
 * icon by title. The fallback branch instead sets a bottom-rounded background and hides the
 * divider. The holder forwards row clicks to the onClick callback given to the binder.
 */
package com.ld.technology.driver.viewholder.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.R
import com.ld.technology.driver.base.viewholder.NewBaseViewHolder
import com.ld.technology.driver.databinding.ItemMyServiceBinding

class MyToolItemViewBinder(val onClick: (view: View, position: Int) -> Unit) :
    ItemViewBinder<String,
            MyToolItemViewBinder.ItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val viewBind = ItemMyServiceBinding.inflate(inflater, parent, false)
        return ItemViewHolder(viewBind)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: String) {
        with(holder.viewBinding) {
            // The visible divider and plain background are set on every bind so that a recycled
            // holder last used for the fallback row does not keep its hidden divider or rounded
            // background.
            viewDivider.visibility=View.VISIBLE
            tvTitle.text = item
            itemMyService.background=ContextCompat.getDrawable(holder.mContext,R.drawable.ripple_ffffff)
            ivIcon.setImageResource(
                when (item) {
                    "投诉建议" -> {
                        R.drawable.ic_feedback
                    }
                    "解除公司绑定" -> {
                        R.drawable.ic_company
                    }
                    "驾驶证查询" -> {
                        R.drawable.ic_query_driving_license
                    }
                    "从业资格证查询" -> {
                        R.drawable.ic_query_qualication_license
                    }
                    "证件驳回查询" -> {
                        R.drawable.ic_query_qualication_license
                    }
                    // Last item: rounded bottom background, no divider
                    else -> {
                        itemMyService.background=
                            ContextCompat.getDrawable(holder.mContext,R.drawable.ripple_ffffff_10_bottom)
                        viewDivider.visibility=View.GONE
                        R.drawable.ic_update_password
                    }
                }
            )
        }
    }

    inner class ItemViewHolder(var viewBinding: ItemMyServiceBinding) :
        NewBaseViewHolder(viewBinding) {
        init {
            onClickListener(viewBinding.itemMyService, onClick)
        }
    }
}
