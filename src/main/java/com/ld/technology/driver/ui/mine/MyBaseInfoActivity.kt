/*
 * Shows the user's base profile as one scrolling list. initData creates the photo helper, sets up
 * the adapter and then loads the profile; getData's callback fills mItems with header, avatar,
 * labelled-value and spacer rows and then redraws. That order matters because the callback writes
 * into mItems and notifies mAdapter, so the adapter must already exist. The avatar row is a single
 * shared InfoImageBean: both the profile load and a successful avatar upload change its url in
 * place and then refresh the whole list.
 */
package com.ld.technology.driver.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivityInfoBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.global.placeholder
import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.model.InfoBean
import com.ld.technology.driver.model.InfoBlankBean
import com.ld.technology.driver.model.InfoHeaderBean
import com.ld.technology.driver.model.InfoImageBean
import com.ld.technology.driver.model.MyBaseInfoDataBean
import com.ld.technology.driver.module.mine.ui.ContactCsActivity
import com.ld.technology.driver.net.LDCallback
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.util.PhotoUtil
import com.ld.technology.driver.viewholder.common.InfoBlankViewBinder
import com.ld.technology.driver.viewholder.common.InfoHeaderViewBinder
import com.ld.technology.driver.viewholder.common.InfoImageViewBinder
import com.ld.technology.driver.viewholder.common.InfoItemViewBinder

class MyBaseInfoActivity : BaseToolbarViewModelActivity<ActivityInfoBinding>() {

    lateinit var mAdapter: MultiTypeAdapter
    /**
     * After initRecyclerView the adapter holds this same list object, so clearing and refilling it
     * in getData changes what the adapter shows, and notifyDataSetChanged then redraws it.
     */
    var mItems = arrayListOf<Any>()

    /**
     * Kept as a field so the upload callback can change the url of the row already in mItems. Its
     * url stays empty until the profile loads.
     */
    private val mInfoImageBean = InfoImageBean("头像", "")
    private var mPhotoUtil: PhotoUtil? = null

    override fun onCreateViewBinding(): ActivityInfoBinding = ActivityInfoBinding.inflate(layoutInflater)

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun getToolBarTitle(): String = getString(R.string.my_base_info)

    override fun initView() {
        viewBinding.btnContactCs.setOnClickListener {
            startActivity(Intent(this, ContactCsActivity::class.java))
        }
    }

    override fun initData() {
        // Created before initRecyclerView because the avatar row's click handler uses mPhotoUtil;
        // the safe call means a null helper simply ignores the tap.
        mPhotoUtil = PhotoUtil(this)
        initRecyclerView()
        getData()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun initRecyclerView() {
        mAdapter = MultiTypeAdapter()
        mAdapter.register(InfoHeaderBean::class.java, InfoHeaderViewBinder())
        // Tapping the avatar row opens the gallery and uploads the picked photo's base64Path. The
        // row switches to the local photo path only after the server reports success, so a failed
        // upload leaves the old avatar showing.
        mAdapter.register(InfoImageBean::class.java, InfoImageViewBinder { _, _ ->
            mPhotoUtil?.openGallery { photoBean, _ ->
                LDClient.apiService.updateAvatar(tag, photoBean.base64Path)
                    .enqueue(object : LDCallback<BaseResult<Any>>() {
                        override fun onSuccess(result: BaseResult<Any>) {
                            // The response can arrive after the screen has started closing;
                            // returning early skips UI updates on a finishing activity.
                            if (isFinishing) {
                                return
                            }
                            mInfoImageBean.url = photoBean.path
                            mAdapter.notifyDataSetChanged()
                        }

                        override fun onFail(errorMsg: String, code: Int) {
                            // The same guard applies on failure, so no toast is shown once the
                            // activity is finishing.
                            if (isFinishing) {
                                return
                            }
                            toast(errorMsg)
                        }

                        override fun onComplete() {

                        }
                    })
            }
        })
        mAdapter.register(InfoBean::class.java, InfoItemViewBinder())
        mAdapter.register(InfoBlankBean::class.java, InfoBlankViewBinder())

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = mAdapter
        // The list is still empty here, so no rows appear until getData succeeds.
        mAdapter.items = mItems
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getData() {
        LDClient.apiService.getMyBaseInfo(tag)
            .enqueue(object : LDCallback<BaseResult<MyBaseInfoDataBean>>() {
                override fun onSuccess(result: BaseResult<MyBaseInfoDataBean>) {
                    if (isFinishing) {
                        return
                    }
                    // When the response carries no data, the list is left as it was and no message
                    // is shown.
                    result.data?.let {
                        mInfoImageBean.url = it.Portrait

                        // Clearing first keeps a repeated load from duplicating rows.
                        mItems.clear()
                        mItems.add(InfoHeaderBean("用户信息"))
                        mItems.add(mInfoImageBean)
                        // Missing values pass through placeholder() before display. Within each
                        // section, every row uses 1 as the last argument except the final row,
                        // which uses 2.
                        mItems.add(InfoBean("用户名", it.userName.placeholder(), 1))
                        mItems.add(InfoBean("用户昵称", it.accountName.placeholder(), 1))
                        mItems.add(InfoBean("手机号", it.mobilePhone.placeholder(), 1))
                        mItems.add(InfoBean("所属公司", it.orgName.placeholder(), 1))
                        mItems.add(InfoBean("注册时间", it.userInsertTime.placeholder(), 2))
                        // A blank spacer row of size 10 separates the user section from the
                        // real-name section.
                        mItems.add(InfoBlankBean(10))


                        mItems.add(InfoHeaderBean("实名信息"))
                        mItems.add(InfoBean("身份证号", it.personalCard.placeholder(), 1))
                        mItems.add(InfoBean("真实姓名", it.pcName.placeholder(), 1))
                        mItems.add(InfoBean("性别", it.pcGender.placeholder(), 1))
                        mItems.add(InfoBean("出生日期", it.pcDateBirt.placeholder(), 1))
                        mItems.add(InfoBean("实名注册时间", it.driverInsertTime.placeholder(), 2))

                        mAdapter.items = mItems
                        mAdapter.notifyDataSetChanged()
                    }
                }

                // A failed load only shows the server's message; rows already on screen stay
                // unchanged.
                override fun onFail(errorMsg: String, code: Int) {
                    if (isFinishing) {
                        return
                    }
                    toast(errorMsg)
                }

                override fun onComplete() {

                }
            })
    }
}
