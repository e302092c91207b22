/*
 * Shows the driving route between an order's start and end addresses on an AMap navigation view,
 * along with the estimated time and distance. The addresses come from intent extras and are turned
 * into coordinates by the OrderApi geocode call. When both addresses are given, both geocoded
 * points go straight to route calculation. When there is no start address, only the end is
 * geocoded and startLocation() is called, so the start point comes from a successful
 * onLocationChanged fix. mStartLatLng and mEndLatLng carry the points between these steps, and
 * onCalculateRouteSuccess shows the result in tvRouteInfo.
 */
package com.ld.technology.driver.ui.order

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocation
import com.amap.api.navi.AMapNaviView
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.NaviLatLng
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.NaviMapViewModelActivity
import com.ld.technology.driver.databinding.ActivityShowMapBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.formatNaviDistance
import com.ld.technology.driver.global.formatNaviTime
import com.ld.technology.driver.global.locationPermission
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.OrderApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

/**用于显示起始地，到目的地的路线*/
class ShowNaviMapActivity: NaviMapViewModelActivity<ActivityShowMapBinding>() {


    override fun getToolBarTitle(): String = getString(R.string.show_map)

    override val aMapNaviView: AMapNaviView get() = viewBinding.amapNaviView

    override fun onCreateViewBinding(): ActivityShowMapBinding =
        ActivityShowMapBinding.inflate(layoutInflater)

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding = viewBinding.includeToolbar

    override fun initData() {

    }

    override fun initView() {
    }

    /**
     * This is read only inside lifecycleScope coroutines, which run on the main thread, so the
     * unsynchronized lazy is enough. A missing or non-String extra gives an empty string, which
     * makes geoAddress take the current-location path.
     */
    private val mStartAddress by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("tart_address")as? String ?:""
    }

    private val  mEndAddress by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("end_address") as? String ?:""
    }

    /**
     * Both points stay at 0,0 until geocoding or a location fix sets them. onLocationChanged
     * changes mStartLatLng in place, while geoAddress replaces the object.
     */
    private var mStartLatLng = NaviLatLng(0.0,0.0)
    private var mEndLatLng = NaviLatLng(0.0,0.0)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        geoAddress()

    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // An errorCode of 0 marks a successful fix. Every successful callback overwrites the start
        // point with the device position and calculates the route again.
        if(aMapLocation?.errorCode == 0){
            mStartLatLng.apply {
                longitude = aMapLocation.longitude
                latitude = aMapLocation.latitude

            }
            calculateRoute()
        }else {
            //定位失败
            toast("定位失败")
        }
    }

    override fun onInitNaviSuccess() {
        super.onInitNaviSuccess()
        // geoAddress runs here as well as in onCreate because calculateRoute does nothing while
        // mAMapNavi is null, and the run from onCreate may finish first. Each run geocodes again
        // from scratch.
        geoAddress()
    }

    private fun geoAddress(){
        // The coroutine is tied to the activity lifecycle, and all three network lookups run one
        // after another inside it.
        lifecycleScope.launch {
            try {
                if(mStartAddress.isEmpty()){

                    val  geoResult = LDClient.retrofit.create(OrderApi::class.java).getGeocode(address = mEndAddress)

                    if(geoResult?.status != 1 || geoResult?.geocodes == null){
                        toast("地址解析出错")
                        return@launch
                    }

                    if(geoResult?.status == 1){

                        geoResult.geocodes?.let {

                            // With an empty list the error is shown, and neither startLocation nor
                            // route calculation happens.
                            if(it.size == 0){
                                toast("地址解析出错")

                            }else{
                                // As with a start address, the first match is used even when
                                // there are several.
                                if(it.isNotEmpty()){
                                    val geocode = it[0]
                                    geocode.location.split(",").run {
                                        // The location string is split on commas, and the second
                                        // part is passed as latitude and the first as longitude:
                                        // "116.48,39.99" gives latitude 39.99 and longitude
                                        // 116.48.
                                        mEndLatLng = NaviLatLng(this[1].toDouble(),this[0].toDouble())
                                    }
                                    // No route is calculated here. The start point and the
                                    // calculateRoute call come later from onLocationChanged.
                                    startLocation()
                                }


                            }

                        }


                    }


                } else{
                    //先获取开始的地址
                    val  sGeoResult = LDClient.retrofit.create(OrderApi::class.java).getGeocode(address = mStartAddress)

                    // Any failure on the start address ends the whole run, so the end address is
                    // not looked up and no route is calculated.
                    if(sGeoResult?.status != 1 || sGeoResult?.geocodes == null){
                        toast("地址解析出错")
                        return@launch
                    }

                    if(sGeoResult?.status == 1){

                        sGeoResult.geocodes?.let {
                            if(it.size == 0){
                                toast("地址解析出错")
                                return@launch
                            }else{
                                if(it.isNotEmpty()){
                                    val geocode = it[0]
                                    geocode.location.split(",").run {
                                        mStartLatLng = NaviLatLng(this[1].toDouble(),this[0].toDouble())
                                    }

                                }


                            }

                        }


                    }

                    //再获取结束的地址
                    val  eGeoResult = LDClient.retrofit.create(OrderApi::class.java).getGeocode(address = mEndAddress)

                    if(eGeoResult?.status != 1 || eGeoResult?.geocodes == null){
                        toast("地址解析出错")
                        return@launch
                    }

                    if(eGeoResult?.status == 1){
                        eGeoResult.geocodes?.let {

                            if(it.size == 0){
                                toast("地址解析出错")
                                return@launch
                            }else{
                                if(it.isNotEmpty()){
                                    val geocode = it[0]
                                    geocode.location.split(",").run {
                                        mEndLatLng = NaviLatLng(this[1].toDouble(),this[0].toDouble())
                                    }

                                }
                            }

                        }


                    }

                    // This is reached only when both lookups returned a first match, so both
                    // points have been set.
                    calculateRoute()
                }


            }catch (e:Exception){
                if (e is CancellationException) throw e
                toast("地址解析出错")
            }
        }
    }

    private fun calculateRoute(){
        // The trailing block builds the route request, and the message passed to the other lambda
        // is shown as a toast.
        locationPermission(this,{
            toast(it)
        }){
            //将起始点和终点都加入到List
            val startLatList = arrayListOf<NaviLatLng>()
            val endLatList = arrayListOf<NaviLatLng>()

            // calculateDriveRoute takes lists, so each point goes into a one-element list, and
            // null is passed for the waypoints.
            startLatList.add(mStartLatLng)
            endLatList.add(mEndLatLng)

            // While navigation is not initialized, mAMapNavi is null and no route is requested.
            mAMapNavi?.let { mAMapNavi->
                mAMapNavi.calculateDriveRoute(startLatList,endLatList,null, 10)
            }

        }
    }

    override fun onCalculateRouteSuccess(aMapCalcRouteResult: AMapCalcRouteResult) {
        super.onCalculateRouteSuccess(aMapCalcRouteResult)

        // The label is made visible even when naviPath is null, and in that case its text is left
        // unchanged.
        viewBinding.tvRouteInfo.visibility = View.VISIBLE




        mAMapNavi?.let {
            val path =  it.naviPath
            if(path!=null){
                // formatNaviTime and formatNaviDistance turn the path's total time and length into
                // the summary text.
                viewBinding.tvRouteInfo.text = "大约需要${path.allTime.formatNaviTime()}，总路程为${path.allLength.formatNaviDistance()}"
            }
        }
    }




}
