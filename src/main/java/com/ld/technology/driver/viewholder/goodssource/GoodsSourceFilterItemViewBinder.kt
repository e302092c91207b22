/*
 * Lays out goods source filter options as equal-width chips across a grid and highlights the
 * selected ones. Each chip's width is fixed when its holder is created, from the screen width and
 * SPANCOUNT, and the click callback given to the binder is attached once per holder.
 */
package com.ld.technology.driver.viewholder.goodssource

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.R
import com.ld.technology.driver.base.viewholder.NewBaseViewHolder
import com.ld.technology.driver.databinding.ItemGoodsSourceFilterBinding
import com.ld.technology.driver.global.getDp
import com.ld.technology.driver.model.CarTypeBean

/**
 * 货源筛选项
 */
class GoodsSourceFilterItemViewBinder(val onClick: (view: View, position: Int) -> Unit) :
        ItemViewBinder<CarTypeBean, GoodsSourceFilterItemViewBinder.ItemViewHolder>() {
    companion object {
        /**
         * Read only in initSize, so changing it affects holders created afterwards, not ones that
         * already exist.
         */
        var SPANCOUNT =3
    }
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val binding = ItemGoodsSourceFilterBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: CarTypeBean) {
        holder.viewBinding.apply {
            itemGoodsSourceFilter.text = item.text
            // The background depends only on selected, so a toggled choice shows only after the
            // row is bound again.
            itemGoodsSourceFilter.setBackgroundResource(if (item.selected) R.drawable.shape_e9f5ff_5
            else R.drawable.shape_f6f6f6_5)
        }
    }

    inner class ItemViewHolder(var viewBinding: ItemGoodsSourceFilterBinding) :
        NewBaseViewHolder(viewBinding) {

        init {
            initSize()
            viewBinding.apply {
                itemGoodsSourceFilter.onClickListener(onClick)
            }
        }

        // 按屏幕宽度均分每列宽度
        private fun initSize() {
            val layoutParams = viewBinding.itemGoodsSourceFilter.layoutParams
            // Integer division drops the remainder. For example, on a 1080 px wide screen where
            // getDp(48).toInt() gives 144, each chip is (1080 - 144) / 3 = 312 px wide.
            layoutParams.width =(mContext.resources.displayMetrics.widthPixels - getDp(48).toInt()) / SPANCOUNT
            viewBinding.itemGoodsSourceFilter.layoutParams = layoutParams
        }
    }

}
