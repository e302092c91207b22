/*
 * Shows one car's details, identified by the car_id extra, and lets the driver make it the default
 * car. initData first binds the shared items list to a MultiTypeAdapter. getCarInfo then fetches
 * the car on an IO-dispatched flow; on the collecting side it loads the photo, builds plate
 * character views and appends header and info rows to items before refreshing the adapter.
 * Clicking the set-default row calls setDefaultCar with the same id. Both requests report failures
 * through the view model's errorResponse and end by hiding loading and emitting a
 * CompleteResponse.
 */
package com.ld.technology.driver.module.car.ui

import android.net.ParseException
import android.net.Uri
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.JsonParseException
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivityCarDetailBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.databinding.PlateNoViewBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.global.getDp
import com.ld.technology.driver.global.placeholder
import com.ld.technology.driver.model.InfoBean
import com.ld.technology.driver.model.InfoHeaderBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.CarApi
import com.ld.technology.driver.viewholder.common.InfoHeaderViewBinder
import com.ld.technology.driver.viewholder.common.InfoItemViewBinder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException
import java.io.File
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class CarDetailActivity : BaseToolbarViewModelActivity<ActivityCarDetailBinding>() {

    /**
     * Read once, on first access, from the is_default extra; a missing extra or a value that is
     * not a Boolean yields false, so the set-default row stays visible.
     */
    private val isDefault: Boolean by lazy(mode = LazyThreadSafetyMode.NONE) {
        val temp = intent?.extras?.get("is_default")
        val result = temp as? Boolean
        return@lazy result ?: false
    }

    /**
     * From the car_id extra; a missing or non-String value gives an empty string, which is still
     * sent to both API calls.
     */
    private val carId: String by lazy(mode = LazyThreadSafetyMode.NONE) {
        val temp = intent?.extras?.get("car_id")
        val result = temp as? String
        return@lazy result ?: ""
    }

    var adapter = MultiTypeAdapter()
    /**
     * After initRecyclerView this is the same list instance the adapter holds, so getCarInfo only
     * has to add to it and notify; assigning a new list to this var would not reach the adapter.
     */
    var items: ArrayList<Any> = arrayListOf()

    override fun onCreateViewBinding(): ActivityCarDetailBinding {
        return ActivityCarDetailBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.car_detail)
    }

    override fun initView() {
        // Hidden when the car is already the default; a successful set-default click hides it too.
        viewBinding.rlSetDefault.isVisible = !isDefault
    }

    override fun initData() {
        // The adapter must hold items before getCarInfo fills it.
        initRecyclerView()
        getCarInfo()
    }

    /**
     * Adds one inflated view per character of the plate, e.g. a seven-character plate yields seven
     * children in llPlateNo; null adds none. Views are appended, not replaced, so a second call
     * would show the plate twice.
     */
    private fun showPlateNoUI(plateNo: String?) {
        plateNo?.forEach {
            val view = PlateNoViewBinding.inflate(layoutInflater)
            view.tvPlateNo.text = it.toString()
            viewBinding.llPlateNo.addView(view.viewPlateNo)
        }
    }

    private fun initRecyclerView() {
        // Header beans and info beans each get their own binder; no other type is registered for
        // items.
        adapter.register(InfoHeaderBean::class.java, InfoHeaderViewBinder())
        adapter.register(InfoBean::class.java, InfoItemViewBinder())
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        adapter.items = items
    }

    override fun onClick() {
        viewBinding.rlSetDefault.setOnClickListener {
            // The flow body runs on Dispatchers.IO through flowOn, while the collect block runs in
            // lifecycleScope on the main thread, where the view updates are made.
            lifecycleScope.launch {
                flow {
                    try {
                        // Loading is shown before the request and hidden in finally whatever the
                        // outcome.
                        viewModel.showLoadingView()
                        val response = LDClient.retrofit.create(CarApi::class.java)
                            .setDefaultCar(carId)

                        // Only 200 emits a value. 403 posts a login_again event, and other codes
                        // go to errorResponse with the server's code and msg; in both of those
                        // cases the collector never runs.
                        when (response.code) {
                            200 -> {
                                val success = HttpSuccessResponse(response.data, response.msg)
                                emit(success)
                            }
                            403 -> {
                                LocalEventBus.postEvent(EventItem("login_again"))
                            }
                            else -> {
                                val errorResponse = ErrorResponse("", response.code, response.msg, response.data)
                                viewModel.errorResponse.emit(errorResponse)
                            }
                        }
                    } catch (e: Exception) {
                        // Cancellation is rethrown so that leaving the screen stops the flow
                        // rather than reporting an error.
                        if (e is CancellationException) throw e
                        // Starts with the generic connection message and overrides it for unknown
                        // host, socket timeout and the three parse exception types. Any other
                        // exception keeps the generic text, and all of these are reported with
                        // code 0 instead of a server code.
                        var errorDesc = "~连接异常,请重试~"
                        if (e is UnknownHostException) {
                            errorDesc = "~网络错误,请重试~"
                        }
                        if (e is SocketTimeoutException) {
                            errorDesc = "~请求网络超时,请重试~"
                        }
                        if (e is JsonParseException || e is ParseException || e is JSONException) {
                            errorDesc = "~数据解析错误~"
                        }
                        val errorResponse = ErrorResponse("", 0, errorDesc, null)
                        viewModel.errorResponse.emit(errorResponse)
                    } finally {
                        // Runs after success, server error or exception alike, so the screen gets
                        // a CompleteResponse for each request.
                        viewModel.hideLoadingView()
                        viewModel.completeResponse.emit(CompleteResponse(""))
                    }
                }.catch {
                    val errorResponse = ErrorResponse("", 0, "~连接异常,请重试~", null)
                    viewModel.errorResponse.emit(errorResponse)
                }.flowOn(Dispatchers.IO)
                    .collect{
                    // Reached only on code 200; shows the server msg and hides the row, since the
                    // car is now the default.
                    toast(it.msg)
                    viewBinding.rlSetDefault.isVisible = false
                }
            }
        }
    }

    /**
     * Same response and error handling as the set-default click, applied to getCarDetailInfo; the
     * success branch fills the screen.
     */
    private fun getCarInfo() {
        lifecycleScope.launch {
            flow {
                try {
                    val response = LDClient.retrofit.create(CarApi::class.java)
                        .getCarDetailInfo(carId)

                    when (response.code) {
                        200 -> {
                            val success = HttpSuccessResponse(response.data, response.msg)
                            emit(success)
                        }
                        403 -> {
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }
                        else -> {
                            val errorResponse = ErrorResponse("", response.code, response.msg, response.data)
                            viewModel.errorResponse.emit(errorResponse)
                        }
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    var errorDesc = "~连接异常,请重试~"
                    if (e is UnknownHostException) {
                        errorDesc = "~网络错误,请重试~"
                    }
                    if (e is SocketTimeoutException) {
                        errorDesc = "~请求网络超时,请重试~"
                    }
                    if (e is JsonParseException || e is ParseException || e is JSONException) {
                        errorDesc = "~数据解析错误~"
                    }
                    val errorResponse = ErrorResponse("", 0, errorDesc, null)
                    viewModel.errorResponse.emit(errorResponse)
                } finally {
                    viewModel.hideLoadingView()
                    viewModel.completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                val errorResponse = ErrorResponse("", 0, "~连接异常,请重试~", null)
                viewModel.errorResponse.emit(errorResponse)
            }.flowOn(Dispatchers.IO).collect {
                val data = it.data
                // A 200 response with null data leaves the photo, plate and list untouched.
                if (data != null) {
                    // carHanging picks the photo placeholder: "1" gives ic_car_head, "2" gives
                    // ic_car_hang, and anything else, null included, gives ic_car_total. The same
                    // three-way split chooses the last row's label below.
                    val carType = when (data.carHanging) {
                        "1" -> {
                            R.drawable.ic_car_head
                        }
                        "2" -> {
                            R.drawable.ic_car_hang
                        }
                        else -> {
                            R.drawable.ic_car_total
                        }
                    }
                    val ivCarPhoto = viewBinding.ivCarPhoto
                    val carImage = data.carImage
                    // With no image URL, no Coil request is made.
                    if (carImage != null) {
                        // Content URIs and local storage paths are loaded directly, anything else as a URL
                        val imageData: Any = when {
                            carImage.startsWith("content://") -> Uri.parse(carImage)
                            carImage.contains("storage/emulated") -> File(carImage)
                            else -> carImage
                        }
                        // The car-type drawable serves as both placeholder and error image, and
                        // all four corners are rounded by getDp(4).
                        val request = ImageRequest.Builder(ivCarPhoto.context)
                            .data(imageData)
                            .target(ivCarPhoto)
                            .placeholder(carType)
                            .error(carType)
                            .transformations(
                                RoundedCornersTransformation(getDp(4), getDp(4), getDp(4), getDp(4))
                            )
                            .build()
                        Coil.imageLoader(ivCarPhoto.context).enqueue(request)
                    }
                    // Plate views are built before the rows are added, and getCarInfo runs once
                    // from initData, so items starts empty here.
                    showPlateNoUI(data.plateNo)
                    items.add(InfoHeaderBean("车辆信息"))
                    items.add(InfoBean("品牌型号", data.model.placeholder(), 1))
                    items.add(InfoBean("车辆识别代码", data.vin.placeholder(), 1))
                    items.add(InfoBean("发动机号码", data.engineNo.placeholder(), 1))
                    items.add(InfoBean("车辆类型", data.vehicleType.placeholder(), 1))
                    items.add(InfoBean("使用性质", data.useCharacter.placeholder(), 1))
                    items.add(InfoBean("车型", data.commanderPositions.placeholder(), 1))
                    items.add(InfoBean("车籍地", data.carThrough.placeholder(), 1))
                    items.add(InfoBean("整备质量", data.backEquipmentQuality.placeholder(), 1))
                    items.add(InfoBean("准牵引总质量", data.backTractionTotalMass.placeholder(), 1))
                    items.add(InfoBean("核定载人数", data.backApproveMannedNumber.placeholder(), 1))
                    items.add(InfoBean("外廓尺寸", data.backOutsideDimensions.placeholder(), 1))
                    items.add(InfoBean("总质量", data.backTotalMass.placeholder(), 1))
                    items.add(InfoBean("档案编号", data.backFileNumber.placeholder(), 1))
                    items.add(InfoBean("检验记录", data.backTestRecord.placeholder(), 1))
                    items.add(InfoBean("燃油类型", data.backOilType.placeholder(), 1))
                    items.add(InfoBean("核定载质量", data.backApprovedLoadQuality.placeholder(), 1))
                    // Maps carHanging to a text label with the same split as the drawable, e.g.
                    // "1" gives the first label and any unknown value the last. It passes 2 as the
                    // third argument where every other row passes 1.
                    items.add(InfoBean("车头车挂",
                        when (data.carHanging) {
                            "1" -> {
                                "车头"
                            }
                            "2" -> {
                                "车挂"
                            }
                            else -> {
                                "整车"
                            }
                        }, 2))
                    // One full refresh after all rows are added, rather than one notification per
                    // insert.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
