/*
 * Holds the home screen's state. It builds three parallel lists of tab labels and icons and asks
 * the server for the order currently in transport. Two shared flows then tell the screen whether
 * to show the floating order button and how to run the location service. When such an order
 * exists, its details and its first and last route stops are copied into a shared shipping note.
 * Each stop is geocoded by a separate request before the flows emit. Requests run through
 * launchRequest in viewModelScope, and each success emits a SuccessResponse tagged with its api
 * name.
 */
package com.ld.technology.driver.viewmodel

import androidx.lifecycle.viewModelScope
import com.ld.technology.driver.R
import com.ld.technology.driver.location.LOCATION_TAG
import com.ld.technology.driver.location.MyShippingNoteInfo
import com.ld.technology.driver.location.locationAuth
import com.ld.technology.driver.model.OrderDataBean
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.net.api.CommonApi
import com.ld.technology.driver.net.api.HomeApi
import com.ld.technology.driver.net.api.OrderApi
import com.ld.technology.driver.util.LogUtil
import com.ld.technology.driver.util.MMKVManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

const val TAB_GOODSSOURCE = "货源"
const val TAB_MY_ORDER = "我的订单"
const val TAB_MESSAGE = "消息"
const val TAB_SERVICE = "服务"
const val TAB_MINE = "我的"

var HOME_IS_ALIVE = false

/**
 * 首页：底部tab、运输中订单（悬浮按钮、定位服务）、推送id上报、定位SDK授权
 */
class HomeViewModel : BaseViewModel() {
    /**
     * 三个列表顺序一致，和 HomeActivity 的 fragment 顺序一致
     */
    val tabs = arrayListOf<String>()
    /**
     * Index i here matches tabs[i], and addTab appends to all three lists so their lengths stay
     * equal.
     */
    val selectedDrawable = arrayListOf<Int>()
    val unSelectedDrawable = arrayListOf<Int>()

    //是否显示运输中订单的悬浮按钮
    val showFloatingOrderViewData = MutableSharedFlow<Boolean>()

    //定位服务：1 开启，2 带运单信息开启，其他 停止
    val startLocationServiceData = MutableSharedFlow<Int>()

    /**
     * One instance, overwritten on each transport query. The no-order branch does not reset it.
     */
    val myShippingNoteInfo = MyShippingNoteInfo()

    //运输中订单id
    var transportOrderId = ""

    var needLocationPermission = true

    var tokenExpire = false//token失效

    var exitTime = 0L

    /**
     * Clearing first keeps repeated calls from duplicating tabs. The service tab appears only when
     * the stored flag is true (it defaults to false), and it is inserted third, giving 4 or 5
     * tabs.
     */
    fun initTabData() {
        tabs.clear()
        selectedDrawable.clear()
        unSelectedDrawable.clear()
        addTab(TAB_GOODSSOURCE, R.drawable.ic_home_goodssource_selected, R.drawable.ic_home_goodssource_unselected)
        addTab(TAB_MY_ORDER, R.drawable.ic_home_order_selected, R.drawable.ic_home_order_unselected)
        if (MMKVManager.decodeBool("SHOW_SERVICE_TAB", false)) {
            addTab(TAB_SERVICE, R.drawable.ic_home_service_selected, R.drawable.ic_home_service_unselected)
        }
        addTab(TAB_MESSAGE, R.drawable.ic_home_message_selected, R.drawable.ic_home_message_unselected)
        addTab(TAB_MINE, R.drawable.ic_home_mine_selected, R.drawable.ic_home_mine_unselected)
    }

    private fun addTab(tab: String, selected: Int, unSelected: Int) {
        tabs.add(tab)
        selectedDrawable.add(selected)
        unSelectedDrawable.add(unSelected)
    }

