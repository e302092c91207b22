/*
 * Binds an OilCardRecordBean into a consumption record row. The arrow is always hidden, and time
 * and amount are shown directly, while title and message depend on item.type. Type 1 shows
 * oiltrade_num with a balance line, and type 2 shows assign_id with balanceorplace as a price per
 * litre.
 */
package com.ld.technology.driver.module.oilcard.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.base.viewholder.BaseViewHolder
import com.ld.technology.driver.databinding.ItemOilcardRecordBinding
import com.ld.technology.driver.module.oilcard.bean.OilCardRecordBean

class OilCardConsumeRecordItemViewBinder :
    ItemViewBinder<OilCardRecordBean, OilCardConsumeRecordItemViewBinder.ItemViewHolder>() {

    inner class ItemViewHolder(var viewBinding: ItemOilcardRecordBinding) : BaseViewHolder(viewBinding)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(
            ItemOilcardRecordBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: OilCardRecordBean) {
        holder.viewBinding.apply {
            this.ivArrow.visibility = View.GONE
            this.tvTime.text = item.time
            this.tvAmount.text = item.money
            // Any other type sets neither title nor message, so a recycled row keeps the text of
            // its previous item.
            when (item.type) {
                1 -> {
                    this.tvTitle.text = item.oiltrade_num
                    this.tvMessage.text = "余额 ${item.balanceorplace}"
                }
                2 -> {
                    this.tvTitle.text = item.assign_id
                    this.tvMessage.text = "￥${item.balanceorplace}/L"
                }
            }
        }
    }
}
