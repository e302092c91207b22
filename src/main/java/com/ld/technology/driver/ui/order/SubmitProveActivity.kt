/*
 * Lets the driver either appeal a case or upload repayment proof for an order, with the mode
 * chosen by the launching intent's extras. A horizontal list shows the picked photos followed by
 * an "upload_item" tile. Picking a photo from the gallery puts its path at the front of items and
 * its base64 form at the front of photoList, so the two lists stay index-aligned. On submit, the
 * remark and photo count are checked, then one of two OrderApi calls runs in a flow on the IO
 * dispatcher. Only a 200 response reaches the collector, which returns RESULT_CODE_OK and closes
 * the screen; other outcomes go through the view model's error and completion flows.
 */
package com.ld.technology.driver.ui.order

import android.net.ParseException
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.JsonParseException
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarViewModelActivity
import com.ld.technology.driver.databinding.ActivitySubmitProveBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.global.RESULT_CODE_OK
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.OrderApi
import com.ld.technology.driver.model.SubmitAppealParams
import com.ld.technology.driver.model.SubmitDebtParams
import com.ld.technology.driver.util.PhotoUtil
import com.ld.technology.driver.viewholder.order.UploadProvePhotoItemViewBinder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

//上传还款凭证  或 案件申诉
class SubmitProveActivity :
    BaseToolbarViewModelActivity<ActivitySubmitProveBinding>() {

    lateinit var adapter: MultiTypeAdapter
    /**
     * A missing "is_appeal" extra, or one that is not a Boolean, gives false, so the screen falls
     * back to repayment-proof mode.
     */
    val isAppeal: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("is_appeal").let { if (it is Boolean) it else false }
    }
    val orderId: String by lazy(LazyThreadSafetyMode.NONE) {
        // A missing or non-String "order_id" extra gives an empty string, which is still sent in
        // the request.
        intent?.extras?.get("order_id").let { if (it is String) it else "" }
    }
    /**
     * Backs the adapter and holds photo paths followed by at most one "upload_item" marker, which
     * is always last when present.
     */
    var items: ArrayList<String> = ArrayList()
    /**
     * Holds base64 data in the same order as the photo entries of items, so a row position removes
     * the matching upload payload.
     */
    var photoList: ArrayList<String> = ArrayList()

    private val photoUtil: PhotoUtil = PhotoUtil(this)

    override fun onCreateViewBinding(): ActivitySubmitProveBinding {
        return ActivitySubmitProveBinding.inflate(layoutInflater)
    }

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun getToolBarTitle(): String {
        return if (isAppeal) getString(R.string.appeal) else "上传还款凭证"
    }

    override fun initView() {
        viewBinding.etRemark.hint = if (isAppeal) "请输入您的申诉理由" else "请描述您的还款凭证"
    }

    override fun initData() {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        adapter = MultiTypeAdapter()

        //添加照片item
        adapter.register(String::class.java, UploadProvePhotoItemViewBinder { itemView , position ->
            val item = items[position]
            // One binder serves both tiles, so the clicked view's id decides between adding and
            // deleting.
            when(itemView.id){
                R.id.iv_photo -> {
                    // Only the marker tile opens the gallery; tapping an existing photo does
                    // nothing.
                    if (item == "upload_item") {
                        photoUtil.openGallery { photoBean, _ ->
                            items.add(0,photoBean.path)
                            photoList.add(0, photoBean.base64Path)
                            // The marker plus five photos gives a size of 6, so dropping the
                            // marker caps uploads at five photos.
                            if (items.size == 6) {
                                items.remove("upload_item")
                            }
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
                R.id.ll_delete -> {
                    // The delete view belongs to photo tiles, whose positions are below
                    // photoList.size, so the same index is valid in both lists.
                    items.removeAt(position)
                    photoList.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    //如果没有照片上传item了，则添加进来
                    if (!items.contains("upload_item")) {
                        items.add("upload_item")
                        adapter.notifyItemInserted(items.size - 1)
                    }
                }
            }
        })

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewBinding.recyclerView.adapter = adapter
        // The adapter shares this list instance, so later changes to items only need a notify call
        // to appear.
        adapter.items = items

        //添加上传item按钮
        items.add("upload_item")
        adapter.notifyDataSetChanged()
    }

    override fun onClick() {
        viewBinding.btnSubmit.setOnClickListener {
            if (viewBinding.etRemark.text.toString().isEmpty()) {
                toast("请输入理由")
                return@setOnClickListener
            }
            // The marker is held in items, not photoList, so this counts real photos only.
            if (photoList.isNullOrEmpty() || photoList.size < 2) {
                toast("请上传照片，至少2张")
                return@setOnClickListener
            }

            lifecycleScope.launch {
                //发送网络请求
                flow {
                    // Failures are turned into error events here, so they do not end the flow and
                    // the collector is never reached.
                    try {
                        viewModel.showLoadingView()
                        // Both modes send the same remark and photos, but each uses its own
                        // parameter class and endpoint.
                        val response = if (isAppeal)  LDClient.retrofit.create(OrderApi::class.java).submitAppealProve(SubmitAppealParams().apply {
                            orderID = orderId
                            appealRemake = viewBinding.etRemark.text.toString()
                            paentyImgList = photoList
                        })
                        else LDClient.retrofit.create(OrderApi::class.java).submitDebtProve(SubmitDebtParams().apply {
                            orderID = orderId
                            returnRemake = viewBinding.etRemark.text.toString()
                            returnImgList = photoList
                        })
                        // Only 200 emits; after 403 or any other code the flow finishes without a
                        // value, so the screen stays open.
                        when (response.code) {
                            200 -> emit(HttpSuccessResponse(response.data, response.msg))
                            403 -> LocalEventBus.postEvent(EventItem("login_again"))
                            else -> viewModel.errorResponse.emit(ErrorResponse("", response.code, response.msg, response.data))
                        }
                    } catch (e: Exception) {
                        // Coroutine cancellation is rethrown so that closing the screen is not
                        // reported as a network error.
                        if (e is CancellationException) throw e
                        val netErrorMsg = when (e) {
                            is UnknownHostException -> "~网络错误,请重试~"
                            is SocketTimeoutException -> "~请求网络超时,请重试~"
                            is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                            else -> "~连接异常,请重试~"
                        }
                        viewModel.errorResponse.emit(ErrorResponse("", errorMsg = netErrorMsg))
                    } finally {
                        // Runs on success, error and cancellation alike, so the loading view is
                        // always hidden and a completion event is always sent.
                        viewModel.hideLoadingView()
                        viewModel.completeResponse.emit(CompleteResponse(""))
                    }
                }.catch {
                    //异常捕获
                    viewModel.errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
                }.flowOn(
                    Dispatchers.IO //数据处理在IO线程
                ).collect { httpSuccessResponse ->
                    //请求成功后
                    setResult(RESULT_CODE_OK, intent)
                    // Runs on the collector's context, not on the IO dispatcher, because flowOn
                    // applies only to the upstream flow.
                    finish()
                }
            }
        }

    }
}
