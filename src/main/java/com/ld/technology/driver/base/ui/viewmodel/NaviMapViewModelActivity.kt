/*
 * An abstract base activity that sets up AMap navigation for its subclasses and fits the map
 * camera to a planned route. onCreate takes the navigation view from the subclass and configures
 * it. It also registers the activity as the listener for both the view and the navigation engine.
 * The later lifecycle callbacks pass on to that same view. On request, startLocation checks
 * location permission and then gets one high-accuracy fix, which it hands to onLocationChanged.
 * onDestroy releases the timer, the view, the navigation engine and the location client. Almost
 * all listener callbacks are empty hooks for subclasses to override.
 */
package com.ld.technology.driver.base.ui.viewmodel

import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.AMapNaviView
import com.amap.api.navi.AMapNaviViewListener
import com.amap.api.navi.AMapNaviViewOptions
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapModelCross
import com.amap.api.navi.model.AMapNaviCameraInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviRouteNotifyData
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.NaviInfo
import com.ld.technology.driver.LDApplication
import com.ld.technology.driver.R
import com.ld.technology.driver.global.dp
import com.ld.technology.driver.global.locationPermission
import java.util.Timer
import java.util.TimerTask

/**
 * 高德地图
 */
abstract class NaviMapViewModelActivity<VB : ViewBinding> :
    BaseToolbarViewModelActivity<VB>(), AMapNaviViewListener, AMapNaviListener {

    // 主视图
    protected abstract val aMapNaviView: AMapNaviView?

    // 地图
    private var mAMap: AMap? = null

    // 导航
    protected var mAMapNavi: AMapNavi? = null

    // 导航View配置
    private var mAMapNaviViewOptions: AMapNaviViewOptions? = null

    /**
     * Holds the view read once from aMapNaviView in onCreate, and every later lifecycle call uses
     * this reference. If it is null, the safe calls skip all map work.
     */
    private var mMapView: AMapNaviView? = null

    // 定位器
    private var mLocationClient: AMapLocationClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subclass's view must already exist when this runs, since the getter is read only
        // here.
        mMapView = aMapNaviView
        // The navigation view's own lifecycle is driven from the activity: it is created here, and
        // onResume, onPause and onDestroy below keep it in step.
        mMapView?.onCreate(savedInstanceState)
        // The instance obtained here is released by AMapNavi.destroy in onDestroy.
        mAMapNavi = AMapNavi.getInstance(this)

        // The map stays null when the view is null, so the camera moves on route success then do
        // nothing.
        mAMap = mMapView?.map

        // 隐藏导航栏
        mAMapNaviViewOptions = AMapNaviViewOptions()
        // Hides the SDK's built-in navigation layout so only the map and the car icon remain.
        mAMapNaviViewOptions?.run {
            setLayoutVisible(false)
        }

        // 导航中的车标图标
        mAMapNaviViewOptions?.setCarBitmap(
            BitmapFactory.decodeResource(resources, R.drawable.ic_location_car)
        )

        // The options are applied after both settings are made, so the layout and car-icon changes
        // take effect together.
        mMapView?.viewOptions = mAMapNaviViewOptions

        // Routes the view events below to this activity.
        mMapView?.setAMapNaviViewListener(this)

        // Every AMapNaviListener callback below reaches this activity from here on, so subclasses
        // get them by overriding.
        mAMapNavi?.addAMapNaviListener(this)
    }

    override fun onResume() {
        super.onResume()
        mMapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a zoom task that is still pending from firing after the view is
        // destroyed.
        mTimer?.cancel()
        mTimer = null
        mMapView?.onDestroy()
        // 停止导航
        mAMapNavi?.stopNavi()
        // 销毁导航
        AMapNavi.destroy()
        // The client is stopped before it is destroyed. It is then cleared, so a later
        // startLocation would build a new one.
        mLocationClient?.run {
            stopLocation()
            onDestroy()
        }
        mLocationClient = null
        mAMapNaviViewOptions = null
    }

    /**
     * 启动定位
     */
    fun startLocation() {
        // The client is built and started only on permission success; on failure the message
        // passed back is shown as a toast.
        locationPermission(
            this,
            onFailed = {
                toast(it)
            },
            onSuccess = {
                if (mLocationClient == null) {
                    // Created once with the application instance rather than this activity.
                    // Repeated calls reuse the same client and its options.
                    mLocationClient = AMapLocationClient(LDApplication.instance)
                    val option = AMapLocationClientOption()
                    // Every fix goes to the open hook onLocationChanged, which does nothing unless
                    // a subclass overrides it.
                    mLocationClient?.setLocationListener {
                        onLocationChanged(it)
                    }
                    // 设置定位模式为Hight_Accuracy，高精度模式。
                    option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                    // 设置定位模式为单次定位
                    option.isOnceLocation = true
                    // Because isOnceLocation is true, each startLocation call delivers a single
                    // fix and then stops.
                    mLocationClient?.setLocationOption(option)
                }
                //启动定位
                mLocationClient?.startLocation()
            }
        )
    }

    /**
     * 路线规划成功
     */
    override fun onCalculateRouteSuccess(aMapCalcRouteResult: AMapCalcRouteResult) {
        mMapView?.setShowMode(2)

        // Fits the whole planned route on screen with padding of 80dp on the left, right and top
        // and 130dp on the bottom. If there is no path or bounds, the camera stays put.
        mAMapNavi?.naviPath?.boundsForPath?.let { bounds ->
            mAMap?.animateCamera(
                CameraUpdateFactory.newLatLngBoundsRect(
                    bounds,
                    80f.dp,
                    80f.dp,
                    80f.dp,
                    130f.dp
                )
            )
        }
    }

    /**
     * Set only by zoomDriverRoute and cancelled in onDestroy.
     */
    private var mTimer: Timer? = null
    /**
     * Runs the same route-fitting camera move once, 1000 ms later, on the Timer's own thread
     * rather than at once.
     */
    private fun zoomDriverRoute() {
        mTimer = Timer()
        mTimer?.schedule(object : TimerTask() {
            override fun run() {
                // Skips the move once the activity is finishing, so no camera update targets a
                // closing screen.
                if (!this@NaviMapViewModelActivity.isFinishing) {
                    mAMapNavi?.naviPath?.boundsForPath?.run {
                        mAMap?.animateCamera(
                            CameraUpdateFactory.newLatLngBoundsRect(
                                mAMapNavi?.naviPath?.boundsForPath,
                                80f.dp,
                                80f.dp,
                                80f.dp,
                                130f.dp
                            )
                        )
                    }
                }
            }
        }, 1000L)
    }

    // region AMapNaviViewListener

    override fun onLockMap(isLock: Boolean) {

    }

    /**
     * These view callbacks are empty hooks: the base class reacts to none of them.
     */
    override fun onNaviViewLoaded() {

    }

    override fun onNaviMapMode(isLock: Int) {

    }

    override fun onNaviCancel() {

    }

    override fun onNaviTurnClick() {

    }

    override fun onNextRoadClick() {

    }

    override fun onScanViewButtonClick() {

    }

    override fun onStartNavi(i: Int) {

    }

    /**
     * @param ringType：规定的播放语音动作的种类
     */
    override fun onPlayRing(ringType: Int) {

    }

    /**
     * Returns false and takes no other action on a back click.
     */
    override fun onNaviBackClick(): Boolean {
        return false
    }

    override fun onNaviSetting() {

    }

    override fun onMapTypeChanged(mapTypeIndex: Int) {

    }

    override fun onNaviViewShowMode(showMode: Int) {

    }

    // endregion

    // region AMapNaviListener

    override fun notifyParallelRoad(parallelRoad: Int) {

    }

    /**
     * Both overloads receive traffic-facility updates and ignore them.
     */
    override fun OnUpdateTrafficFacility(info: AMapNaviTrafficFacilityInfo?) {

    }

    override fun OnUpdateTrafficFacility(infos: Array<out AMapNaviTrafficFacilityInfo>?) {
    }

    /**
     * Both overloads receive navigation text and do nothing with it.
     */
    override fun onGetNavigationText(s: String) {

    }

    override fun onGetNavigationText(i: Int, s: String) {

    }

    /**
     * 当前导航GPS状态，true：已开启GPS，false：已关闭GPS
     */
    override fun onGpsOpenStatus(isOpen: Boolean) {

    }

    /**
     * Turn-by-turn progress is not handled here; subclasses that show it must override this.
     */
    override fun onNaviInfoUpdate(naviInfo: NaviInfo) {
    }

    override fun onNaviRouteNotify(aMapNaviRouteNotifyData: AMapNaviRouteNotifyData) {
    }

    override fun onServiceAreaUpdate(aMapServiceAreaInfos: Array<out AMapServiceAreaInfo>) {
    }

    /**
     * The cross-view, camera and lane callbacks from here down are all empty.
     */
    override fun hideCross() {

    }

    override fun showCross(aMapNaviCross: AMapNaviCross) {

    }

    override fun hideModeCross() {

    }

    override fun showModeCross(aMapModelCross: AMapModelCross) {

    }

    override fun updateCameraInfo(aMapNaviCameraInfos: Array<out AMapNaviCameraInfo>) {
    }

    override fun updateIntervalCameraInfo(
        aMapNaviCameraInfo: AMapNaviCameraInfo,
        aMapNaviCameraInfo1: AMapNaviCameraInfo,
        i: Int
    ) {
    }

    /**
     * Nothing happens here when emulated navigation ends.
     */
    override fun onEndEmulatorNavi() {

    }

    override fun hideLaneInfo() {

    }

    override fun showLaneInfo(aMapLaneInfo: AMapLaneInfo) {

    }

    /**
     * This lane-info overload is empty, like the single-lane one above it.
     */
    override fun showLaneInfo(aMapLaneInfos: Array<out AMapLaneInfo>, bytes: ByteArray, bytes1: ByteArray) {

    }

    /**
     * 路线计算失败通知
     * @param errorCode 错误码
     */
    override fun onCalculateRouteFailure(errorCode: Int) {

    }

    /**
     * 到达目的地
     */
    override fun onArriveDestination() {

    }

    /**
     * 到达途径点
     * @param wayPointIndex 到达途径点的编号， 标号从0开始
     */
    override fun onArrivedWayPoint(wayPointIndex: Int) {

    }

    /**
     * The aimless-mode statistics and congestion updates are ignored.
     */
    override fun updateAimlessModeStatistics(aimLessModeStat: AimLessModeStat) {

    }

    override fun updateAimlessModeCongestionInfo(aimLessModeCongestionInfo: AimLessModeCongestionInfo) {

    }

    /**
     * Neither init result triggers route calculation or navigation here; that is left to
     * subclasses.
     */
    override fun onInitNaviFailure() {

    }

    override fun onInitNaviSuccess() {

    }

    /**
     * 路线计算成功回调
     */
    override fun onCalculateRouteSuccess(ints: IntArray) {

    }

    /**
     * 路线计算失败回调，可以获取算路失败的原因，通过错误码判断
     */
    override fun onCalculateRouteFailure(aMapCalcRouteResult: AMapCalcRouteResult) {

    }

    /**
     * 重新计算路线回调，偏航或者走走停停的时候会触发
     */
    override fun onReCalculateRouteForYaw() {

    }

    /**
     * 拥堵的时候，有更优的路线的时候触发
     */
    override fun onReCalculateRouteForTrafficJam() {

    }

    /**
     * Empty, like the traffic, location and GPS-signal callbacks that follow.
     */
    override fun onTrafficStatusUpdate() {

    }

    /**
     * 定位信息更新监听，可获取当前位置的经纬度、海拔、精度、方向角、速度等信息
     */
    override fun onLocationChange(aMapNaviLocation: AMapNaviLocation) {

    }

    /**
     * A weak GPS signal is not reported to the user by this base class.
     */
    override fun onGpsSignalWeak(isWeak: Boolean) {

    }
    // endregion

    /**
     * 单次定位结果回调，子类按需重写
     */
    open fun onLocationChanged(aMapLocation: AMapLocation?) {
    }
}
