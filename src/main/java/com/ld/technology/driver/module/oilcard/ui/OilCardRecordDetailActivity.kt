/*
 * Shows a read-only detail list for one oil card record that arrives through an Intent extra.
 * runActivity stores the record under the "oilcard_record" key, and initData reads it back and
 * builds label/value rows for a MultiTypeAdapter. Both the row labels and the toolbar title depend
 * on whether the record's type equals 1. getToolBarTitle force-unwraps the record, so the extra
 * must be present and already read by the time the title is requested.
 */
package com.ld.technology.driver.module.oilcard.ui

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.R
import com.ld.technology.driver.base.presenter.IPresenter
import com.ld.technology.driver.base.ui.BaseToolbarActivity
import com.ld.technology.driver.databinding.ActivityOilcardRecordDetailBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.module.oilcard.bean.OilCardRecordBean
import com.ld.technology.driver.module.oilcard.bean.OilCardRecordDetailBean
import com.ld.technology.driver.module.oilcard.viewholder.OilCardRecordDetailItemViewBinder

class OilCardRecordDetailActivity : BaseToolbarActivity<IPresenter, ActivityOilcardRecordDetailBinding>(),
    View.OnClickListener {

    /**
     * Set from the Intent in initData; stays null when the extra is missing.
     */
    private var mOilCardRecordBean: OilCardRecordBean? = null

    lateinit var mAdapter: MultiTypeAdapter

    /**
     * Rows are added after this list is handed to the adapter, which is why initRecyclerView ends
     * with notifyDataSetChanged.
     */
    var mItems: ArrayList<Any> = arrayListOf<Any>()

    companion object {
        // A null record is still put into the Intent; the detail screen then shows empty values
        // but throws if its title is built.
        fun runActivity(activity: Activity, oilCardRecordBean: OilCardRecordBean?) {
            activity.run {
                startActivity(
                    Intent(activity, OilCardRecordDetailActivity::class.java)
                        .putExtra("oilcard_record", oilCardRecordBean)
                )
                // Must follow startActivity so the slide animation applies to this transition.
                overridePendingTransition(R.anim.right_in, R.anim.left_out)
            }

        }
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityOilcardRecordDetailBinding {
        return ActivityOilcardRecordDetailBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return mViewBinding.includeToolbar
    }

    override fun getToolBarTitle(): String {
        // Type 1 gives the into-detail title, and any other type gives the transfer title. A null
        // record throws a NullPointerException here.
        if(mOilCardRecordBean!!.type == 1){
            return getString(R.string.into_detail);
        }else{
            return getString(R.string.transfer_detail);
        }
    }

    override fun getPresenter(): IPresenter? {
        return null
    }

    override fun initData() {
        // The nullable cast yields null when the extra is absent, but a value of another type
        // would throw ClassCastException.
        mOilCardRecordBean =  intent.getSerializableExtra("oilcard_record") as OilCardRecordBean?
        initRecyclerView()


    }

    override fun initView() {


    }

    override fun onClick(view: View) {

    }


    private  fun initRecyclerView(){
        mAdapter = MultiTypeAdapter()
        mAdapter.register(OilCardRecordDetailBean::class.java, OilCardRecordDetailItemViewBinder())
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.adapter = mAdapter
        mAdapter.items = mItems

        // The value is false for any type other than 1, including a null record or null type, so
        // such rows use the outgoing labels. For example, with type 2 the second row shows
        // oiltrade_num under the card-number label.
        val into = mOilCardRecordBean?.type == 1
        mItems.add(OilCardRecordDetailBean("类型", if (into) "转入" else "转出"))
        mItems.add(OilCardRecordDetailBean(if (into) "订单编号" else "油卡卡号", mOilCardRecordBean?.oiltrade_num.orEmpty()))
        mItems.add(OilCardRecordDetailBean(if (into) "转入账户" else "油品", mOilCardRecordBean?.conpanyName.orEmpty()))
        // orEmpty shows a blank value rather than the text "null" for missing fields.
        mItems.add(OilCardRecordDetailBean("金额", mOilCardRecordBean?.money.orEmpty()))
        mItems.add(OilCardRecordDetailBean("时间", mOilCardRecordBean?.time.orEmpty()))
        mAdapter.notifyDataSetChanged()
    }


}
