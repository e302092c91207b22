/*
 * Renders one oil card in a list and hands the listener given at construction to the card area,
 * station list, QR code and transfer views. That wiring happens once per holder in init, so
 * binding only updates content: the default badge, the card name, the formatted card number, and a
 * style chosen by oilCardTypeID. Each type branch sets the visibility of both optional sections,
 * the name icon and the background, so a recycled row never keeps the previous card's look.
 */
package com.ld.technology.driver.module.oilcard.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.R
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.base.viewholder.BaseViewHolder
import com.ld.technology.driver.databinding.ItemOilcardBinding
import com.ld.technology.driver.global.formatBankcardNo
import com.ld.technology.driver.module.oilcard.bean.OilCardInfoBean

class OilCardItemViewBinder(private val mOnItemClickListener: OnItemClickListener) :
    ItemViewBinder<OilCardInfoBean, OilCardItemViewBinder.ItemViewHolder>() {

    inner class ItemViewHolder(var viewBinding: ItemOilcardBinding) :
        BaseViewHolder(viewBinding) {
        /**
         * Listeners are attached when the holder is created rather than on each bind, so reused
         * holders are not wired again.
         */
        init {
            viewBinding.rlOilcardInfo.onClickListener(mOnItemClickListener)
            viewBinding.llOilstationList.onClickListener(mOnItemClickListener)
            viewBinding.llQrcode.onClickListener(mOnItemClickListener)
            viewBinding.tvTransfer.onClickListener(mOnItemClickListener)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(
            ItemOilcardBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: OilCardInfoBean) {
        // The badge is set explicitly in both cases because holders are reused across cards.
        holder.viewBinding.ivBgDefault.visibility =
            if (item.isDefault) View.VISIBLE else View.GONE
        holder.viewBinding.tvOilcardName.text = item.oilCardTypeName
        holder.viewBinding.tvOilcardNo.text = formatBankcardNo(item.oilCardNumber)
        // IDs are compared as strings: "6" hides both the station list and the QR code, "387"
        // shows only the station list, and any other ID shows both.
        when(item.oilCardTypeID){
            "6" -> {
                holder.viewBinding.llOilstationList.visibility = View.GONE
                holder.viewBinding.llQrcode.visibility = View.GONE
                holder.viewBinding.tvOilcardName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_oilcard_1, 0, 0, 0)
                holder.viewBinding.rlOilcardInfo.setBackgroundResource(R.drawable.shape_7323c6_10)
            }
            "387" -> {
                holder.viewBinding.llOilstationList.visibility = View.VISIBLE
                holder.viewBinding.llQrcode.visibility = View.GONE
                holder.viewBinding.tvOilcardName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_oilcard_wjy, 0, 0, 0)
                holder.viewBinding.rlOilcardInfo.setBackgroundResource(R.drawable.shape_9c1a00_10)
            }
            else -> { // 其他油卡
                holder.viewBinding.llOilstationList.visibility = View.VISIBLE
                holder.viewBinding.llQrcode.visibility = View.VISIBLE
                holder.viewBinding.tvOilcardName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_oilcard_1, 0, 0, 0)
                holder.viewBinding.rlOilcardInfo.setBackgroundResource(R.drawable.shape_174ca4_10)
            }
        }
    }
}
