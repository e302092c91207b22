/*
 * Loads a Sinopec oil card list, loads the card application data and submits the application, all
 * through the same network pattern. Each public method launches a coroutine in viewModelScope that
 * calls an OilCardApi service on the IO dispatcher. It sorts the reply by its code and turns
 * thrown exceptions into user messages. Results go to the shared items list and the inherited
 * response streams. getApplyData copies ids from the loaded data into sinopecApplyParams, which
 * applySubmit later sends as its request body.
 */
package com.ld.technology.driver.viewmodel.sinopec

import android.net.ParseException
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.BaseResult
import com.ld.technology.driver.model.SinopecApplyDataBean
import com.ld.technology.driver.model.SinopecApplyParams
import com.ld.technology.driver.model.SinopecCardBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.net.api.OilCardApi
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

/**
 * 中石化加油卡viewmodel
 */
class SinopecCardViewModel : BaseListViewModel() {

    /**
     * Application data from the last successful getApplyData; it is replaced as a whole object
     * each time, not merged.
     */
    var sinopecApplyDataBean = SinopecApplyDataBean()
    /**
     * Request body for applySubmit. In this class only travelLicenseID, driverOilCardID and
     * driverOilCardNo are set, by getApplyData.
     */
    var sinopecApplyParams = SinopecApplyParams()

    /**
     * Fetches the card list and, on a non-empty result, replaces items with it so each call acts
     * as a full refresh.
     */
    fun getData() {
        viewModelScope.launch {
            flow {
                try {
                    // A service instance is created from the shared Retrofit client on every call.
                    val api = LDClient.retrofit.create(OilCardApi::class.java)
                    val pageData: BaseResult<ArrayList<SinopecCardBean>> =
                        api.getSinopecOilCardList()
                    // Only code 200 reaches the collector. Code 403 posts a login_again event and
                    // emits nothing, so collect does not run. Any other code goes to errorResponse
                    // with the server's code and message; for example, code 500 with msg m gives
                    // ErrorResponse(errorCode = 500, errorMsg = m).
                    when (pageData.code) {
                        200 -> emit(
                            HttpSuccessResponse(
                                pageData.data,
                                pageData.msg,
                            ),
                        )

                        403 -> LocalEventBus.postEvent(EventItem("login_again"))
                        else -> errorResponse.emit(
                            ErrorResponse(
                                "",
                                errorCode = pageData.code,
                                errorMsg = pageData.msg,
                                data = pageData.data,
                            ),
                        )
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so that clearing viewModelScope stops the coroutine
                    // instead of showing an error message.
                    if (e is CancellationException) throw e
                    // The exception type picks the message: UnknownHostException gives the network
                    // error text, SocketTimeoutException the timeout text, the three parse
                    // exception types the data parsing text, and anything else the generic
                    // connection text.
                    val errorMsg = when {
                        e is UnknownHostException -> "~网络错误,请重试~"
                        e is SocketTimeoutException -> "~请求网络超时,请重试~"
                        e is JsonParseException || e is ParseException
                                || e is JSONException -> "~数据解析错误~"

                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(ErrorResponse("", errorMsg = errorMsg))
                } finally {
                    // Runs after success, server error and exception alike, so the loading view is
                    // hidden and completion is signalled once per request.
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                // Handles exceptions that escape the upstream block, for example from the
                // emissions in finally, and reports them with the generic connection message.
                errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO)
                .collect {
                    // 数据为空，显示空布局页面
                    if (it.data.isNullOrEmpty()) {
                        // Null or empty data shows the empty layout; items is not cleared on this
                        // path.
                        addNoData()
                        loadDataResponse.emit(LoadDataResponse.NoData)
                        return@collect
                    }
                    // 刷新使用，清空数据和显示数据区域
                    items.clear()
                    // The non-null assertion holds because the empty check above returned for null
                    // data.
                    items.addAll(it.data!!)
                    // AddData tells observers that items now holds the fresh list.
                    loadDataResponse.emit(LoadDataResponse.AddData)
                }
        }
    }

    /**
     * Loads the application form data and primes the submit parameters from it.
     */
    fun getApplyData() {
        viewModelScope.launch {
            flow {
                try {
                    // Here the loading view is shown before the request and hidden in finally.
                    showLoadingView()
                    val api = LDClient.retrofit.create(OilCardApi::class.java)
                    val pageData: BaseResult<SinopecApplyDataBean> = api.getSinopecApplyData()
                    when (pageData.code) {
                        200 -> emit(
                            HttpSuccessResponse(
                                pageData.data,
                                pageData.msg
                            )
                        )

                        403 -> LocalEventBus.postEvent(EventItem("login_again"))
                        else -> errorResponse.emit(
                            ErrorResponse(
                                "",
                                errorCode = pageData.code,
                                errorMsg = pageData.msg,
                                data = pageData.data
                            )
                        )
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    val errorMsg = when {
                        e is UnknownHostException -> "~网络错误,请重试~"
                        e is SocketTimeoutException -> "~请求网络超时,请重试~"
                        e is JsonParseException || e is ParseException
                                || e is JSONException -> "~数据解析错误~"

                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(ErrorResponse("", errorMsg = errorMsg))
                } finally {
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO)
                .collect {
                    // A 200 reply with null data changes no state and emits no success.
                    it.data?.let { data ->
                        sinopecApplyDataBean = data
                        // These three ids are copied so that a later applySubmit sends them
                        // without the caller setting them.
                        sinopecApplyParams.travelLicenseID = sinopecApplyDataBean.travelLicenseID
                        sinopecApplyParams.driverOilCardID = sinopecApplyDataBean.driverOilCardID
                        sinopecApplyParams.driverOilCardNo = sinopecApplyDataBean.driverOilCardNo
                        // This tag lets observers of the shared successResponse stream tell this
                        // load apart from the submit.
                        successResponse.emit(SuccessResponse("app/AppEnergyUseOilCard/ApplyDataFill"))
                    }
                }
        }
    }

    /**
     * Sends sinopecApplyParams as it stands when the call runs, so the fields must be set before
     * calling.
     */
    fun applySubmit() {
        viewModelScope.launch {
            flow {
                try {
                    showLoadingView()
                    val api = LDClient.retrofit.create(OilCardApi::class.java)
                    // The body is typed Any because only the code decides the outcome here.
                    val pageData: BaseResult<Any> =
                        api.sinopecApplySubmit(sinopecApplyParams)
                    when (pageData.code) {
                        200 -> emit(
                            HttpSuccessResponse(
                                pageData.data,
                                pageData.msg,
                            ),
                        )

                        403 -> LocalEventBus.postEvent(EventItem("login_again"))
                        else -> errorResponse.emit(
                            ErrorResponse(
                                "",
                                errorCode = pageData.code,
                                errorMsg = pageData.msg,
                                data = pageData.data,
                            ),
                        )
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    val errorMsg = when {
                        e is UnknownHostException -> "~网络错误,请重试~"
                        e is SocketTimeoutException -> "~请求网络超时,请重试~"
                        e is JsonParseException || e is ParseException
                                || e is JSONException -> "~数据解析错误~"

                        else -> "~连接异常,请重试~"
                    }
                    errorResponse.emit(ErrorResponse("", errorMsg = errorMsg))
                } finally {
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO)
                .collect {
                    // Success is signalled for every 200 reply, whatever data it returned; the tag
                    // differs from getApplyData's.
                    successResponse.emit(SuccessResponse("app/AppEnergyUseOilCard/ApplyOilCardEdit"))
                }
        }
    }

}
