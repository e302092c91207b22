/*
 * Loads a paged list of messages and updates a single message's state through MessageApi,
 * reporting outcomes through response flows inherited from BaseListViewModel. Each request runs
 * inside a cold flow on Dispatchers.IO. Code 200 emits the data, 403 posts a "login_again" event,
 * and any other code or exception goes to errorResponse. Every attempt then hides the loading view
 * and emits a CompleteResponse. getList's collector merges pages into items and advances
 * mMessageListParams.page, so page must be 1 for a fresh load to replace rather than append.
 */
package com.ld.technology.driver.viewmodel.message

import android.net.ParseException
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.MessageListBean
import com.ld.technology.driver.model.MessageListParams
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.MessageApi
import com.ld.technology.driver.viewmodel.BaseListViewModel
import com.ld.technology.driver.viewmodel.LoadDataResponse
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException

class MessageListViewModel : BaseListViewModel() {
    /**
     * These request parameters persist across calls. The collector reads page to decide between
     * clearing and appending, then increments it after each non-empty page.
     */
    var mMessageListParams = MessageListParams()

    fun getList() {
        viewModelScope.launch {
            flow<HttpSuccessResponse<MessageListBean>> {
                try {
                    val messageApi = LDClient.retrofit.create(MessageApi::class.java)
                    val call = messageApi.getMessageList(mMessageListParams)
                    // Only code 200 reaches the collector. After a 403 or another code, items and
                    // loadDataResponse are left untouched.
                    if (call.code == 200) {
                        emit(HttpSuccessResponse(call.data, call.msg))
                    } else if (call.code == 403) {
                        LocalEventBus.postEvent(EventItem("login_again"))
                    } else {
                        errorResponse.emit(ErrorResponse("", call.code, call.msg, call.data))
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so that a cancelled viewModelScope is not reported
                    // to the user as a connection error.
                    if (e is CancellationException) throw e
                    // Map the failure to a user-facing message
                    val msg = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(ErrorResponse("", errorMsg = msg))
                } finally {
                    // These run whether the request succeeded, returned a non-200 code or threw,
                    // so each getList call ends with one completion signal.
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                // This only sees exceptions escaping the upstream block, for example ones thrown
                // while emitting inside catch or finally, and reports them with the generic
                // connection message.
                errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO).collect {
                // A response counts as data only when data is non-null and its list is non-null
                // and non-empty.
                if (it.data != null && !it.data.list.isNullOrEmpty()) {
                    // For example, page 1 returning 10 messages clears items, adds 10 and sets
                    // page to 2. The next call then appends page 2.
                    if (mMessageListParams.page == 1) {
                        items.clear()
                    }
                    mMessageListParams.page += 1
                    items.addAll(it.data.list)
                    loadDataResponse.emit(LoadDataResponse.AddData)
                } else {
                    // On an empty result, page is not advanced, so another call requests the same
                    // page again.
                    when {
                        mMessageListParams.page == 1 -> {
                            // An empty first page shows the no-data placeholder, whereas an empty
                            // later page only signals NoMore.
                            addNoData()
                            loadDataResponse.emit(LoadDataResponse.NoData)
                        }

                        else -> {
                            loadDataResponse.emit(LoadDataResponse.NoMore)
                        }
                    }
                }
            }
        }
    }

    /**
     * This follows the same status and error handling as getList, but its successful result is
     * collected and discarded, so callers only observe errorResponse, completeResponse and the
     * re-login event.
     */
    fun updateMessageState(id: String) {
        viewModelScope.launch {
            flow {
                try {
                    val messageApi = LDClient.retrofit.create(MessageApi::class.java)
                    val call = messageApi.updateMessageState(id)
                    if (call.code == 200) {
                        emit(HttpSuccessResponse(call.data, call.msg))
                    } else if (call.code == 403) {
                        LocalEventBus.postEvent(EventItem("login_again"))
                    } else {
                        errorResponse.emit(ErrorResponse("", call.code, call.msg, call.data))
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    // Map the failure to a user-facing message
                    val msg = when (e) {
                        is UnknownHostException -> "~网络错误,请重试~"
                        is SocketTimeoutException -> "~请求网络超时,请重试~"
                        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(ErrorResponse("", errorMsg = msg))
                } finally {
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO).collect {

            }
        }
    }

}
