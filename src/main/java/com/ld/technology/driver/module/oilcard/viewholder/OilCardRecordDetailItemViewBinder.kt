/*
 * Binds an OilCardRecordDetailBean as a plain title and message row with no click handling; the
 * holder only keeps the inflated binding for onBindViewHolder to fill.
 */
package com.ld.technology.driver.module.oilcard.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.base.viewholder.BaseViewHolder
import com.ld.technology.driver.databinding.ItemOilcardRecordDetailBinding
import com.ld.technology.driver.module.oilcard.bean.OilCardRecordDetailBean

class OilCardRecordDetailItemViewBinder :
    ItemViewBinder<OilCardRecordDetailBean, OilCardRecordDetailItemViewBinder.ItemViewHolder>() {

    inner class ItemViewHolder(var viewBinding: ItemOilcardRecordDetailBinding) :
        BaseViewHolder(viewBinding)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(
            ItemOilcardRecordDetailBinding.inflate(inflater, parent, false)
        )
    }

    /**
     * Both fields are set on every bind, so a reused holder never shows text from an earlier item.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, item: OilCardRecordDetailBean) {
        holder.viewBinding.tvTitle.text = item.title
        holder.viewBinding.tvMessage.text = item.message
    }
}
