/*
 * Runs a province, city and area picker in a four-column grid and hands the chosen address back to
 * the calling screen. getCityData makes one request and loads the provinces into items, the list
 * the adapter shows. Each grid tap is handled by the current chooseType: it narrows the grid to
 * the tapped entry's children, records the choice in chooseCityBean, and swaps the grid contents
 * through updateData. An area tap, or the confirm button, calls confirm, while the back label
 * moves up one level and clears the level it leaves. initData must run before any tap, because it
 * creates chooseCityBean and the adapter.
 */
package com.ld.technology.driver.module.login.ui

import android.content.Intent
import android.net.ParseException
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.JsonParseException
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivityChoosecityBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.global.RESULT_CODE_CHOOSE_CITY
import com.ld.technology.driver.module.mine.bean.ChooseCityBean
import com.ld.technology.driver.module.mine.bean.CityBean
import com.ld.technology.driver.module.mine.viewholder.CityItemViewBinder
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.CommonApi
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException
import kotlin.LazyThreadSafetyMode

class ChooseCityActivity : BaseToolbarViewModelActivity<ActivityChoosecityBinding>() {
    /**
     * Computed once, on first read: the "page_title" extra if it is a String, otherwise the
     * choose_city string resource.
     */
    private val pageTitle:String by lazy(mode = LazyThreadSafetyMode.NONE) {
        if(intent?.extras?.get("page_title") is String){
            intent?.extras?.get("page_title") as String
        }else{
            getString(R.string.choose_city)
        }
    }

    companion object{
        /**
         * The picker levels; chooseType holds the current level and decides how a grid tap is
         * handled.
         */
        private const val CHOOSE_PROVINCE = 1
        private const val CHOOSE_CITY = 2
        private const val CHOOSE_AREA = 3
    }

    override fun onCreateViewBinding(): ActivityChoosecityBinding {
        return ActivityChoosecityBinding.inflate(layoutInflater)
    }

    /**
     * True only when the "show_confirm" extra is a Boolean true; a missing extra or any other type
     * gives false, and initView then hides the confirm button.
     */
    private val showConfirm:Boolean by lazy(mode = LazyThreadSafetyMode.NONE) {
        if(intent?.extras?.get("show_confirm") is Boolean){
            intent?.extras?.get("show_confirm") as Boolean
        }else{
            false
        }
    }

    private var chooseType = CHOOSE_PROVINCE

    lateinit var adapter: MultiTypeAdapter
    /**
     * This single list instance is given to the adapter once, so updateData and getCityData change
     * its contents in place instead of replacing it.
     */
    val items = ArrayList<CityBean>()
    /**
     * Collects the choice one level at a time; id and lastName are overwritten at every level, so
     * they describe the deepest level picked.
     */
    private lateinit var chooseCityBean:ChooseCityBean //选择省市的结果

    /**
     * Index into provinces; the back handler reads it to point id and lastName at the province
     * again when leaving city level.
     */
    private var provincePosition = 0
    var provinces = ArrayList<CityBean>() //省
    private var citys = ArrayList<CityBean>() //当前省对应的市/自治区
    private var cityPosition = 0
    private var areas = ArrayList<CityBean>() //当前市对应的地区、州

