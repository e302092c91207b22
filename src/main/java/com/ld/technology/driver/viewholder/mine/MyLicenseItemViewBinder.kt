/*
 * Builds the tiles of a license grid in a MultiType list whose items are plain title strings.
 * onBindViewHolder picks an icon by matching the title against a fixed set of strings and always
 * shows the title text. When each holder is created, it wires tile clicks to the onClick callback
 * and sets the tile width so four tiles fit in a row.
 */
package com.ld.technology.driver.viewholder.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.R
import com.ld.technology.driver.base.viewholder.NewBaseViewHolder
import com.ld.technology.driver.databinding.ItemMyLicenseBinding
import com.ld.technology.driver.global.getDp

class MyLicenseItemViewBinder(val onClick: (view: View, position: Int) -> Unit) :
    ItemViewBinder<String,
            MyLicenseItemViewBinder.ItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val viewBind = ItemMyLicenseBinding.inflate(inflater, parent, false)
        return ItemViewHolder(viewBind)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: String) {
        with(holder.viewBinding) {
            // A title that matches none of the branches keeps the icon the view already holds,
            // which may be left over from a recycled tile.
            when (item) {
                "车辆" -> {
                    ivIcon.setImageResource(R.drawable.ic_my_car)
                }
                "个人信息" -> {
                    ivIcon.setImageResource(R.drawable.ic_my_info)
                }
                "银行卡" -> {
                    ivIcon.setImageResource(R.drawable.ic_my_bankcard)
                }
                "中石化油卡" -> {
                    ivIcon.setImageResource(R.drawable.ic_my_sinopec_card)
                }
                "油卡" -> {
                    ivIcon.setImageResource(R.drawable.ic_my_oilcard)
                }
                "从业资格证" -> {
                    ivIcon.setImageResource(R.drawable.ic_my_qualication)
                }
            }
            tvTitle.text = item
        }
    }

    inner class ItemViewHolder(var viewBinding: ItemMyLicenseBinding) :
        NewBaseViewHolder(viewBinding) {
        init {
            onClickListener(viewBinding.itemMyLicense, onClick)
            initSize()
        }

        // Four items per row across the screen width minus 24dp
        private fun initSize() {
            val params=viewBinding.itemMyLicense.layoutParams
            // For example, on a 1080px-wide screen where getDp(24f) gives 72px, each tile is (1080
            // - 72) / 4 = 252px wide, and integer division drops any remainder.
            params.width=(mContext.resources.displayMetrics.widthPixels-getDp(24f).toInt())/4
            // Assigning layoutParams back makes the view apply the new width, because changing the
            // params object alone does not request a layout.
            viewBinding.itemMyLicense.layoutParams=params
        }
    }
}
