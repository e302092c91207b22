/*
 * Binds a fuel-station row: logo, name, address, opening time, update time and a nested list of
 * fuel prices. Each holder wires the row click to the listener and gives the nested RecyclerView a
 * vertical layout manager once. Each bind then builds a fresh MultiTypeAdapter for that station's
 * oilFee list.
 */
package com.ld.technology.driver.module.oilcard.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.base.viewholder.BaseViewHolder
import com.ld.technology.driver.databinding.ItemOilStationBinding
import com.ld.technology.driver.module.oilcard.bean.OilNoBean
import com.ld.technology.driver.module.oilcard.bean.OilStationInfoBean

/**
 * 加油站行：名称、地址、营业时间、更新时间和油价。点击整行交给 listener。
 */
class OilStationItemViewBinder(private val mOnItemClickListener: OnItemClickListener) :
    ItemViewBinder<OilStationInfoBean, OilStationItemViewBinder.ItemViewHolder>() {

    inner class ItemViewHolder(var viewBinding: ItemOilStationBinding) :
        BaseViewHolder(viewBinding) {
        /**
         * Done once per holder in init, so binding a recycled holder only changes the data shown.
         */
        init {
            onClickListener(viewBinding.itemOilStation, mOnItemClickListener)
            viewBinding.recyclerViewDiesel.layoutManager = LinearLayoutManager(mContext)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(
            ItemOilStationBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: OilStationInfoBean) {
        holder.viewBinding.apply {
            ivOilStation.load(item.logo)
            tvName.text = item.stationName
            tvAddress.text = "地址：" + item.address
            tvOpenDate.text = "营业时间：" + item.open_time
            tvUpdateDate.text = item.updateTime
            // 油价列表和详情页一样，全部放在 recyclerViewDiesel
            val adapter = MultiTypeAdapter()
            // Passing oilFee.size lets OilNoItemViewBinder hide the divider on this station's last
            // price; a new adapter per bind keeps that count matched to the station being shown.
            adapter.register(OilNoBean::class.java, OilNoItemViewBinder(item.oilFee.size))
            adapter.items = item.oilFee
            recyclerViewDiesel.adapter = adapter
        }
    }
}
