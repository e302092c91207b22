/*
 * Shows SinopecApplyRecordBean items as apply-record rows in a MultiType list. The holder is
 * inflated and given the click callback once. Each bind then copies the amount, audit state and
 * recharge state straight into text views, and passes createTime through placeholder before
 * showing it.
 */
package com.ld.technology.driver.viewholder.sinopec

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.base.viewholder.NewBaseViewHolder
import com.ld.technology.driver.databinding.ItemSinopecApplyRecordBinding
import com.ld.technology.driver.global.placeholder
import com.ld.technology.driver.model.SinopecApplyRecordBean

class SinopecApplyRecordItemViewBinder(val onClick: (v: View, p: Int) -> Unit) :
    ItemViewBinder<SinopecApplyRecordBean, SinopecApplyRecordItemViewBinder.ItemViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself; parent only
        // supplies layout params.
        return ItemViewHolder(ItemSinopecApplyRecordBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: SinopecApplyRecordBean) {
        val binding = holder.viewBinding
        binding.apply {
            tvApplyMoney.text = item.applyAmount
            tvAuditState.text = item.examineState
            tvRechargeState.text = item.rechargeState
            tvApplyTime.text = placeholder(item.createTime)
        }
    }

    /**
     * Inner so its init block can reach the outer binder's onClick.
     */
    inner class ItemViewHolder(viewBinding: ItemSinopecApplyRecordBinding) :
        NewBaseViewHolder(viewBinding) {
        var viewBinding: ItemSinopecApplyRecordBinding

        init {
            this.viewBinding = viewBinding
            viewBinding.itemSinopecApplyRecord.onClickListener(onClick)
        }
    }
}
