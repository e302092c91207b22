/*
 * Draws one row of the user's car list for picking a car: the default car picture, a check mark
 * shown only for the selected car, and the plate number taken from item.text. Row clicks go to the
 * listener the binder was built with, attached once per holder.
 */
package com.ld.technology.driver.viewholder.goodssource

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.R
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.base.viewholder.BaseViewHolder
import com.ld.technology.driver.databinding.ItemChooseCarBinding
import com.ld.technology.driver.model.OfferCarInfoBean

/**
 * 我的车列表
 */
class ChooseCarItemViewBinder(private val mOnItemClickListener: OnItemClickListener) :
        ItemViewBinder<OfferCarInfoBean, ChooseCarItemViewBinder.ItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val binding = ItemChooseCarBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: OfferCarInfoBean) {
        holder.viewBinding.apply {
            // Set on every bind, so any other background a recycled row had is replaced by the
            // default picture.
            rlCarPhoto.setBackgroundResource(R.drawable.ic_car_default)
            // GONE rather than INVISIBLE, so an unselected row takes no layout space for the mark.
            ivSelected.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            tvPlateNo.text = item.text
        }
    }

    inner class ItemViewHolder(var viewBinding: ItemChooseCarBinding) :
        BaseViewHolder(viewBinding) {

        init {
            viewBinding.apply {
                itemChooseCar.onClickListener(mOnItemClickListener)
            }
        }
    }

}
