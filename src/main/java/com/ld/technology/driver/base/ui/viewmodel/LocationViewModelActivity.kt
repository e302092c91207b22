/*
 * Gets a single high-accuracy location fix for an activity whose subclass, as the
 * AMapLocationListener, receives the result. startLocation builds the client on first use and
 * reuses it, onDestroy releases it, and verifyLocation checks a delivered result.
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
abstract class LocationViewModelActivity<VB : ViewBinding> : BaseToolbarViewModelActivity<VB>(),
    AMapLocationListener {

    /**
     * Null until the first startLocation and again after onDestroy, which makes the next call
     * build a new client.
     */
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null

    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = null
        mLocationOption = null
    }

    /**
     * 开始定位
     */
    fun startLocation() {
        // The first callback toasts the message it gets; setup and the location request happen
        // only in the second.
        locationPermission({ toast(it) }, {
            if (mLocationClient == null) {
                mLocationClient = AMapLocationClient(LDApplication.instance)

                mLocationOption = AMapLocationClientOption()

                mLocationClient?.setLocationListener(this)

                mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy

                //获取一次定位结果
                mLocationOption?.isOnceLocation = true

                mLocationClient?.setLocationOption(mLocationOption)
            }
            // Runs on every call, so a reused client just requests another one-shot fix.
            mLocationClient?.startLocation()
        })
    }

    /**
     * 验证定位结果
     */
    fun verifyLocation(aMapLocation: AMapLocation?): Boolean {
        // A null location gives a null error code, which is not 0, so it counts as a failure.
        if (aMapLocation?.errorCode == 0) {
            return true
        } else {
            toast("定位失败")
            // Clears any loading view on failure, since no location will arrive to end it.
            viewModel.hideLoadingView()
            return false
        }
    }

}
