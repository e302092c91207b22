/*
 * Binds plain title strings into fixed-width tiles for a MultiType list: onCreateViewHolder
 * inflates ItemMyLicenseBinding, the holder's init wires the click listener and sizes the tile
 * once, and onBindViewHolder then picks an icon from the title text and shows the title. The width
 * is computed only when a holder is created, so a recycled holder keeps it on every rebind.
 */
package com.ld.technology.driver.viewholder.service

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.R
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.base.viewholder.BaseViewHolder
import com.ld.technology.driver.databinding.ItemMyLicenseBinding
import com.ld.technology.driver.global.getDp

class CarManageItemViewBinder(private val mOnItemClickListener: OnItemClickListener) :
    ItemViewBinder<String, CarManageItemViewBinder.ItemViewHolder>() {

    override fun onBindViewHolder(holder: ItemViewHolder, item: String) {
        holder.viewBinding.run {
            // Only the five listed titles set an icon; any other string matches no branch and
            // leaves ivIcon as it was.
            when(item) {
                "保养"-> ivIcon.setImageResource(R.drawable.ic_upkeep)
                "维修"-> ivIcon.setImageResource(R.drawable.ic_maintenance)
                "大件维修"-> ivIcon.setImageResource(R.drawable.ic_big_maintenance)
                "轮胎"-> ivIcon.setImageResource(R.drawable.ic_tyre)
                "修理厂"-> ivIcon.setImageResource(R.drawable.ic_repairer)
            }
            tvTitle.text = item
        }
    }

    inner class ItemViewHolder(viewBinding: ItemMyLicenseBinding) : BaseViewHolder(viewBinding) {
        var viewBinding : ItemMyLicenseBinding
        init {
            this.viewBinding = viewBinding
            viewBinding.itemMyLicense.onClickListener(mOnItemClickListener)
            initSize()
        }

        // Four items per row across the screen width minus 24dp
        private fun initSize() {
            val layoutParams = viewBinding.itemMyLicense.layoutParams
            // For example, a screen 1080 px wide where 24f.getDp() returns 72 gives 1008 px, and
            // toInt() followed by integer division by 4 gives 252 px.
            layoutParams.width = (mContext.resources.displayMetrics.widthPixels - 24f.getDp()).toInt() / 4
            viewBinding.itemMyLicense.layoutParams = layoutParams
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(ItemMyLicenseBinding.inflate(inflater, parent, false))
    }
}
