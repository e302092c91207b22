/*
 * Draws one selectable bank card row: a selected or unselected mark taken from isDefault, a bank
 * logo looked up by name, and the bank name followed by the formatted card number in brackets.
 * Clicks go to the listener passed into the binder, which is attached once per holder.
 */
package com.ld.technology.driver.viewholder.goodssource

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.R
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.base.viewholder.BaseViewHolder
import com.ld.technology.driver.databinding.ItemChooseBankcardBinding
import com.ld.technology.driver.global.formatBankcardNo2
import com.ld.technology.driver.module.login.bean.BankcardInfoBean

/**
 * 选择银行卡
 */
class ChooseBankcardItemViewBinder(private val mOnItemClickListener: OnItemClickListener) :
        ItemViewBinder<BankcardInfoBean, ChooseBankcardItemViewBinder.ItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val binding = ItemChooseBankcardBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: BankcardInfoBean) {
        holder.viewBinding.apply {
            ivIcon.setImageResource(if (item.isDefault) R.drawable.ic_selected_blue else R.drawable.ic_unselect)
            // The icon field is treated as a drawable resource name and resolved at runtime in the
            // app's package; getIdentifier returns 0 when no drawable has that name.
            ivBankIcon.setImageResource(holder.mContext.resources.getIdentifier(item.icon, "drawable", holder.mContext.packageName))
            tvBankinfo.text = item.bankName+"("+formatBankcardNo2(item.text)+")"
        }
    }

    inner class ItemViewHolder(var viewBinding: ItemChooseBankcardBinding) :
        BaseViewHolder(viewBinding) {

        /**
         * Attached at creation rather than in onBindViewHolder, so each recycled holder keeps a
         * single listener.
         */
        init {
            viewBinding.apply {
                itemChooseBankcard.onClickListener(mOnItemClickListener)
            }
        }
    }

}
