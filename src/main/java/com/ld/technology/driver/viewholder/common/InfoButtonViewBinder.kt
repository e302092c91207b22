/*
 * Binds each InfoButtonBean to a row holding the appeal and agree buttons. Clicks on both buttons
 * go to the one onClick callback passed to the binder. Binding only switches between a one-button
 * layout and a two-button layout.
 */
package com.ld.technology.driver.viewholder.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.base.viewholder.NewBaseViewHolder
import com.ld.technology.driver.databinding.ItemInfoButtonBinding
import com.ld.technology.driver.model.InfoButtonBean

class InfoButtonViewBinder(val onClick: (View, Int) -> Unit) : ItemViewBinder<InfoButtonBean, InfoButtonViewBinder.ItemViewHolder>() {


    inner class ItemViewHolder(var viewBinding: ItemInfoButtonBinding) : NewBaseViewHolder(viewBinding) {
        /**
         * The listeners are attached once per holder through NewBaseViewHolder's onClickListener
         * rather than on every bind. Both buttons share the same callback, which can tell them
         * apart by the View it receives.
         */
        init {
            onClickListener(viewBinding.btnAppeal, onClick)
            onClickListener(viewBinding.btnAgree, onClick)
        }

    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val viewBinding = ItemInfoButtonBinding.inflate(inflater, parent, false)
        return ItemViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: InfoButtonBean) {
        // Both branches set the visibility and the label because holders are reused. Without the
        // else branch, a recycled single-button row would keep the agree button hidden and the
        // upload label.
        if (item.singleButton) {
            holder.viewBinding.btnAgree.visibility = View.GONE
            holder.viewBinding.btnAppeal.text = "上传还款凭证"
        } else {
            holder.viewBinding.btnAgree.visibility = View.VISIBLE
            holder.viewBinding.btnAppeal.text = "申诉"
        }

    }
}
