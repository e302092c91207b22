/*
 * Binds a fuel-card transfer record row, picking inbound or outbound fields by the type fixed at
 * construction. Each holder attaches the row click to the listener once in init. Each bind fills
 * title, message and amount from one side of the record.
 */
package com.ld.technology.driver.module.oilcard.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.base.viewholder.BaseViewHolder
import com.ld.technology.driver.databinding.ItemOilcardRecordBinding
import com.ld.technology.driver.module.oilcard.bean.OilCardInOutRecordBean

/**
 * 油卡转入(type 1)/转出记录。type 1 显示转入单号、账户和金额，其他显示转出卡号、油品和金额。
 */
class RollInAndOutRecordItemViewBinder(
    private val mOnItemClickListener: OnItemClickListener,
    private val type: Int
) : ItemViewBinder<OilCardInOutRecordBean, RollInAndOutRecordItemViewBinder.ItemViewHolder>() {

    inner class ItemViewHolder(var viewBinding: ItemOilcardRecordBinding) :
        BaseViewHolder(viewBinding) {
        init {
            // Attached once per holder in init, not on each bind.
            onClickListener(viewBinding.itemOilcardRecord, mOnItemClickListener)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(
            ItemOilcardRecordBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: OilCardInOutRecordBean) {
        holder.viewBinding.apply {
            tvTime.text = item.inTime
            // type is the same for every row of this binder, so one list shows one side; any value
            // other than 1, such as 0 or 2, takes the outbound fields.
            if (type == 1) {
                tvTitle.text = item.inOrderNumber
                tvMessage.text = item.inOilAccount
                tvAmount.text = item.inAmount
            } else {
                tvTitle.text = item.outOilCardNumber
                tvMessage.text = item.outOilType
                tvAmount.text = item.outAmount
            }
        }
    }
}
