/*
 * Draws each SinopecCardBean as a rounded card in a MultiType list. Binding sets the icon, a blue
 * background, the card fields with fixed label prefixes, and tvGotoApp's visibility from
 * item.type. The holder wires both tvGotoApp and tvRecord to the same onClick when it is created.
 */
package com.ld.technology.driver.viewholder.sinopec

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import coil.load
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.R
import com.ld.technology.driver.base.viewholder.NewBaseViewHolder
import com.ld.technology.driver.databinding.ItemSinopecCardBinding
import com.ld.technology.driver.global.getDp
import com.ld.technology.driver.global.placeholder
import com.ld.technology.driver.model.SinopecCardBean

class SinopecCardItemViewBinder(val onClick: (v: View, p: Int) -> Unit) :
    ItemViewBinder<SinopecCardBean, SinopecCardItemViewBinder.ItemViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemViewHolder {
        return ItemViewHolder(ItemSinopecCardBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: SinopecCardBean) {
        val binding = holder.viewBinding
        with(binding) {
            ivCardIcon.load(R.drawable.ic_sinopec_card)
            // Rounded blue card background
            itemSinopecCard.background = GradientDrawable().apply {
                // A new drawable is built on every bind, so holders never share one mutable
                // background object.
                setColor(ContextCompat.getColor(holder.mContext, R.color.blue_005ee6))
                cornerRadius = getDp(10f)
            }
            tvCardName.text = item.sinopecOilCardName
            tvCardNo.text = "卡号：" + item.sinopecOilCardNo
            tvCardType.text = "类型：" + item.sinopecOilCardTypeName
            tvCardMoney.text = "余额：" + item.sinopecOilCardMoney
            tvCardTime.text = "更新时间：" + placeholder(item.importTime)
            // Both branches set visibility, so a recycled holder never keeps the hidden or shown
            // state of a previous item; only type 0 hides the button.
            if (item.type == 0) tvGotoApp.visibility = View.GONE else tvGotoApp.visibility = View.VISIBLE
        }
    }

    inner class ItemViewHolder(viewBinding: ItemSinopecCardBinding) :
        NewBaseViewHolder(viewBinding) {
        var viewBinding: ItemSinopecCardBinding

        init {
            this.viewBinding = viewBinding
            // Both views share onClick, so the callback has to tell them apart by the View it
            // receives.
            viewBinding.tvGotoApp.onClickListener (onClick)
            viewBinding.tvRecord.onClickListener(onClick)
        }
    }
}
