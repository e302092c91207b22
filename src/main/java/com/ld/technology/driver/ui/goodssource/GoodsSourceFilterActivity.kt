/*
 * Shows a filter screen for goods sources. It reads a GoodsSourceWhere from the launching intent,
 * loads the car type, order type and visible type options from the server, and puts the current
 * choices back into the views. Car types appear as a grid of toggleable CarTypeBean items, and
 * order and visible types are picked through optionChoose dialogs. Clicks, reset and confirm all
 * change mGoodsSourceWhere, which confirm hands back as the activity result.
 * initCarTypeRecyclerView must run before getFilterData, because the loaded options are shown
 * through mAdapter.
 */
package com.ld.technology.driver.ui.goodssource

import android.content.Intent
import android.net.ParseException
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.JsonParseException
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseViewModelActivity
import com.ld.technology.driver.databinding.ActivityGoodsSourceFilterBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.global.RESULT_CODE_GOODS_SOURCE_WHERE
import com.ld.technology.driver.global.optionChoose
import com.ld.technology.driver.model.CarTypeBean
import com.ld.technology.driver.model.GoodsSourceFilterDataBean
import com.ld.technology.driver.model.GoodsSourceWhere
import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.GoodsSourceApi
import com.ld.technology.driver.viewholder.goodssource.GoodsSourceFilterItemViewBinder
import com.ld.technology.driver.viewmodel.BaseViewModel
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONException

