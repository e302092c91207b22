/*
 * Fetches the driver's licence details from the API and lists them as label/value rows in a
 * RecyclerView through a MultiTypeAdapter that renders InfoBean items with InfoItemViewBinder. A
 * button opens ContactCsActivity. initData builds the adapter before starting the request, because
 * the async callback writes into mAdapter and mItems. mItems is the same list the adapter holds,
 * so rows appended in onSuccess appear once notifyDataSetChanged runs. The screen uses no
 * presenter, since getPresenter returns null, and the network call is driven directly from the
 * activity.
 */
package com.ld.technology.driver.module.mine.ui

import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.R
import com.ld.technology.driver.base.presenter.IPresenter
import com.ld.technology.driver.base.ui.BaseToolbarActivity
import com.ld.technology.driver.databinding.ActivityInfoBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.placeholder
import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.model.InfoBean
import com.ld.technology.driver.module.login.bean.DrivingLicenseBean
import com.ld.technology.driver.net.LDCallback
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.viewholder.common.InfoItemViewBinder

/**
 * 驾驶证信息
 */
class DrivingLicenseInfoActivity : BaseToolbarActivity<IPresenter, ActivityInfoBinding>() {
    /**
     * Assigned in initRecyclerView, which initData calls before getData, so the request callback
     * finds it set.
     */
    lateinit var mAdapter: MultiTypeAdapter
    /**
     * Handed to the adapter as its items list, so appending here and then notifying the adapter is
     * how rows reach the screen.
     */
    var mItems = ArrayList<Any>()

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityInfoBinding {
        return ActivityInfoBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return mViewBinding.includeToolbar
    }

    override fun getPresenter(): IPresenter? {
        return null
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.driving_license_info)
    }

    override fun initView() {
        mViewBinding.btnContactCs.setOnClickListener {
            startActivity(
                Intent(
                    this, ContactCsActivity::class.java
                )
            )
        }
    }

    override fun initData() {
        initRecyclerView()
        getData()
    }

    fun initRecyclerView() {
        mAdapter = MultiTypeAdapter()
        mAdapter.register(InfoBean::class.java, InfoItemViewBinder())
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.adapter = mAdapter
        mAdapter.items = mItems
    }

    private fun getData() {
        LDClient.apiService.getDrivingLicenseInfo(tag)
            .enqueue(object : LDCallback<BaseResult<DrivingLicenseBean>>() {
                override fun onSuccess(result: BaseResult<DrivingLicenseBean>) {
                    // A response can arrive after the user has left; the guard avoids touching the
                    // adapter of a closing activity.
                    if (isFinishing) {
                        return
                    }
                    val data = result.data
                    if (data != null) {
                        // Inside the nested scopes, add resolves to mItems, the innermost
                        // receiver, while items below resolves to mAdapter.items, because
                        // ArrayList has no such property.
                        with(mAdapter) {
                            with(mItems) {
                                // The third argument is 0 for the first row, 2 for the last and 1
                                // for every row between.
                                add(InfoBean("证号", data.driverLicenseNumber.placeholder(), 0))
                                add(InfoBean("姓名", data.driverLicenseName.placeholder(), 1))
                                add(InfoBean("性别", data.driverLicenseGender.placeholder(), 1))
                                add(InfoBean("出生日期", data.driverLicenseDateBirth.placeholder(), 1))
                                add(InfoBean("准驾车型", data.driverLicenseClass.placeholder(), 1))
                                // The validity row joins both ends of the period with "至" (to),
                                // e.g. "start 至 end".
                                add(
                                    InfoBean(
                                        "有效期限",
                                        "${data.driverLicenseValidPeriodStart.placeholder()} 至 ${data.driverLicenseValidPeriodEnd.placeholder()}",
                                        1
                                    )
                                )
                                add(
                                    InfoBean(
                                        "发证机关",
                                        data.driverLicenseIssuingAgency.placeholder(),
                                        1
                                    )
                                )
                                add(
                                    InfoBean(
                                        "初次领证日期", data.driverLicenseDateOfFirstIssue.placeholder(), 2
                                    )
                                )
                            }
                            // This reassigns the same list instance, so the notifyDataSetChanged
                            // call after it is what redraws the rows.
                            items = mItems
                            this@DrivingLicenseInfoActivity.mAdapter.notifyDataSetChanged()
                        }
                    }
                }

                override fun onComplete() {}
                // Errors only produce a toast, and the list stays empty.
                override fun onFail(errorMsg: String, code: Int) {
                    if (isFinishing) {
                        return
                    }
                    toast(errorMsg)
                }
            })
    }
}
