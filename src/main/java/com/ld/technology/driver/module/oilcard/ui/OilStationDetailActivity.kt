/*
 * Shows one fuel station handed over by the list screen, including its fuel-grade prices, and
 * estimates the driving time and distance to it from the device's current position. initData fills
 * the texts and the price list, then starts location. onLocationChanged turns a successful fix
 * into a driving-route request on the navigation object, and onCalculateRouteSuccess writes the
 * route's time and length into tvNaviInfo. The add-fuel button passes the station id on to the
 * payment screen.
 */
package com.ld.technology.driver.module.oilcard.ui

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.navi.AMapNaviView
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.NaviLatLng
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.NaviMapViewModelActivity
import com.ld.technology.driver.databinding.ActivityOilstationDetailBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.formatNaviDistance
import com.ld.technology.driver.global.formatNaviTime
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.module.oilcard.bean.OilNoBean
import com.ld.technology.driver.module.oilcard.bean.OilStationInfoBean
import com.ld.technology.driver.module.oilcard.viewholder.OilNoItemViewBinder
import com.ld.technology.driver.util.LogUtil
import kotlin.LazyThreadSafetyMode

class OilStationDetailActivity : NaviMapViewModelActivity<ActivityOilstationDetailBinding>() {
    /**
     * Read once, on first use. If the extra is missing or is not an OilStationInfoBean, an empty
     * bean is used, so the views below still get a bean. The key must match the one
     * OilStationListActivity puts into the intent.
     */
    private val mOilStationInfoBean by lazy(LazyThreadSafetyMode.NONE) {
        val obj = intent?.extras?.get("oil_station_info")
        if (obj is OilStationInfoBean) obj else OilStationInfoBean()
    }

    override val aMapNaviView: AMapNaviView get() {
        return viewBinding.amapNaviView
    }

    override fun onCreateViewBinding(): ActivityOilstationDetailBinding {
        return ActivityOilstationDetailBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.oilstation_detail)
    }

    override fun initView() {

    }

    override fun initData() {
        viewBinding.tvName.text = mOilStationInfoBean.stationName
        viewBinding.tvOpenDate.text = "营业时间：" + mOilStationInfoBean.open_time
        viewBinding.tvAddress.text = "地址：" + mOilStationInfoBean.address
        viewBinding.tvUpdateDate.text = mOilStationInfoBean.updateTime

        val dataSet = mOilStationInfoBean.oilFee
        val adapter = MultiTypeAdapter()
        // The binder gets the number of fuel entries up front, when it is created.
        adapter.register(OilNoBean::class.java, OilNoItemViewBinder(dataSet.size))
        viewBinding.recyclerViewDiesel.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerViewDiesel.adapter = adapter
        // The items are set after the adapter is attached, and the explicit notify below is what
        // makes the rows appear.
        adapter.items = dataSet
        adapter.notifyDataSetChanged()

        // The fix is handled in onLocationChanged, which starts the route calculation.
        startLocation()
    }

    override fun onClick() {
        viewBinding.btnAddOil.setOnClickListener {
            val intent = Intent(this, OilCardPayInfoActivity::class.java)
            intent.putParams("id" to mOilStationInfoBean.stationId)
            startActivity(intent)
        }
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // Location and route callbacks can arrive after the user has left, so returning early
        // keeps a closing screen's views untouched.
        if (isFinishing) {
            LogUtil.i("oilnavi", "onLocationChanged-isFinishing")
            return
        }
        LogUtil.i("oilnavi", "onLocationChanged-no_Finishing")
        // A null location yields null rather than 0, so it takes the failure branch along with any
        // nonzero error code.
        if (aMapLocation?.errorCode == 0) {
            val startList: MutableList<NaviLatLng> = ArrayList<NaviLatLng>()
            val endList: MutableList<NaviLatLng> = ArrayList<NaviLatLng>()
            startList.add(NaviLatLng(aMapLocation.latitude, aMapLocation.longitude))
            endList.add(NaviLatLng(mOilStationInfoBean.lat, mOilStationInfoBean.lng))
            // There is one start point (the current fix) and one end point (the station's
            // coordinates), with no waypoints in between.
            mAMapNavi?.calculateDriveRoute(startList, endList, null, 4)
        } else {
            toast("定位失败")
            viewModel.hideLoadingView()
        }
    }

    override fun onCalculateRouteSuccess(aMapCalcRouteResult: AMapCalcRouteResult) {
        if (isFinishing) {
            LogUtil.i("oilnavi", "onCalculateRouteSuccess-isFinishing")
            return
        }
        super.onCalculateRouteSuccess(aMapCalcRouteResult)
        // If there is no path, the text is left unchanged.
        val naviPath = mAMapNavi?.naviPath
        naviPath?.let {
            // The text reads "about <time> needed, total distance <length>", built with the shared
            // formatters from allTime and allLength.
            viewBinding.tvNaviInfo.text =
                "大约需要${formatNaviTime(it.allTime)}，总路程为${
                    formatNaviDistance(
                        it.allLength
                    )
                }"
        }
    }
}
