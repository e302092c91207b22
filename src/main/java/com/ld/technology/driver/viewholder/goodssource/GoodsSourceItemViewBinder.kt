/*
 * Renders one goods-source card in a MultiType list by copying the bean's route, time and distance
 * text into the bound views and filling an inner three-column grid from the bean's car-type list.
 * The view holder wires the card and the grab-order button to the constructor's onClick callback
 * once, when it is created. Each bind builds a fresh inner adapter and routes touches on the inner
 * grid to the card.
 */
package com.ld.technology.driver.viewholder.goodssource

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.base.viewholder.NewBaseViewHolder
import com.ld.technology.driver.databinding.ItemGoodsSourceBinding
import com.ld.technology.driver.model.GoodsSourceBean

class GoodsSourceItemViewBinder(val onClick: (View, Int) -> Unit) : ItemViewBinder<GoodsSourceBean, GoodsSourceItemViewBinder.ItemViewHolder>() {

    inner class ItemViewHolder(var viewBinding: ItemGoodsSourceBinding) : NewBaseViewHolder(viewBinding){

        init {
            // Listeners are attached in init, not in onBindViewHolder, so each recycled holder
            // keeps a single registration instead of gaining one per bind.
            onClickListener(viewBinding.itemGoodsSource,onClick)
            onClickListener(viewBinding.tvRobOrder,onClick)
        }
    }


    override fun onCreateViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup): ItemViewHolder {
        val binding = ItemGoodsSourceBinding.inflate(inflater, viewGroup, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        item: GoodsSourceBean,
    ) = with(holder.viewBinding) {
        tvStartAddress.text = item.startCarLineSite
        tvEndAddress.text = item.endCarLineSite
        tvTime.text = item.insertTime
        tvPlanTime.text = item.plannedDepartureDate
        tvAgingRequireTime.text = item.tranTime
        tvRunningDistance.text = item.runningDistance

        val list = item.carTypeID

        // A new adapter is created on every bind, so the grid never shows entries left over from a
        // recycled card; only String elements have a registered binder.
        val adapter = MultiTypeAdapter()
        adapter.register(String::class.java, CarRequireItemViewBinder())
        // Three columns per row, so a list of 5 entries lays out as a row of 3 and a row of 2.
        recyclerView.layoutManager = GridLayoutManager(holder.mContext, 3)
        recyclerView.adapter = adapter

        // Forward touches on the inner list to the item so the whole card stays clickable
        recyclerView.setOnTouchListener { _, event -> itemGoodsSource.onTouchEvent(event) }
        // Items are set after the adapter is attached, so notifyDataSetChanged makes the grid
        // redraw with this card's list.
        adapter.items = list
        adapter.notifyDataSetChanged()

    }
}
