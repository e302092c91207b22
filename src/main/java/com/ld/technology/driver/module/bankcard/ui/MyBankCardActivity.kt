/*
 * Shows the signed-in driver's bank cards in a pull-to-refresh list and lets the user open a card,
 * add a card or make a card the default. Each bank card call runs as a flow on the IO dispatcher,
 * maps the response code to an emission, a re-login event or an error on the view model, and
 * always ends by hiding the loading view and emitting a completion. Setting the default card
 * reloads the list once that call returns code 200. The view model's items are the adapter's data.
 */
package com.ld.technology.driver.module.bankcard.ui

import android.content.Intent
import android.net.ParseException
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonParseException
import com.ld.technology.driver.R
import com.ld.technology.driver.base.ui.viewmodel.BaseToolbarSmartRefreshViewModelActivity
import com.ld.technology.driver.base.viewholder.RecyclerViewCommonBinder
import com.ld.technology.driver.databinding.ActivityMyBankcardBinding
import com.ld.technology.driver.databinding.IncludeToolbarLayoutBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.module.bankcard.viewholder.BankCardItemViewBinder
import com.ld.technology.driver.module.login.bean.BankcardInfoBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.BankCardApi
import com.ld.technology.driver.viewmodel.BaseListViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class MyBankCardActivity :
    BaseToolbarSmartRefreshViewModelActivity<ActivityMyBankcardBinding>() {

    /**
     * Holds the row list and the error, completion and loading signals that both network methods
     * report through.
     */
    override val viewModel: BaseListViewModel by viewModels()

    override fun onCreateViewBinding() = ActivityMyBankcardBinding.inflate(layoutInflater)

    override fun createToolbarViewBinding(): IncludeToolbarLayoutBinding {
        return viewBinding.includeToolbar
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout {
        return viewBinding.smartRefreshLayout
    }

    override fun getToolBarTitle(): String = getString(R.string.bankcard_info)

    override fun initView() {
        super.initView()
        // Load-more is turned off because the list arrives whole in one request, which is also why
        // onLoadMore does nothing.
        viewBinding.smartRefreshLayout.setEnableLoadMore(false)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list reflects changes made on the detail or add-card
        // screens once the user comes back.
        getBankCardList()
    }

    override fun initData() {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // The click callback casts the clicked row to BankcardInfoBean, which holds because the
        // callback comes only from rows drawn by this binder.
        adapter.register(BankcardInfoBean::class.java, BankCardItemViewBinder(
            onClick = { view, position ->
                val bean: BankcardInfoBean = viewModel.items[position] as BankcardInfoBean
                when (view.id) {
                    // Tapping a card opens its detail screen, with the card id passed under the
                    // key "id".
                    R.id.item_bank_card -> {
                        val bundle = Intent(this, BankCardDetailActivity::class.java)
                        putParams(bundle, "id" to bean.id)
                        startActivity(bundle)
                    }

                    // Tapping the set-default control sends the card id to the server; a null id
                    // is ignored there.
                    R.id.tv_set_default -> {
                        setDefaultBankCard(bean.id)
                    }

                }
            }
        ))
        // Rows that are plain strings, such as the one added by addLoading, are drawn by the
        // common binder.
        adapter.register(String::class.java, RecyclerViewCommonBinder())
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        adapter.items = viewModel.items
        // A loading row is shown until the first successful list response replaces the items.
        viewModel.addLoading()
        adapter.notifyDataSetChanged()
    }

    override fun onClick() {
        viewBinding.btnAddBankcard.setOnClickListener {
            val bundle = Intent(this, AddNewBankCardActivity::class.java)
            startActivity(bundle)
        }
    }

    private fun setDefaultBankCard(id: String?) {
        // With a null id nothing is launched, so no request, loading view or completion event
        // happens.
        id?.run {
            lifecycleScope.launch {
                flow<HttpSuccessResponse<Any>> {
                    try {
                        viewModel.showLoadingView()
                        val service = LDClient.retrofit.create(BankCardApi::class.java)
                        val result = service.setDefaultBankcard(id)
                        // Only code 200 emits a value downstream. Any other code ends the flow
                        // without emitting, so the list is not reloaded.
                        when (result.code) {
                            200 -> {
                                emit(HttpSuccessResponse(result.data, result.msg))
                            }

                            403 -> {
                                // A 403 sends a re-login event on the local bus and shows no error
                                // message.
                                LocalEventBus.postEvent(EventItem("login_again"))
                            }

                            else -> {
                                // For any other code, the server's code, message and data are
                                // handed on so the screen can show why the change failed.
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
                        // Cancellation is rethrown so that a coroutine stopped with the lifecycle
                        // is not reported as a network error.
                        if (e is CancellationException) throw e
                        // Each exception type maps to a fixed message, and both JSON parsing
                        // exception types give the same message. The error code is 0, which sets
                        // it apart from server codes.
                        val errorMsg = when (e) {
                            is UnknownHostException -> {
                                "~网络错误,请重试~"
                            }

                            is SocketTimeoutException -> {
                                "~请求网络超时,请重试~"
                            }

                            is JsonParseException, is ParseException -> {
                                "~数据解析错误~"
                            }

                            is JSONException -> {
                                "~数据解析错误~"
                            }

                            else -> {
                                "~连接异常,请重试~"
                            }
                        }
                        viewModel.errorResponse.emit(
                            ErrorResponse(
                                "", 0,
                                errorMsg
                            )
                        )
                    } finally {
                        // Runs after success, failure and a 403 alike, so the loading view started
                        // above is always hidden and listeners always get one completion.
                        viewModel.hideLoadingView()
                        viewModel.completeResponse.emit(CompleteResponse(""))
                    }
                }.catch {
                    // Handles exceptions that escape the try block above and reports them with the
                    // generic connection message.
                    viewModel.errorResponse.emit(
                        ErrorResponse(
                            "", 0,
                            "~连接异常,请重试~"
                        )
                    )
                }.flowOn(Dispatchers.IO).collect {
                    // Refreshes the list only after a successful set-default call, so the card
                    // shown as default matches the server.
                    getBankCardList()
                }
            }
        }
    }

    /**
     * Fetches the cards and replaces the list in the same way as the set-default call, minus the
     * loading view. It runs on resume, on pull-to-refresh and after a default card is set.
     */
    fun getBankCardList() {
        lifecycleScope.launch {
            flow<HttpSuccessResponse<ArrayList<BankcardInfoBean>>> {
                try {
                    val service = LDClient.retrofit.create(BankCardApi::class.java)
                    val result = service.getBankCardList()
                    when (result.code) {
                        200 -> {
                            emit(HttpSuccessResponse(result.data, result.msg))
                        }

                        403 -> {
                            LocalEventBus.postEvent(EventItem("login_again"))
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
                    // Same cancellation rule as the set-default request.
                    if (e is CancellationException) throw e
                    val errorMsg = when (e) {
                        is UnknownHostException -> {
                            "~网络错误,请重试~"
                        }

                        is SocketTimeoutException -> {
                            "~请求网络超时,请重试~"
                        }

                        is JsonParseException, is ParseException -> {
                            "~数据解析错误~"
                        }

                        is JSONException -> {
                            "~数据解析错误~"
                        }

                        else -> {
                            "~连接异常,请重试~"
                        }
                    }
                    viewModel.errorResponse.emit(
                        ErrorResponse(
                            "", 0,
                            errorMsg
                        )
                    )
                } finally {
                    // Hidden here even though this method never shows the loading view, so a view
                    // shown by another call is cleared as well.
                    viewModel.hideLoadingView()
                    viewModel.completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                viewModel.errorResponse.emit(
                    ErrorResponse(
                        "", 0,
                        "~连接异常,请重试~"
                    )
                )
            }.flowOn(Dispatchers.IO).collect { response ->
                response.data?.let {

                    // A null data field leaves the current rows untouched. An empty list clears
                    // every row, including the loading row.
                    viewModel.items.clear()
                    viewModel.items.addAll(it)
                    adapter.notifyDataSetChanged()
                }

            }
        }
    }

    /**
     * Pull-to-refresh reloads the whole list, and completion is reported through the same
     * completion event.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getBankCardList()
    }

    /**
     * Left empty because load-more is disabled in initView.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

}
