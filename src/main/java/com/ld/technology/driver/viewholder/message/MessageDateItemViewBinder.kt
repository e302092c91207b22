/*
 * Renders a date separator row in a MultiType list. onCreateViewHolder inflates
 * ItemMessageDateBinding, and onBindViewHolder copies the bean's date text into tvDate.
 */
package com.ld.technology.driver.viewholder.message

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.base.viewholder.NewBaseViewHolder
import com.ld.technology.driver.databinding.ItemMessageDateBinding
import com.ld.technology.driver.model.MessageDateBean

class MessageDateItemViewBinder : ItemViewBinder<MessageDateBean,
        MessageDateItemViewBinder.ItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        // Passing false leaves attaching the view to the RecyclerView, which adds item views to
        // the parent itself.
        val viewBind = ItemMessageDateBinding.inflate(inflater, parent, false)
        return ItemViewHolder(viewBind)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: MessageDateBean) {
        holder.viewBinding.tvDate.text=item.date
    }

    inner class ItemViewHolder(var viewBinding: ItemMessageDateBinding) :
        NewBaseViewHolder(viewBinding)
}
