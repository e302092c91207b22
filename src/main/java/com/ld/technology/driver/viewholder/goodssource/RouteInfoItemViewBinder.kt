/*
 * Renders one stop of a route list, showing its city and address and choosing a start, end or
 * waypoint icon from the bean's typeID. A tap on the show-map view goes to the listener passed to
 * the constructor. The dotted connector is shown for every stop except the end stop.
 */
package com.ld.technology.driver.viewholder.goodssource

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.ld.technology.driver.R
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.base.viewholder.BaseViewHolder
import com.ld.technology.driver.databinding.ItemRouteInfoBinding
import com.ld.technology.driver.model.RouteInfoBean

class RouteInfoItemViewBinder(private val mOnItemClickListener: OnItemClickListener) : ItemViewBinder<RouteInfoBean, RouteInfoItemViewBinder.ItemViewHolder>() {

    inner class ItemViewHolder(var viewBinding: ItemRouteInfoBinding) : BaseViewHolder(viewBinding){
        init {
            // Registered once, when the holder is created, so rebinding a recycled holder does not
            // add more listeners.
            onClickListener(viewBinding.tvShowMap,mOnItemClickListener)
        }

    }



    override fun onCreateViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup): ItemViewHolder {
        val binding = ItemRouteInfoBinding.inflate(inflater, viewGroup, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: RouteInfoBean) = with(holder.viewBinding){

        // Reset to visible on every bind because a recycled holder may have been an end stop,
        // which had the connector hidden.
        viewDotted.visibility = View.VISIBLE
        tvCity.text = item.city
        tvAddress.text = item.address
        // 198: start site, 202: end site, anything else: waypoint
        when(item.typeID){
            198 -> ivIcon.setImageResource(R.drawable.ic_route_start)
            202 -> {
                ivIcon.setImageResource(R.drawable.ic_route_end)
                // The end stop hides the dotted connector, so no line is drawn past the last stop.
                viewDotted.visibility = View.GONE
            }
            else -> ivIcon.setImageResource(R.drawable.ic_route_way)
        }

    }
}
