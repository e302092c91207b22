/*
 * Shows the driver's cars in a pull-to-refresh list and works in one of two modes, chosen by the
 * "is_change_car" extra. Tapping a car either submits a car change for the order in "order_id"
 * through MyCarViewModel, or opens CarDetailActivity. The adapter's items are set to the view
 * model's items list, and each refresh calls getCarList. A successful change posts an event and
 * closes the screen; an OK result from AddNewCarActivity reloads the list.
 */
package com.ld.technology.driver.ui.car

import android.annotation.SuppressLint
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarSmartRefreshViewModelActivity
import com.ld.technology.driver.databinding.ActivityMyCarBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.global.RESULT_CODE_OK
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.module.car.bean.CarInfoBean
import com.ld.technology.driver.module.car.ui.AddNewCarActivity
import com.ld.technology.driver.module.car.ui.CarDetailActivity
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.viewmodel.car.MyCarViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MyCarActivity :
    BaseToolbarSmartRefreshViewModelActivity<ActivityMyCarBinding>() {

    /**
     * Falls back to false when the extra is missing or is not a Boolean, which puts the screen in
     * car-detail mode.
     */
    private val isChangeCar by lazy {
        intent?.extras?.get("is_change_car") as? Boolean ?: false
    }

    /**
     * Falls back to an empty string when absent; it is read only in change-car mode.
     */
    private val orderId by lazy {
        intent?.extras?.get("order_id") as? String ?: ""
    }

    override val viewModel: MyCarViewModel by viewModels()

    override fun onCreateViewBinding(): ActivityMyCarBinding {
        return ActivityMyCarBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        viewBinding.smartRefreshLayout.setEnableLoadMore(false)
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout {
        return viewBinding.smartRefreshLayout
    }

    override fun initData() {
        super.initData()
        initRecyclerView()
        // initRecyclerView runs first, so the adapter and its loading entry are in place before
        // the list is requested.
        viewModel.getCarList()
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun getToolBarTitle(): String {
        return if(isChangeCar)
            getString(R.string.choose_car)
        else
            getString(R.string.my_car)
    }

    /**
     * Pull-to-refresh reloads the whole list, since load-more is turned off in initView.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.getCarList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView() {
        // The position indexes viewModel.items, the same list the adapter shows, so the cast
        // assumes the tapped row holds a CarInfoBean.
        adapter.register(CarInfoBean::class.java, CarItemViewBinder { _, position ->
            val carInfo = viewModel.items[position] as CarInfoBean
            if(isChangeCar){
                //更换车辆
                viewModel.params.orderID = orderId
                viewModel.params.typeID = "2"
                viewModel.params.carNextID = carInfo.id
                // changeCarSubmit is called after the three params are set.
                viewModel.changeCarSubmit()
            } else {
                //车辆详情
                val intent = Intent(this, CarDetailActivity::class.java)
                arrayOf("car_id" to carInfo.id, "is_default" to carInfo.isDefalut).forEach { intent.putParams(it) }
                startActivity(intent)
            }
        })
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        adapter.items = viewModel.items
        // The loading entry is added to the shared list, and the full notify then makes it
        // visible.
        viewModel.addLoading()
        adapter.notifyDataSetChanged()
    }

    override fun onClick() {
        viewBinding.btnAddcar.setOnClickListener {
            mStartActivityLaunch.launch(Intent(this, AddNewCarActivity::class.java))
        }
    }

    override fun successResponse(successResponse: SuccessResponse) {
        // Only the change-car API is handled here; other successful responses do nothing on this
        // screen.
        when(successResponse.apiName){
            "app/appDriver/ChangeDriverOrCarApp" -> {
                //更换车辆成功
                postEvent(EventItem("change_car_success"))
                toast("更换车辆成功")
                finish()
            }
        }
    }

    /**
     * Declared as a field so it is registered before the activity starts. A result with no data
     * intent is ignored, even when its code is OK.
     */
    private val mStartActivityLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){result ->
        result.data?.let {
            if (result.resultCode == RESULT_CODE_OK) {
                viewModel.getCarList()
            }
        }
    }
}
