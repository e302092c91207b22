/*
 * Renders a tree of maintenance options as nested RecyclerViews. Each row shows a checkbox, and
 * when its bean has children and is expanded, it builds a child list bound by a new instance of
 * this same binder. Clicks on the checkbox or the expand arrow go to one shared listener with the
 * clicked view, the parentPosition given at construction and the row's own position. Because
 * binding resets the checkbox and arrow from the bean, the listener must change the bean and have
 * the row rebound for a click to stick.
 */
package com.ld.technology.driver.viewholder.service

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.base.viewholder.BaseViewHolder
import com.ld.technology.driver.databinding.ItemManitenanceItemBinding
import com.ld.technology.driver.model.MaintenanceItemBean

/**
 * parentPosition is only the position of the immediate parent row, so deeper levels do not carry
 * the full path from the top.
 */
class MaintenanceProjectItemViewBinder(private val parentPosition: Int?,
                                       private val mOnItemClickListener: OnMaintenanceItemClickListener) :
    ItemViewBinder<MaintenanceItemBean, MaintenanceProjectItemViewBinder.ItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val itemMaintenanceItemBinding = ItemManitenanceItemBinding.inflate(inflater, parent, false)
        return ItemViewHolder(itemMaintenanceItemBinding)
    }

    inner class ItemViewHolder(itemMaintenanceItemBinding: ItemManitenanceItemBinding) :
        BaseViewHolder(itemMaintenanceItemBinding) {
        var viewBinding: ItemManitenanceItemBinding = itemMaintenanceItemBinding

        init {
            viewBinding.checkBox.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                mOnItemClickListener.onItemClick(viewBinding.checkBox,parentPosition,bindingAdapterPosition)
            }
            viewBinding.ivExpand.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                mOnItemClickListener.onItemClick(viewBinding.ivExpand,parentPosition,bindingAdapterPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: MaintenanceItemBean) {
        holder.viewBinding.apply {
            checkBox.text=item.text
            checkBox.isChecked=item.checked

            // Rows without children hide both the arrow and the nested list, then stop here.
            if (item.haveChildList.isNullOrEmpty()) {
                ivExpand.visibility=View.GONE
                recyclerview.visibility=View.GONE
                return
            }
            ivExpand.visibility=View.VISIBLE

            // The arrow is animated rather than set directly, turning to 180 degrees when open and
            // back to 0 when closed.
            if(item.expand){
                ivExpand.animate().rotation(180f)
                recyclerview.visibility=View.VISIBLE
                val childList=item.haveChildList
                // A fresh adapter is created each time an expanded row binds. Its nested binder
                // takes this row's current position as parentPosition and reuses the same
                // listener.
                val adapter = MultiTypeAdapter()
                adapter.register(
                    MaintenanceItemBean::class.java, MaintenanceProjectItemViewBinder(holder.bindingAdapterPosition,
                        mOnItemClickListener))
                recyclerview.layoutManager=LinearLayoutManager(holder.mContext)
                recyclerview.adapter=adapter
                adapter.items = childList
                // Assigning items does not refresh the list by itself, so the change is announced
                // after the adapter and items are in place.
                adapter.notifyDataSetChanged()
            }else{
                ivExpand.animate().rotation(0f)
                recyclerview.visibility=View.GONE
            }
        }
    }
}
