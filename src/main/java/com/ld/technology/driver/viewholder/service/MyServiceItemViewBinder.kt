/*
 * Shows a service entry as a title with a matching icon. The string item is both the displayed
 * text and the key that selects the drawable. Click handling is attached once per holder through
 * the base holder's onClickListener with the injected listener.
 */
package com.ld.technology.driver.viewholder.service

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.R
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.base.viewholder.BaseViewHolder
import com.ld.technology.driver.databinding.ItemMyServiceBinding

class MyServiceItemViewBinder(private val mOnItemClickListener: OnItemClickListener) :
    ItemViewBinder<String, MyServiceItemViewBinder.ItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val itemMyServiceBinding = ItemMyServiceBinding.inflate(inflater, parent, false)
        return ItemViewHolder(itemMyServiceBinding)
    }

    inner class ItemViewHolder(itemMyServiceBinding: ItemMyServiceBinding) :
        BaseViewHolder(itemMyServiceBinding) {
        var viewBinding: ItemMyServiceBinding = itemMyServiceBinding

        init {
            onClickListener(viewBinding.itemMyService, mOnItemClickListener)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: String) {
        holder.viewBinding.tvTitle.text = item
        // Set on every bind, so the 16sp size overrides whatever size the layout declares.
        holder.viewBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        // Stays 0 for any title not listed below, and that 0 is passed to setImageResource
        // unchanged.
        var drawableRes = 0
        // Matching is on the exact display string, so renaming a title means changing the matching
        // case here too.
        when (item) {
            "加油" -> {
                drawableRes = R.drawable.ic_add_oil
            }
            "路况" -> {
                drawableRes = R.drawable.ic_road_condition
            }
            "保险" -> {
                drawableRes = R.drawable.ic_service_insurance
            }
            "天气" -> {
                drawableRes = R.drawable.ic_weather
            }
            "违章" -> {
                drawableRes = R.drawable.ic_illegally
            }
            "二手车" -> {
                drawableRes = R.drawable.ic_second_car
            }
        }
        holder.viewBinding.ivIcon.setImageResource(drawableRes)

    }
}