class GoodsSourceFilterActivity :
    BaseViewModelActivity<ActivityGoodsSourceFilterBinding>() {

    /**
     * Here the view model only carries the error, completion and loading-view signals.
     */
    override val viewModel by viewModels<BaseViewModel>()

    /**
     * mAdapter.items refers to this same list, so clearing and refilling it and then notifying is
     * enough to redraw the grid; after initFilterData, index 0 is the "全部" entry.
     */
    private val mItems = ArrayList<CarTypeBean>()

    /**
     * Assigned in initCarTypeRecyclerView; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: MultiTypeAdapter

    /**
     * Falls back to a new GoodsSourceWhere when the extra is missing or of another type; every
     * edit on this screen goes into this one instance, which confirm returns.
     */
    internal val mGoodsSourceWhere by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("goods_source_where") as? GoodsSourceWhere
            ?: GoodsSourceWhere()
    }

    /**
     * Replaced whole by the server response and empty until it arrives, so a dialog opened earlier
     * gets an empty option list.
     */
    internal var mCarTypeData = ArrayList<TextValueBean>()
    internal var mOrderTypeData = ArrayList<TextValueBean>()
    internal var mVisibleTypeData = ArrayList<TextValueBean>()

    override fun onCreateViewBinding() = ActivityGoodsSourceFilterBinding.inflate(layoutInflater)

    override fun initView() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.all_white)
    }

    override fun initData() {
        initCarTypeRecyclerView()
        getFilterData()
    }

    /**
     * The flow runs on Dispatchers.IO and emits at most one value. 403 posts a login_again event
     * and other non-200 codes go to errorResponse, so only a 200 reply reaches collect.
     */
    private fun getFilterData() {
        lifecycleScope.launch {
            flow<HttpSuccessResponse<GoodsSourceFilterDataBean?>> {
                try {
                    val result =
                        LDClient.retrofit.create(GoodsSourceApi::class.java).getGoodsSourceFilterData()
                    when (result.code) {
                        403 -> {
                            //登录过期需要重新登录账号
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }
                        200 -> {
                            emit(HttpSuccessResponse(result.data, result.msg))
                        }
                        else -> {
                            viewModel.errorResponse.emit(
                                ErrorResponse(
                                    "",
                                    result.code,
                                    result.msg,
                                    result.data
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so that leaving the lifecycle scope stops the work
                    // instead of showing a connection error.
                    if (e is CancellationException) throw e
                    val msg = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    viewModel.errorResponse.emit(ErrorResponse("", 0, msg))
                } finally {
                    // Runs after success, an error code or a caught exception alike, so the
                    // loading view is always hidden and completion is always emitted.
                    viewModel.hideLoadingView()
                    viewModel.completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                // Handles exceptions that escape the try block, such as one thrown inside finally.
                viewModel.errorResponse.emit(ErrorResponse("", 0, "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO)
                .collect {
                    val filter = it.data
                    // A 200 reply with null data leaves the screen unchanged.
                    filter?.let {
                        mCarTypeData = filter.carTypeData
                        mOrderTypeData = filter.orderTypeData
                        mVisibleTypeData = filter.visibleTypeData
                        initFilterData()
                    }
                }
        }
    }

    internal fun initFilterData() {
        viewBinding.etCarLine.setText(mGoodsSourceWhere.vehivleLine.ifEmpty { "" })
        viewBinding.etOrderNo.setText(mGoodsSourceWhere.orderNum.ifEmpty { "" })
        // The first option whose value matches sets the label, and return@outside leaves run,
        // which stops the forEach; with no match the label keeps its layout text.
        if (mGoodsSourceWhere.visibleType.isNotEmpty()) {
            run outside@{
                mVisibleTypeData.forEach {
                    if (it.value == mGoodsSourceWhere.visibleType) {
                        viewBinding.tvVisibleType.text = it.text
                        return@outside
                    }
                }
            }
        } else {
            viewBinding.tvVisibleType.text = getString(R.string.choose_visible_type)
        }
        if (mGoodsSourceWhere.orderType.isNotEmpty()) {
            run outside@{
                mOrderTypeData.forEach {
                    if (it.value == mGoodsSourceWhere.orderType) {
                        viewBinding.tvOrderType.text = it.text
                        return@outside
                    }
                }
            }
        } else {
            viewBinding.tvOrderType.text = getString(R.string.choose_order_type)
        }
        // Rebuilds the grid each time data arrives. For example, carType "2,5" splits into
        // ["2","5"], so the items with value 2 and 5 start selected; the "全部" entry has an empty
        // value and its selection is not restored.
        mItems.clear()
        mItems.add(CarTypeBean("全部", ""))
        mCarTypeData.forEach {
            val carTypeBean = CarTypeBean(it.text, it.value)
            // Restores selection by matching each value against the entries of the comma-joined
            // carType string received in the intent.
            carTypeBean.selected = mGoodsSourceWhere.carType.split(",").contains(carTypeBean.value)
            mItems.add(carTypeBean)
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun initCarTypeRecyclerView() {
        mAdapter = MultiTypeAdapter()
        mAdapter.register(
            CarTypeBean::class.java,
            GoodsSourceFilterItemViewBinder(onClick = { v, position ->
                when (v.id) {
                    R.id.item_goods_source_filter -> {
                        // Selecting index 0 clears carType and unselects every other item. Any
                        // other click, including one that unselects index 0, clears index 0's
                        // flag, so "全部" and specific types are never selected together.
                        mItems[position].selected = !mItems[position].selected
                        if (position == 0 && mItems[position].selected) {
                            mGoodsSourceWhere.carType = ""
                            mItems.forEachIndexed { index, item ->
                                if (index != position) {
                                    item.selected = false
                                }
                            }
                        } else {
                            mItems[0].selected = false
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                    else -> {}
                }
            })
        )
        // The column count comes from the binder, so the grid layout and the item views agree.
        viewBinding.recyclerViewItem.layoutManager =
            GridLayoutManager(this, GoodsSourceFilterItemViewBinder.SPANCOUNT)
        viewBinding.recyclerViewItem.adapter = mAdapter
        // Set after register so each CarTypeBean has a binder when the list is drawn.
        mAdapter.items = mItems
    }

    override fun onClick() {
        // The option dialogs write to mGoodsSourceWhere at once, while the two text fields are
        // only read in confirm.
        viewBinding.rlVisibleType.setOnClickListener {
            optionChoose(this, getString(R.string.choose_visible_type), mVisibleTypeData) {
                viewBinding.tvVisibleType.text = it.text
                mGoodsSourceWhere.visibleType = it.value
            }
        }
        viewBinding.rlOrderType.setOnClickListener {
            optionChoose(this, getString(R.string.choose_order_type), mOrderTypeData) {
                viewBinding.tvOrderType.text = it.text
                mGoodsSourceWhere.orderType = it.value
            }
        }
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        viewBinding.btnReset.setOnClickListener {
            reset()
        }
        viewBinding.btnOk.setOnClickListener {
            confirm()
        }
    }

    /**
     * Clears the choices in the object and the views. vehivleLine and orderNum in the object
     * change only when confirm copies the emptied fields, and the back button returns no result.
     */
    private fun reset() {
        mGoodsSourceWhere.carType = ""
        mGoodsSourceWhere.orderType = ""
        mGoodsSourceWhere.visibleType = ""
        viewBinding.etCarLine.setText("")
        viewBinding.etOrderNo.setText("")
        viewBinding.tvVisibleType.text = getString(R.string.choose_visible_type)
        viewBinding.tvOrderType.text = getString(R.string.choose_order_type)
        mItems.forEach {
            it.selected = false
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Builds carType from the selected items in grid order. For example, 全部 off, value "1" on and
     * value "3" on gives "1,3". If index 0 is selected, the loop stops at once and carType stays
     * empty.
     */
    private fun confirm() {
        mGoodsSourceWhere.carType = ""
        run outside@{
            mItems.forEachIndexed { index, carTypeBean ->
                if (index == 0 && carTypeBean.selected) {
                    return@outside
                }
                if (carTypeBean.selected) {
                    mGoodsSourceWhere.carType = StringBuilder().apply {
                        append(mGoodsSourceWhere.carType)
                        // A comma goes only between values, so there is none before the first
                        // value or after the last.
                        append(if (mGoodsSourceWhere.carType.isNotEmpty()) "," else "")
                        append(carTypeBean.value)
                    }.toString()
                }
            }
        }
        mGoodsSourceWhere.vehivleLine = viewBinding.etCarLine.text.toString()
        mGoodsSourceWhere.orderNum = viewBinding.etOrderNo.text.toString()
        val intent = Intent().apply {
            putExtra("goods_source_where", mGoodsSourceWhere)
        }
        setResult(RESULT_CODE_GOODS_SOURCE_WHERE, intent)
        finish()
    }
}
