/*
 * Binds CardRejectBean items into rows for a MultiType list. Each row shows the card type and
 * insert time. It also shows the reject remark in dark grey, followed by a blue re-upload prompt.
 * Row clicks go to the OnItemClickListener given to the constructor.
 */
package com.ld.technology.driver.module.mine.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.base.viewholder.BaseViewHolder
import com.ld.technology.driver.databinding.ItemCardRejectBinding
import com.ld.technology.driver.module.mine.bean.CardRejectBean

/**
 * 描述:证件驳回项
 */
class CardRejectItemViewBinder(
    private val mOnItemClickListener: OnItemClickListener
) : ItemViewBinder<CardRejectBean, CardRejectItemViewBinder.ItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val binding = ItemCardRejectBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ItemViewHolder, item: CardRejectBean) {
        holder.viewBinding.apply {
            tvTitle.setText(item.cardType)
            // The remark and the fixed prompt are joined into one HTML string.
            // FROM_HTML_MODE_LEGACY turns the font tags into two colours in a single TextView. A
            // null remark would show as the text "null".
            tvReason.text = HtmlCompat.fromHtml(
                "<font color=\"#333333\">${item.rejectRemark}，</font><font color=\"#226AFF\">请重新上传→</font>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            tvTime.text = item.insertTime

        }
    }

    inner class ItemViewHolder(viewBinding: ItemCardRejectBinding) :
        BaseViewHolder(viewBinding) {
        var viewBinding: ItemCardRejectBinding = viewBinding

        init {
            // The click listener is attached once, when the holder is created, not on each bind,
            // so recycled rows reuse it.
            viewBinding.itemCardReject.onClickListener(mOnItemClickListener)
        }
    }
}
