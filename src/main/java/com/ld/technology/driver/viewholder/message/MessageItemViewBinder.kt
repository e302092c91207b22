/*
 * Renders one message row in a MultiType list. The holder forwards row clicks to the onClick
 * callback given to the binder. onBindViewHolder fills the title and content, and decides from
 * pars.jump.type and checkedStatus whether a red point drawable sits at the title's end.
 */
package com.ld.technology.driver.viewholder.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.R
import com.ld.technology.driver.base.viewholder.NewBaseViewHolder
import com.ld.technology.driver.databinding.ItemMessageBinding
import com.ld.technology.driver.model.MessageBean

class MessageItemViewBinder(val onClick: (view: View, position: Int) -> Unit) :
    ItemViewBinder<MessageBean,
            MessageItemViewBinder.ItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val viewBind = ItemMessageBinding.inflate(inflater, parent, false)
        return ItemViewHolder(viewBind)
    }


    override fun onBindViewHolder(holder: ItemViewHolder, item: MessageBean) {
        with(holder.viewBinding) {
            tvTitle.text = item.title
            val pars=item.pars
            val jump=pars?.jump
            // isOk is true only when pars and jump are both present and type equals 0, so a
            // missing pars or jump counts as not ok.
            val isOk= pars!=null&&jump!=null&&jump.type==0
            // Unread marker only for messages whose jump type is not 0
            val pointDrawable=if(isOk){
                0
            }else{
                // For example, type 1 with checkedStatus 0 shows the point, and checkedStatus 1
                // shows none.
                if (item.checkedStatus==0) R.drawable.ic_point_red else 0
            }
            // An end drawable of 0 clears it, so a recycled row that showed the point loses it
            // here.
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0,pointDrawable, 0)
            tvContent.text = item.first
        }
    }

    inner class ItemViewHolder(var viewBinding: ItemMessageBinding) :
        NewBaseViewHolder(viewBinding) {
        init {
            onClickListener(viewBinding.itemMessage, onClick)
        }
    }
}
