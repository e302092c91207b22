/*
 * Fills two shared include layouts from orderDataBean, which the subclass must set before calling
 * either method. showGoodsSourceInfo lists the order's labelled fields, and showRouteInfo lists
 * its route sites and sets their navigation clicks. Both do nothing while orderDataBean is null.
 */
package com.ld.technology.driver.base.ui.viewmodel

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.databinding.IncludeGoodsSourceInfoBinding
import com.ld.technology.driver.databinding.IncludeRouteInfoBinding
import com.ld.technology.driver.global.startActivity
import com.ld.technology.driver.global.placeholder
import com.ld.technology.driver.model.GoodsSourceInfoBean
import com.ld.technology.driver.model.OrderDataBean
import com.ld.technology.driver.model.RouteInfoBean
import com.ld.technology.driver.ui.order.ShowNaviMapActivity
import com.ld.technology.driver.viewholder.goodssource.GoodsSourceFieldItemViewBinder
import com.ld.technology.driver.viewholder.goodssource.RouteInfoItemViewBinder

/**
 * 类描述：货源信息页面
 */
abstract class GoodsSourceInfoViewModelActivity<VB : ViewBinding> :
    BaseToolbarViewModelActivity<VB>() {

    var orderDataBean: OrderDataBean? = null

    fun showGoodsSourceInfo(viewBinding: IncludeGoodsSourceInfoBinding) {
        orderDataBean?.let {
            val carTypeList = it.carTypeList
            // Joins the car types with slashes, so ["A","B","C"] gives "A/B/C"; a null or empty
            // list gives null, which is passed to placeholder.
            val reduce = carTypeList?.reduceOrNull { acc, s -> "$acc/$s" }

            // A new adapter is built on each call and replaces any adapter the RecyclerView
            // already had.
            val multiTypeAdapter = MultiTypeAdapter()
            val goodsSourceInfoList = ArrayList<GoodsSourceInfoBean>()
            multiTypeAdapter.register(
                GoodsSourceInfoBean::class.java,
                GoodsSourceFieldItemViewBinder()
            )
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
            viewBinding.recyclerView.adapter = multiTypeAdapter

            // Rows appear in the order they are added here; every value is passed through
            // placeholder before display.
            goodsSourceInfoList.add(GoodsSourceInfoBean("订单编号", it.orderNum.placeholder()))
            goodsSourceInfoList.add(GoodsSourceInfoBean("客户名称", it.customer.placeholder()))
            goodsSourceInfoList.add(GoodsSourceInfoBean("订单发布公司", it.orgText.placeholder()))
            goodsSourceInfoList.add(GoodsSourceInfoBean("车线名称", it.vehivleLine.placeholder()))
            goodsSourceInfoList.add(GoodsSourceInfoBean("车辆要求", reduce.placeholder()))
            goodsSourceInfoList.add(GoodsSourceInfoBean("备注信息", it.orderRemark.placeholder()))
            multiTypeAdapter.items = goodsSourceInfoList
            multiTypeAdapter.notifyDataSetChanged()
        }
    }

    fun showRouteInfo(viewBinding: IncludeRouteInfoBinding) {
        // Sites are scanned in list order, so if several share a typeID the last one wins.
        orderDataBean?.let { bean ->
            var startAddress = ""
            var endAddress = ""
            bean.carLineSiteList.forEach {
                // typeID 198 fills the start address, 202 the end address; any other type leaves
                // both unchanged, and if none match they stay empty strings.
                when (it.typeID) {
                    198 -> startAddress = "${it.city}${it.address}"
                    202 -> endAddress = "${it.city}${it.address}"
                }
            }

            val multiTypeAdapter = MultiTypeAdapter()
            multiTypeAdapter.register(
                RouteInfoBean::class.java,
                RouteInfoItemViewBinder(object : OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // The position indexes carLineSiteList directly, which works because that
                        // same list is the adapter's item list.
                        val item = bean.carLineSiteList[position]
                        startActivity<ShowNaviMapActivity> {
                            // Only the tapped site's city and address are passed, as the
                            // destination.
                            arrayOf("end_address" to "${item.city}${item.address}")
                        }
                    }
                })
            )
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
            viewBinding.recyclerView.adapter = multiTypeAdapter
            multiTypeAdapter.items = bean.carLineSiteList
            multiTypeAdapter.notifyDataSetChanged()

            viewBinding.tvDistance.text = bean.runningDistance
            viewBinding.tvPlanTime.text = bean.plannedDepartureTime
            viewBinding.tvPlanDate.text = bean.plannedDepartureDate
            viewBinding.tvDay.text = bean.tranTimeDay
            viewBinding.tvHour.text = bean.tranTimeHour
            viewBinding.tvMinute.text = bean.tranTimeMin

            // The addresses were captured when the method ran, so later changes to orderDataBean
            // do not reach this click.
            viewBinding.tvShowRoute.setOnClickListener {
                startActivity<ShowNaviMapActivity> {
                    arrayOf("tart_address" to startAddress, "end_address" to endAddress)
                }
            }

        }
    }

}
