/*
 * Fragment version of the one-shot location helper, tying the client to the fragment's view rather
 * than the fragment. startLocation needs the host activity for the permission check, runs the
 * caller's showLoading, creates or reuses the client and requests a fix; verifyLocation checks
 * what the listener receives.
 */
package com.ld.technology.driver.base.ui.viewmodel

import androidx.viewbinding.ViewBinding
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.ld.technology.driver.LDApplication
import com.ld.technology.driver.global.locationPermission

/**
 * 封装获取定位的业务
 */
abstract class LocationViewModelFragment<VB : ViewBinding> : BaseViewModelFragment<VB>(),
    AMapLocationListener {

    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null

    /**
     * Releasing here rather than in onDestroy means a recreated view builds a new client on its
     * next startLocation.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
        locationOption = null
    }

    /**
     * 开始定位
     */
    fun startLocation(showLoading: () -> Unit = {}) {
        // When getLifecycleActivity returns null, nothing runs, not even showLoading.
        getLifecycleActivity()?.let {
            it.locationPermission({ toast(it) }, {
                // Runs only on the path that starts locating, so the loading view is not shown
                // when the first callback toasts instead.
                showLoading.invoke()
                if (locationClient == null) {
                    locationClient = AMapLocationClient(LDApplication.instance)

                    locationOption = AMapLocationClientOption()

                    locationClient?.setLocationListener(this)

                    locationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy

                    //获取一次定位结果
                    locationOption?.isOnceLocation = true

                    locationClient?.setLocationOption(locationOption)
                }
                locationClient?.startLocation()
            })
        }
    }

    /**
     * 验证定位结果
     */
    fun verifyLocation(aMapLocation: AMapLocation?): Boolean {
        // errorCode 0 is the only result accepted; null or any other code toasts a failure.
        if (aMapLocation?.errorCode == 0) {
            return true
        } else {
            toast("定位失败")
            viewModel.hideLoadingView()
            return false
        }
    }

}