    override fun getToolBarTitle(): String {
        return pageTitle
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun initView() {
        viewBinding.btnConfirm.visibility = if (showConfirm) View.VISIBLE else View.GONE
    }

    override fun initData() {
        chooseCityBean = ChooseCityBean()

        initRecyclerView()
        getCityData()
    }

    private fun initRecyclerView() {
        // 设置网格布局
        val manager = GridLayoutManager(this, 4)
        adapter = MultiTypeAdapter()
        adapter.register(
            CityBean::class.java, CityItemViewBinder(
                onClick = { _, position ->
                    when (chooseType) {
                        // If the tapped province has null children, nothing happens: the level
                        // stays and nothing is recorded. For example, tapping position 2 with five
                        // children sets chooseType to CHOOSE_CITY, shows the name in tvProvince
                        // and fills the grid with those five cities.
                        CHOOSE_PROVINCE ->{
                            provincePosition = position
                            provinces[position].children?.let {
                                chooseType = CHOOSE_CITY
                                viewBinding.tvChoosetitle.text = "请选择市"
                                viewBinding.tvBack.visibility = View.VISIBLE
                                // Holds the same children list, not a copy; updateData copies its
                                // entries into items.
                                citys = it
                                //来到此界面，默认选中选择的省
                                viewBinding.tvProvince.setBackgroundResource(R.drawable.shape_f6f6f6_5)
                                viewBinding.tvProvince.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.black_333333
                                    )
                                )
                                viewBinding.tvProvince.text = provinces[position].text
                                chooseCityBean.id = provinces[position].value
                                chooseCityBean.provinceID = provinces[position].value
                                chooseCityBean.lastName = provinces[position].text
                                chooseCityBean.province = provinces[position].text
                                updateData(citys)
                            }
                        }
                        CHOOSE_CITY ->{
                            cityPosition = position
                            // A city with null children is neither recorded nor advanced, so its
                            // city fields stay empty.
                            citys[position].children?.let {
                                chooseType = CHOOSE_AREA
                                areas = it
                                viewBinding.tvChoosetitle.text = "请选择区"
                                viewBinding.tvCity.setBackgroundResource(R.drawable.shape_f6f6f6_5)
                                viewBinding.tvCity.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.black_333333
                                    )
                                )
                                viewBinding.tvCity.text = citys[cityPosition].text
                                chooseCityBean.id = citys[cityPosition].value
                                chooseCityBean.cityID = citys[cityPosition].value
                                chooseCityBean.lastName = citys[cityPosition].text
                                chooseCityBean.city = citys[cityPosition].text

                                updateData(areas)
                            }
                        }
                        CHOOSE_AREA -> { // 省市区都选择完了，直接关闭并把地址数据带回上一界面
                            chooseCityBean.id = areas[position].value
                            chooseCityBean.areaID = areas[position].value
                            chooseCityBean.lastName = areas[position].text
                            chooseCityBean.area = areas[position].text
                            confirm()
                        }
                    }
                })
        )

        viewBinding.recyclerView.layoutManager = manager
        viewBinding.recyclerView.adapter = adapter
        adapter.items = items
    }

    private fun getCityData() {
        // lifecycleScope cancels this request when the activity is destroyed.
        lifecycleScope.launch {
            flow<HttpSuccessResponse<ArrayList<CityBean>?>> {
                // The body runs on Dispatchers.IO because of flowOn. Only code 200 emits data.
                // Code 403 posts "login_again" on LocalEventBus, and other codes go to
                // errorResponse; in both cases the grid stays empty.
                try {
                    viewModel.showLoadingView()
                    val api = LDClient.retrofit.create(CommonApi::class.java)
                    val result = api.getCityData()
                    if (result.code == 200) {
                        emit(HttpSuccessResponse(result.data,result.msg))
                    } else if (result.code == 403) {
                        LocalEventBus.postEvent(EventItem("login_again"))
                    } else {
                        viewModel.errorResponse.emit(
                            ErrorResponse("", result.code, result.msg, result.data)
                        )
                    }
                } catch (e: Exception) {
                    // Rethrown so that coroutine cancellation is not turned into a network error
                    // message.
                    if (e is CancellationException) throw e
                    // Maps the exception type to a user message; any unlisted type gets the
                    // generic connection message.
                    val msg = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    viewModel.errorResponse.emit(
                        ErrorResponse("", 0, msg)
                    )
                } finally {
                    // Runs on success, on error code and on exception alike, so the loading view
                    // is always hidden and completion is reported.
                    viewModel.hideLoadingView()
                    viewModel.completeResponse.emit(
                        CompleteResponse("")
                    )
                }
            }.catch {
                // Reached only when an exception escapes the body's own try, for example one
                // thrown inside the finally block.
                viewModel.errorResponse.emit(
                    ErrorResponse("", 0, "~连接异常,请重试~")
                )
            }.flowOn(Dispatchers.IO).collect{ response: HttpSuccessResponse<ArrayList<CityBean>?> ->
                response.data?.let {
                    provinces = it
                    items.addAll(provinces)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onClick() {
        // From area level this returns to city level and clears only the city choice. From city
        // level it returns to province level and discards the whole bean.
        viewBinding.tvBack.setOnClickListener {
            if (chooseType != CHOOSE_CITY) {
                chooseType = CHOOSE_CITY
                viewBinding.tvChoosetitle.text = "请选择市"
                // The city label is hidden with a transparent background, transparent text color
                // and empty text, not by changing its visibility.
                viewBinding.tvCity.setBackgroundResource(R.color.transparent)
                viewBinding.tvCity.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.transparent
                    )
                )
                viewBinding.tvCity.text = ""
                viewBinding.tvBack.visibility = View.VISIBLE

                // Points id and lastName back at the province, so the bean again describes the
                // deepest remaining level.
                chooseCityBean.id = provinces[provincePosition].value
                chooseCityBean.cityID = ""
                chooseCityBean.lastName = provinces[provincePosition].text
                chooseCityBean.city=""
                updateData(citys)
            } else {
                chooseType = CHOOSE_PROVINCE
                viewBinding.tvChoosetitle.text = "请选择省"
                viewBinding.tvProvince.setBackgroundResource(R.color.transparent)
                viewBinding.tvProvince.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.transparent
                    )
                )
                viewBinding.tvProvince.text = ""
                viewBinding.tvBack.visibility = View.GONE
                // A fresh bean drops every recorded field, so confirm refuses until a province is
                // picked again.
                chooseCityBean = ChooseCityBean()

                updateData(provinces)
            }
        }

        viewBinding.btnConfirm.setOnClickListener {
            confirm()
        }
    }

    private fun confirm(){
        // An empty province means no province was picked yet, so the screen shows a toast and
        // stays open.
        if (chooseCityBean.province.isEmpty()) {
            toast("请选择地址")
            return
        }
        val intent = Intent()
        // The bean goes back under the "choose_city" key with result code RESULT_CODE_CHOOSE_CITY,
        // and finish closes the picker.
        intent.putExtra("choose_city", chooseCityBean)
        setResult(RESULT_CODE_CHOOSE_CITY, intent)
        finish()
    }

    private fun updateData(list:ArrayList<CityBean>){
        // Clearing first replaces the grid contents; without it the new level would be appended
        // after the old entries.
        items.clear()
        items.addAll(list)

        // A full refresh, since the whole list may change at once.
        adapter.notifyDataSetChanged()
    }
}
