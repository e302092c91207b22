/*
 * Binds CityBean items into city cells for a MultiType list. Each cell shows the item's text and
 * passes clicks to the onClick lambda. Each cell's width is fixed once, when its holder is
 * created, so four cells fit across the screen.
 */
package com.ld.technology.driver.module.mine.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.base.viewholder.NewBaseViewHolder
import com.ld.technology.driver.databinding.ItemCityBinding
import com.ld.technology.driver.global.dp
import com.ld.technology.driver.module.mine.bean.CityBean

/**
 * <p>
 * Description:城市选择项
 */
class CityItemViewBinder(val onClick: (View, Int) -> Unit) :
    ItemViewBinder<CityBean, CityItemViewBinder.ItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val binding = ItemCityBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: CityBean) {
        holder.viewBinding.tvName.setText(item.text)
    }

    inner class ItemViewHolder(viewBinding: ItemCityBinding) :
        NewBaseViewHolder(viewBinding) {
        var viewBinding: ItemCityBinding = viewBinding

        init {
            // The onClick lambda is attached once per holder, so rebinding does not add more
            // listeners.
            viewBinding.itemCity.onClickListener(onClick)
            initSize()
        }

        private fun initSize() {
            val layoutParams: ViewGroup.LayoutParams = viewBinding.itemCity.layoutParams
            layoutParams.width =
                (mContext.resources.displayMetrics.widthPixels - 48f.dp) / 4
            // The params are assigned back so the view requests a new layout with the new width.
            viewBinding.itemCity.layoutParams = layoutParams
        }
    }
}
