/*
 * Binds an OrderBean to an order card in a MultiType list, showing the start and end sites,
 * distance, planned departure, margin details and a status icon. The inner holder attaches onClick
 * to the card and to three of its controls at creation. One callback therefore serves four
 * targets, and callers tell them apart by the View passed in. Every bind sets the visibility of
 * the dispatch button and the margin row, and picks the status icon from the order state text.
 */
package com.ld.technology.driver.viewholder.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.R
import com.ld.technology.driver.base.viewholder.NewBaseViewHolder
import com.ld.technology.driver.databinding.ItemOrderBinding
import com.ld.technology.driver.model.OrderBean
import kotlin.text.trimEnd

class OrderItemViewBinder(
    val onClick: (View, Int) -> Unit
) :
    ItemViewBinder<OrderBean, OrderItemViewBinder.ItemViewHolder>() {

    override fun onBindViewHolder(holder: ItemViewHolder, item: OrderBean) {
        holder.viewBinding.let {
            it.tvStartShortAddress.text = item.startCarLineSite
            it.tvStartAddress.text = item.startAddress
            it.tvEndShortAddress.text = item.endCarLineSite
            it.tvEndAddress.text = item.endAddress
            // The dispatch button is shown only when a dispatch phone number is present; an empty
            // string hides it.
            it.btnDispatch.isVisible = item.dispatchMobilePhone.isNotEmpty()
            it.tvDistance.text = item.runningDistance
            it.tvMarginValue.text = item.marginValue
            it.tvMarginState.text = item.marginValueStateText
            it.tvPlanTime.text = item.plannedDepartureTime
            it.tvPlanDate.text = item.plannedDepartureDate
            // The margin row needs both conditions: the driver is the order's carrier driver and
            // marginValueState is not -1. For example, a state of -1 hides the row even for the
            // carrier driver.
            if (item.isOrderCarrierDriver && item.marginValueState != -1) {
                it.llMarginValue.visibility = View.VISIBLE
                it.tvMarginValue.text = item.marginValue
            } else {
                it.llMarginValue.visibility = View.GONE
            }
            // Trailing whitespace is trimmed before matching. A state with no branch here keeps
            // whatever icon was last set on this view.
            when (item.orderState.trimEnd()) {
                "已报价" -> {
                    it.ivOrderStatus.setImageResource(R.drawable.ic_order_ybj)
                }
                "已结算" -> {
                    it.ivOrderStatus.setImageResource(R.drawable.ic_order_yjs)
                }
                "待结算" -> {
                    it.ivOrderStatus.setImageResource(R.drawable.ic_order_djs)
                }
                "未承运" -> {
                    it.ivOrderStatus.setImageResource(R.drawable.ic_order_wcy)
                }
                "进行中" -> {
                    it.ivOrderStatus.setImageResource(R.drawable.ic_order_jxz)
                }
                "确认承运" -> {
                    it.ivOrderStatus.setImageResource(R.drawable.ic_order_qdcy)
                }
            }

        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val binding = ItemOrderBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }


    inner class ItemViewHolder(viewBinding: ItemOrderBinding) :
        NewBaseViewHolder(viewBinding) {
        var viewBinding: ItemOrderBinding = viewBinding

        init {
            onClickListener(viewBinding.itemOrder, onClick)
            onClickListener(viewBinding.btnDispatch, onClick)
            onClickListener(viewBinding.btnWorkOrder, onClick)
            onClickListener(viewBinding.tvShowMap, onClick)

        }

    }

}
