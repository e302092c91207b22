/*
 * Lists fuel stations near the device and queries the server again after each new location fix.
 * Every refresh, search or search-type change goes through startLocation. That method checks
 * location permission and takes one high-accuracy fix, and onLocationChanged writes the fix into
 * mParams before sending the list request. The request callback's onComplete ends the refresh
 * spinner and the loading views. mParams keeps the chosen search type and the typed station name
 * between requests, so later queries reuse them. Tapping a station passes its bean to
 * OilStationDetailActivity.
 */
package com.ld.technology.driver.module.oilcard.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.LDApplication
import com.ld.technology.driver.R
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.base.presenter.IPresenter
import com.ld.technology.driver.base.ui.BaseToolbarSmartRefreshActivity
import com.ld.technology.driver.base.viewholder.RecyclerViewCommonBinder
import com.ld.technology.driver.databinding.ActivityOilStationBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.isEmpty
import com.ld.technology.driver.global.optionChoose
import com.ld.technology.driver.global.locationPermission
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.module.oilcard.bean.OilStationBean
import com.ld.technology.driver.module.oilcard.bean.OilStationInfoBean
import com.ld.technology.driver.module.oilcard.bean.OilStationParams
import com.ld.technology.driver.module.oilcard.viewholder.OilStationItemViewBinder
import com.ld.technology.driver.net.LDCallback
import com.ld.technology.driver.net.LDClient
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

class OilStationListActivity : BaseToolbarSmartRefreshActivity<IPresenter, ActivityOilStationBinding>(), OnItemClickListener, AMapLocationListener {
    /**
     * This is the shared request body. onClick sets searchType and stationName, and
     * onLocationChanged sets lat and lng just before each request.
     */
    val mParams = OilStationParams()
    /**
     * Created on the first startLocation call where permission is granted, then reused; it is
     * stopped and released in onDestroy.
     */
    private var mLocationClient: AMapLocationClient? = null
    /**
     * Options for the search-type picker, filled from the first successful response's sFields.
     * Before that response the list is empty, so the picker has nothing to offer.
     */
    private val mSearchTypeData = ArrayList<TextValueBean>()

    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityOilStationBinding {
        return ActivityOilStationBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return mViewBinding.includeToolbar
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout {
        return mViewBinding.smartRefreshLayout
    }

    override fun getToolBarTitle(): String {
        val format = getString(R.string.oilstation_list)
        // The fixed name is substituted into the format placeholder of the string resource.
        return String.format(format, "万金油")
    }

    override fun initView() {
        super.initView()
        // onLoadMore does nothing, so only pull-to-refresh stays enabled.
        mSmartRefreshLayout.setEnableLoadMore(false)

        onClick()
    }

    override fun initData() {
        initRecyclerView()
        startLocation()
    }

    private fun initRecyclerView() {
        mAdapter = MultiTypeAdapter().apply {
            // Station rows report their clicks back to this activity through onItemClick.
            register(OilStationInfoBean::class.java, OilStationItemViewBinder(this@OilStationListActivity)) //油站
            register(String::class.java, RecyclerViewCommonBinder()) // 常用语句，loading,缺省图，没有更多数据
        }
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.adapter = mAdapter
        // mItems becomes the adapter's backing list. Later clear and addAll calls on it, followed
        // by notifyDataSetChanged, update the rows.
        mAdapter.items = mItems
        // The loading placeholder stays until the request finishes, the fix fails, or permission
        // is refused; each of these paths calls removeLoading.
        addLoading()
    }

    private fun onClick() {
        mViewBinding.rlChoose.setOnClickListener {
            // The chosen option's text is shown and its value becomes searchType. A fresh fix is
            // then taken, so the query uses the current position.
            optionChoose(this, "选择查询方式", mSearchTypeData) {
                mViewBinding.tvChoose.text = it.text
                mParams.searchType = it.value
                showLoadingView()
                startLocation()
            }
        }
        mViewBinding.tvSearch.setOnClickListener{
            // The name is stored even when the field is blank, in which case it is an empty
            // string.
            mParams.stationName = mViewBinding.etStationName.text.toString()
            showLoadingView()
            startLocation()
        }
    }

    override fun getPresenter(): IPresenter? {
        return null
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        startLocation()
    }

    override fun onItemClick(view: View, position: Int) {
        when (view.id) {
            R.id.item_oil_station -> {
                // The cast assumes the tapped row holds a station. The only items onSuccess adds
                // to mItems are the response's result list.
                val infoBean = mItems[position] as OilStationInfoBean
                val intent = Intent(this, OilStationDetailActivity::class.java)
                // The key must match the one OilStationDetailActivity reads, or the detail screen
                // falls back to an empty bean.
                intent.putParams("oil_station_info" to infoBean)
                startActivity(intent)
            }
        }
    }

    fun startLocation() {
        // The first lambda runs when permission is refused and clears the refresh and loading
        // indicators so the screen does not stay busy. The second lambda runs when permission is
        // granted.
        locationPermission(this, {
            toast(it)
            mViewBinding.smartRefreshLayout.finishRefresh()
            removeLoading()
            hideLoadingView()
        }, {
            // The client is configured only once. One-shot mode means each startLocation call
            // produces a single onLocationChanged.
            if (mLocationClient == null) {
                mLocationClient = AMapLocationClient(LDApplication.instance)
                val locationOption = AMapLocationClientOption()
                mLocationClient?.setLocationListener(this)
                locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                locationOption.isOnceLocation = true
                mLocationClient?.setLocationOption(locationOption)
            }
            mLocationClient?.startLocation()
        })
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // A null location fails this check just like a nonzero error code.
        if (aMapLocation?.errorCode == 0) {
            mParams.lng = aMapLocation.longitude
            mParams.lat = aMapLocation.latitude

            LDClient.apiService
                .getOilStationList(tag, mParams)
                .enqueue(object : LDCallback<BaseResult<OilStationBean>>() {
                    override fun onSuccess(result: BaseResult<OilStationBean>) {
                        // Responses that arrive after the screen is finishing are dropped.
                        if (isFinishing) return
                        result.data?.run {
                            // The options are filled only while the list is empty, so later
                            // responses do not duplicate them.
                            if (mSearchTypeData.isEmpty()) {
                                sFields.forEach {
                                    val bean = TextValueBean()
                                    bean.text = it.title
                                    bean.value = it.fieldName
                                    mSearchTypeData.add(bean)
                                }
                            }

                            // On an empty result the no-data placeholder is added. The return
                            // leaves onSuccess (run is inline), so mItems is not cleared or
                            // refilled.
                            if (this.result.isEmpty()) {
                                addNoData()
                                return
                            }
                            // The list is replaced rather than appended to, so a new search or
                            // refresh does not stack onto earlier results.
                            mItems.clear()
                            mItems.addAll(this.result)
                            mAdapter.notifyDataSetChanged()
                        }
                    }

                    override fun onFail(errorMsg: String, code: Int) {
                        if (isFinishing) return
                        toast(errorMsg)
                    }

                    // This runs after both success and failure, so the indicators are cleared in
                    // one place.
                    override fun onComplete() {
                        if (isFinishing) return
                        mViewBinding.smartRefreshLayout.finishRefresh()
                        removeLoading()
                        hideLoadingView()
                    }
                })
        } else {
            // No request is sent here, so the same cleanup as the permission-refused path runs
            // directly.
            toast("定位失败")
            mViewBinding.smartRefreshLayout.finishRefresh()
            removeLoading()
            hideLoadingView()
        }
    }
}
