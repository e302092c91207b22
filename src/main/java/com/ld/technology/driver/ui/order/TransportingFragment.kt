/*
 * Shows the in-transit step of an order inside TransportTrilogyActivity: the destination address,
 * a map tracking the vehicle, and buttons that hand off to the host activity. The map is set up in
 * onViewCreated, and location starts only once onMapLoaded fires. Each accepted fix from
 * onLocationChanged then places a marker and pans the camera. Order data, transport state and page
 * index live in the host's viewModel, which this fragment reads and updates. initView stores the
 * host; until it runs, every trilogyActivity?.let block does nothing.
 */
package com.ld.technology.driver.ui.order

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.LocationViewModelFragment
import com.ld.technology.driver.databinding.FragmentTransportingBinding
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.global.showNoDisturbingDialog
import com.ld.technology.driver.model.getOnlineStatus

/**
 * class：运输中页
 */
class TransportingFragment : LocationViewModelFragment<FragmentTransportingBinding>(), AMap.OnMapLoadedListener {
    //高德地图
    private var mapView: TextureMapView? = null
    private var amap: AMap? = null
    /**
     * Set in initView. Every click handler and location update reaches the shared viewModel
     * through this reference.
     */
    private var trilogyActivity:TransportTrilogyActivity? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //初始化地图
        mapView = viewBinding.mapView
        // The saved state is passed to the map view before its map is read. Its resume, pause and
        // destroy calls are forwarded from this fragment's matching callbacks.
        mapView?.onCreate(savedInstanceState)
        amap = mapView?.map
        amap?.uiSettings?.isZoomControlsEnabled = false//去掉放大、缩小
        // Waiting for the map to load means location updates never arrive before there is a map to
        // draw on.
        amap?.setOnMapLoadedListener(this)
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapView?.onDestroy()
    }

    override fun initView() {
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        trilogyActivity = lifecycleActivity as TransportTrilogyActivity
    }

    override fun initData() {
        trilogyActivity?.let {
            //初始化地址
            it.viewModel.orderTransportData?.apply {
                // The two parts are joined with no separator; site "North Depot" and address "5
                // Main St" give "North Depot5 Main St". The navigation button reads this stored
                // value.
                it.viewModel.orderEndAddress = "$endCarLineSite$endAddress"
                viewBinding.tvEndShortAddress.text = endCarLineSite
                viewBinding.tvEndAddress.text = endAddress
            }
            //运输状态为3时不显示底部按钮
            if (it.viewModel.transportState == 3) {
                // Nothing here makes the bar visible again, so any other state keeps the layout's
                // visibility.
                viewBinding.llButton.visibility = View.GONE
            }
        }
    }
    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?) = FragmentTransportingBinding.inflate(inflater, parent, false)

    override fun onClick() {
        //异常上报
        viewBinding.btnReportAbnormal.setOnClickListener {
            trilogyActivity?.let {
                val intent = Intent(it, AbnormalReportActivity::class.java)
                intent.putParams(
                    "order_id" to it.orderId,
                    "abnormal_list" to it.viewModel.abnormalTypeData,
                    "dispatch_phone" to it.viewModel.dispatchPhone
                )
                it.startActivity(intent)
            }
        }
        //我已到达
        viewBinding.btnArrived.setOnClickListener {
            trilogyActivity?.let {
                // tabPage is set before updateHeaderUI runs, so the header is redrawn from the new
                // page value before fragment 3 is shown.
                it.viewModel.tabPage = 3
                it.updateHeaderUI()
                it.showFragment(3)
            }
        }
        //导航
        viewBinding.tvNavigationEnd.setOnClickListener {
            trilogyActivity?.let {
                it.showNaviMap(it.viewModel.orderEndAddress)
            }
        }
        //刷新北斗状态
        viewBinding.tvRefresh.setOnClickListener {
            trilogyActivity?.let {
                it.viewModel.showLoadingView()
                it.refreshBeiDouStatus()
            }
        }
        //免打扰
        viewBinding.btnNoDisturbing.setOnClickListener {
            trilogyActivity?.let {
                // The duration picked in the dialog goes straight to the viewModel.
                showNoDisturbingDialog(it) { duration ->
                    it.viewModel.setNoDisturbing(duration)
                }
            }
        }
    }

    /**
     * 北斗状态切换
     */
    fun updateBeiDouSign(status: Int) {
        // The BeiDou row stays hidden until the first status arrives, then stays visible.
        viewBinding.llBeiDou.visibility = View.VISIBLE
        viewBinding.tvBeiDouStatus.text = getOnlineStatus(status)
        // Status 1 gets the shape_00c036_4 background; every other value gets shape_8e8e93_4.
        viewBinding.tvBeiDouStatus.setBackgroundResource(if (status == 1) R.drawable.shape_00c036_4 else R.drawable.shape_8e8e93_4)
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        trilogyActivity?.let {
            // The explicit null check lets aMapLocation be smart-cast for the latitude and
            // longitude reads below.
            if (verifyLocation(aMapLocation) && aMapLocation != null) {
                // Each accepted fix adds a new marker and decodes the icon again; earlier markers
                // are not removed here.
                amap?.addMarker(
                    MarkerOptions()
                        .position(LatLng(aMapLocation.latitude, aMapLocation.longitude))
                        .icon(
                            BitmapDescriptorFactory.fromBitmap(
                                BitmapFactory.decodeResource(
                                    it.resources, R.drawable.ic_location_car)
                            )
                        ).draggable(false)
                )
                //将地图移动到定位点
                amap?.animateCamera(
                    CameraUpdateFactory.newLatLng(LatLng(aMapLocation.latitude, aMapLocation.longitude))
                )
            }
        }
    }

    override fun onMapLoaded() {
        // Location updates start only here, after the map has loaded.
        startLocation()
    }
}
