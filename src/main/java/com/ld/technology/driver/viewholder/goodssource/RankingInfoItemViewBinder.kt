/*
 * Renders one row of a ranking list showing the driver name and plate number. The row's background
 * alternates by position, and the first three ranks show an icon instead of a number. The rank is
 * taken from the holder's position in the adapter, not from the bean.
 */
package com.ld.technology.driver.viewholder.goodssource

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.R
import com.ld.technology.driver.base.viewholder.NewBaseViewHolder
import com.ld.technology.driver.databinding.ItemRankingInfoBinding
import com.ld.technology.driver.model.RankDataBean

class RankingInfoItemViewBinder : ItemViewBinder<RankDataBean, RankingInfoItemViewBinder.ItemViewHolder>() {

    inner class ItemViewHolder(var viewBinding: ItemRankingInfoBinding) : NewBaseViewHolder(viewBinding)


    override fun onCreateViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup): ItemViewHolder {
        val binding = ItemRankingInfoBinding.inflate(inflater, viewGroup, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: RankDataBean) {
        holder.viewBinding.tvDriverName.text = item.driver
        holder.viewBinding.tvCarno.text = item.plateNo
        // bindingAdapterPosition counts from 0, so adding 1 gives the displayed rank: the first
        // row is rank 1.
        val position = holder.bindingAdapterPosition+1
        //1 单数 0 双数
        val isEven = position % 2
        // Odd ranks such as 1, 3 and 5 get the first background shape, and even ranks get the
        // second.
        if (isEven != 0){
            holder.viewBinding.itemRankingInfo.setBackgroundResource(R.drawable.shape_f8fbff_4_all)
        }else{
            holder.viewBinding.itemRankingInfo.setBackgroundResource(R.drawable.shape_e9f0ff_4)
        }
        // Ranks 1 to 3 swap the number text for an image; for example, rank 4 falls through to the
        // else branch and shows the text "4".
        if (position <= 3){
            holder.viewBinding.tvRanking.visibility = View.GONE
            holder.viewBinding.ivIcon.visibility = View.VISIBLE
            // Only 1 and 2 are matched, so any other rank that reaches this point, in practice 3,
            // gets the third icon.
            when(position){
                1 -> holder.viewBinding.ivIcon.setImageResource(R.drawable.ic_top1)
                2 -> holder.viewBinding.ivIcon.setImageResource(R.drawable.ic_top2)
                else -> holder.viewBinding.ivIcon.setImageResource(R.drawable.ic_top3)
            }
        }else{
            // Both visibilities are set in each branch because a recycled holder may still be in
            // the other branch's state.
            holder.viewBinding.tvRanking.visibility = View.VISIBLE
            holder.viewBinding.ivIcon.visibility = View.GONE
            holder.viewBinding.tvRanking.text = position.toString()
        }
    }
}
