/*
 * Shows five service labels in a four-column grid and opens a matching list screen when one is
 * tapped. initData fills the label list and hands it to a MultiTypeAdapter whose String binder
 * reports clicks back to this fragment. onItemClick then reads the tapped label from that same
 * list by position to choose the target activity and, for two labels, a "page_type" extra.
 */
package com.ld.technology.driver.ui.service

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.ld.technology.driver.R
import com.ld.technology.driver.base.listener.OnItemClickListener
import com.ld.technology.driver.base.ui.viewmodel.BaseViewModelFragment
import com.ld.technology.driver.databinding.FragmentServiceBinding
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.viewholder.service.CarManageItemViewBinder
import com.ld.technology.driver.viewmodel.BaseViewModel

class ServiceFragment : BaseViewModelFragment<FragmentServiceBinding>(),
    OnItemClickListener {

    /**
     * Shared by the adapter and onItemClick, so click positions index straight into it and its
     * order must match what the grid shows.
     */
    private val mItems = ArrayList<String>()

    override val viewModel : BaseViewModel by viewModels()

    override fun onCreateViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): FragmentServiceBinding {
        return FragmentServiceBinding.inflate(inflater, parent, false)
    }

    override fun initView() {
    }

    override fun initData() {
        initRecyclerView()
    }

    /**
     * Acts only on clicks from views with id item_my_license and does nothing while no activity is
     * attached. "保养" opens MaintenanceListActivity with no page_type, while "维修" and "大件维修" pass
     * their own label as page_type to the same screen.
     */
    override fun onItemClick(view: View, position: Int) {
        activity?.apply {
            when(view.id){
                R.id.item_my_license ->{
                    when(mItems[position]){
                        "保养" -> {
                            startActivity(Intent(this,MaintenanceListActivity::class.java))
                        }
                        "维修" ->{
                            startActivity(Intent(this,MaintenanceListActivity::class.java).putParams("page_type" to "维修"))
                        }
                        "大件维修" ->{
                            startActivity(Intent(this,MaintenanceListActivity::class.java).putParams("page_type" to "大件维修"))
                        }
                        "轮胎" ->{
                            startActivity(Intent(this,TireListActivity::class.java))
                        }
                        "修理厂" ->{
                            startActivity(Intent(this,RepairFactoryListActivity::class.java))
                        }
                    }
                }
            }
        }

    }

    private fun initRecyclerView(){
        val mMultiTypeAdapter =  MultiTypeAdapter()
        val spanCount = 4
        val layoutManager = GridLayoutManager(activity,spanCount)
        // Each String item is drawn by CarManageItemViewBinder, which is given this fragment as
        // its click listener.
        mMultiTypeAdapter.register(String::class.java, CarManageItemViewBinder(this))
        viewBinding.recyclerview.layoutManager = layoutManager
        viewBinding.recyclerview.adapter = mMultiTypeAdapter
        // Labels are appended, so running this method twice would leave ten items in the list.
        mItems.add("保养")
        mItems.add("维修")
        mItems.add("大件维修")
        mItems.add("轮胎")
        mItems.add("修理厂")
        mMultiTypeAdapter.items = mItems
        mMultiTypeAdapter.notifyDataSetChanged()
    }

}