    /**
     * 获取运输中订单
     */
    fun getTransportData() {
        val apiName = "App/AppSource/GetTransportOrder"
        viewModelScope.launch {
            launchRequest(apiName = apiName) {
                LDClient.retrofit.create(HomeApi::class.java).getTransportOrder()
            }.collect {
                val data = it.data
                val orderInfo = data?.orderInfo
                // With no order, the id is emptied, the button is hidden, and 0 is emitted, which
                // stops the location service.
                if (orderInfo == null) {
                    //没有运输中订单
                    transportOrderId = ""
                    showFloatingOrderViewData.emit(false)
                    startLocationServiceData.emit(0)
                } else {
                    transportOrderId = orderInfo.id
                    // Geocoding finishes before the emits below, so collectors reacting to 1 or 2
                    // see a filled shipping note.
                    initShippingNoteInfo(orderInfo)
                    showFloatingOrderViewData.emit(true)
                    // 承运订单还要向运单平台上报位置
                    startLocationServiceData.emit(if (data.isCarrierOrder) 2 else 1)
                }
                // Reached in both branches, after the flow emits.
                successResponse.emit(SuccessResponse(apiName))
            }
        }
    }

    private suspend fun initShippingNoteInfo(orderInfo: OrderDataBean) {
        myShippingNoteInfo.shippingNoteNumber = orderInfo.orderNum
        myShippingNoteInfo.serialNumber = "0000"
        myShippingNoteInfo.vehicleNumber = orderInfo.plateNo
        myShippingNoteInfo.driverName = orderInfo.driverName
        myShippingNoteInfo.driverMobile = MMKVManager.decodeString("driver_phoneno")
        // The first stop becomes the start and the last becomes the end. With one stop, both use
        // the same site. An empty list leaves the previous values in place.
        orderInfo.carLineSiteList.firstOrNull()?.let {
            myShippingNoteInfo.startLocationText = "${it.city}${it.address}"
            // A null result keeps the text but leaves the earlier code and coordinates unchanged.
            geocode(myShippingNoteInfo.startLocationText)?.let { (code, longitude, latitude) ->
                myShippingNoteInfo.startCountrySubdivisionCode = code
                myShippingNoteInfo.startLongitude = longitude
                myShippingNoteInfo.startLatitude = latitude
            }
        }
        orderInfo.carLineSiteList.lastOrNull()?.let {
            myShippingNoteInfo.endLocationText = "${it.city}${it.address}"
            geocode(myShippingNoteInfo.endLocationText)?.let { (code, longitude, latitude) ->
                myShippingNoteInfo.endCountrySubdivisionCode = code
                myShippingNoteInfo.endLongitude = longitude
                myShippingNoteInfo.endLatitude = latitude
            }
        }
        // 运输途中继续上报
        myShippingNoteInfo.apiType = "send"
    }

    /**
     * 地址的省市代码和经纬度（同 TransportTrilogyViewModel.geoAddressData），解析不出为 null
     */
    private suspend fun geocode(address: String): Triple<String, Double, Double>? = try {
        val geocode = LDClient.retrofit.create(OrderApi::class.java).getGeocode(address = address)
            .takeIf { it.status == 1 }?.geocodes?.firstOrNull()
        // Location is split on the comma as longitude then latitude; for example, "116.4,39.9"
        // gives Triple(adcode, 116.4, 39.9).
        geocode?.location?.split(",")?.let { Triple(geocode.adcode, it[0].toDouble(), it[1].toDouble()) }
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops. Network, parsing or index errors return
        // null instead.
        if (e is CancellationException) throw e
        null
    }

    /**
     * 上报极光推送id
     */
    fun updatePushId() {
        val pushId = MMKVManager.decodeString("jpush_id")
        // No stored push id means no request is sent.
        if (pushId.isEmpty()) {
            return
        }
        val apiName = "app/AppCommon/SetUserPushID"
        viewModelScope.launch {
            launchRequest(apiName = apiName) {
                LDClient.retrofit.create(CommonApi::class.java).updatePushId(pushId)
            }.collect {
                successResponse.emit(SuccessResponse(apiName))
            }
        }
    }

    /**
     * 运单定位SDK授权
     */
    fun sdkAuth() {
        // The first lambda handles failure and the second handles success. Both only log.
        locationAuth({ code, msg ->
            LogUtil.i(LOCATION_TAG, "sdkAuth-onFailed--$code--$msg")
        }, {
            LogUtil.i(LOCATION_TAG, "sdkAuth-onSuccess")
        })
    }
}
