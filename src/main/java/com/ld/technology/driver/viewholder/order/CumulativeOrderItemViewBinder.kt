/*
 * Renders a CumulativeOrderBean as a summary card in a MultiType adapter. onCreateViewHolder
 * inflates the layout, and the inner holder connects the whole card to onClick once.
 * onBindViewHolder then copies the bean's text fields into the views. A cancelStatus of 1 controls
 * both the state label and the background, so those two lines must stay in step.
 */
package com.ld.technology.driver.viewholder.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.R
import com.ld.technology.driver.base.viewholder.NewBaseViewHolder
import com.ld.technology.driver.databinding.ItemCumulativeOrderBinding
import com.ld.technology.driver.model.CumulativeOrderBean

class CumulativeOrderItemViewBinder(
    val onClick: (View, Int) -> Unit
) :
    ItemViewBinder<CumulativeOrderBean, CumulativeOrderItemViewBinder.ItemViewHolder>() {

    override fun onBindViewHolder(holder: ItemViewHolder, item: CumulativeOrderBean) {
        holder.viewBinding.let {
            it.tvLine.text = item.velhicle
            // Puts the planned departure and arrival dates after a fixed prefix, as in "prefix A -
            // B"; each date is printed exactly as the bean gives it.
            it.tvOrderTime.text = "跑单时间 ${item.plannedDepartureDate} - ${item.plannedArrivalDate}"
            it.tvPrepayCash.text = item.advanceMoneyValue
            it.tvPrepayOilcard.text = item.advanceOilValue
            it.tvTailCash.text = item.arriveMoneyValue
            it.tvTotalFee.text = item.departureFee
            it.tvLossMoney.text = item.lossMoney
            it.tvFineMoney.text = item.fineMoney
            it.tvTotalIncome.text = ""
            it.tvDispatchDate.text = item.disTime
            // A cancelStatus of 1 replaces tranStatus with the fixed cancelled label; any other
            // value shows tranStatus unchanged.
            it.tvState.text = if (item.cancelStatus == 1) "已取消" else item.tranStatus
            // Both branches set a background, so a recycled card that was cancelled before goes
            // back to white.
            it.itemCumulativeOrder.setBackgroundResource(if (item.cancelStatus == 1) R.drawable.ripple_b9b9b9_10 else R.drawable.ripple_ffffff_10)
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val binding = ItemCumulativeOrderBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }


    inner class ItemViewHolder(viewBinding: ItemCumulativeOrderBinding) :
        NewBaseViewHolder(viewBinding) {
        var viewBinding: ItemCumulativeOrderBinding = viewBinding

        init {
            onClickListener(viewBinding.itemCumulativeOrder, onClick)
        }

    }

}
