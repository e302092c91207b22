/*
 * Binds each BankcardInfoBean to a bank card row for a MultiType list. Each holder wires the whole
 * card and its set-default label to the same onClick lambda, so the receiver tells the two apart
 * by the view it gets. Binding shows either the default badge or the set-default label, paints the
 * card with the item's color or a blue fallback, and loads the bank icon by drawable name.
 */
package com.ld.technology.driver.module.bankcard.viewholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.R
import com.ld.technology.driver.base.viewholder.NewBaseViewHolder
import com.ld.technology.driver.databinding.ItemBankcardBinding
import com.ld.technology.driver.global.dp
import com.ld.technology.driver.global.formatBankcardNo
import com.ld.technology.driver.module.login.bean.BankcardInfoBean

class BankCardItemViewBinder(val onClick: (v: View, position: Int) -> Unit) : ItemViewBinder<BankcardInfoBean, BankCardItemViewBinder.ItemViewHolder>() {

    /**
     * Declared inner so that its init block can reach the binder's onClick.
     */
    inner class ItemViewHolder(var viewBinding: ItemBankcardBinding) : NewBaseViewHolder(viewBinding) {
        init {
            viewBinding.itemBankCard.onClickListener(onClick)
            viewBinding.tvSetDefault.onClickListener(onClick)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: BankcardInfoBean) {
        // Exactly one of the two is visible: a default card hides the set-default label and shows
        // the badge.
        holder.viewBinding.tvSetDefault.visibility = if (item.isDefault) View.GONE else View.VISIBLE
        holder.viewBinding.ivBgDefault.visibility = if (item.isDefault) View.VISIBLE else View.GONE
        holder.viewBinding.tvBankName.text = item.bankName
        // A blank color uses the blue resource. Otherwise Color.parseColor reads strings such as
        // "#1A6AFF" and throws IllegalArgumentException on text it cannot parse.
        if (item.color.isBlank()) {
            holder.viewBinding.rlBankinfo.run {
                background = GradientDrawable().apply {
                    setColor(ContextCompat.getColor(holder.mContext, R.color.blue_226aff))
                    cornerRadius = 10f.dp.toFloat()
                }
            }
        } else {
            holder.viewBinding.rlBankinfo.run {
                background = GradientDrawable().apply {
                    setColor(Color.parseColor(item.color))
                    cornerRadius = 10f.dp.toFloat()
                }
            }
        }
        holder.viewBinding.ivBankIcon.run {
            background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(holder.mContext, R.color.all_white))
                cornerRadius = 15.dp.toFloat()
            }
            // getIdentifier returns 0 when no drawable is named item.icon, which leaves only the
            // white rounded background showing.
            setImageResource(holder.mContext.resources.getIdentifier(item.icon, "drawable", holder.mContext.packageName))
        }
        holder.viewBinding.tvBankno.text = formatBankcardNo(item.num)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val viewBinding = ItemBankcardBinding.inflate(inflater, parent, false)
        return ItemViewHolder(viewBinding)
    }
}
