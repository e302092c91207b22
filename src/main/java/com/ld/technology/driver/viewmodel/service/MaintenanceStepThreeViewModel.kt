/*
 * Backs the third step of a maintenance, repair or major-repair form. It holds the form params and
 * photo lists, submits them, and loads the repairer and bank dropdown data. Each request runs in a
 * cold flow on Dispatchers.IO, launched from viewModelScope. A code 200 reply is emitted
 * downstream, 403 posts a login_again event, and other codes or thrown exceptions go to
 * errorResponse. On every path through the try, the finally block hides the loading view and emits
 * a completeResponse. Results reach the view through the shared flows inherited from BaseViewModel
 * and through echoBankData, while repairerListData and bankListData are reassigned for the view to
 * read.
 */
package com.ld.technology.driver.viewmodel.service

import android.net.ParseException
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.MaintenanceStepThreeParams
import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.net.api.ServiceApi
import com.ld.technology.driver.viewmodel.BaseViewModel
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException

class MaintenanceStepThreeViewModel : BaseViewModel() {

    /**
     * Selects the endpoint in submit: "保养" and "维修" each pick their own call, and any other value
     * falls through to the major-repair call.
     */
    var pageType = "保养"

    /**
     * Emits true only when getRepairerBankList loads a non-empty list. A MutableSharedFlow built
     * with defaults has no replay, so a collector must already be subscribed to see the signal.
     */
    val echoBankData = MutableSharedFlow<Boolean>()

    var twoPhotoItems = mutableListOf<String>()

    var threePhotoItems = mutableListOf<String>()

    /**
     * Single request body that submit sends for every page type. Callers fill it before calling
     * submit.
     */
    val params = MaintenanceStepThreeParams()

    /** Maps a request failure to the message shown to the user. */
    private fun requestErrorMessage(e: Exception): String = when (e) {
        is UnknownHostException -> "~网络错误,请重试~"
        is SocketTimeoutException -> "~请求网络超时,请重试~"
        is JsonParseException, is ParseException, is JSONException -> "~数据解析错误~"
        else -> "~连接异常,请重试~"
    }

    fun submit(){
        viewModelScope.launch {
            // Shows the loading view before the request; the matching hide is in the finally block
            // below.
            loadingResponse.emit(true)
            flow {
                try {
                    val service = LDClient.retrofit.create(ServiceApi::class.java)
                     val repository = if (pageType == "保养") {
                         service.maintainStepThreeEdit(params)
                    } else if (pageType == "维修") {
                         service.repairStepThreeEdit(params)
                    } else {
                         service.majorRepairStepThreeEdit(params)
                    }
                    // Only code 200 emits a value, so the collect block, and with it the success
                    // message, runs only for that code. 403 and other codes end the flow with no
                    // emission.
                    when (repository.code) {
                        200 -> {
                            emit(HttpSuccessResponse(repository.data, repository.msg))
                        }
                        403 -> {
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }
                        else -> {
                            errorResponse.emit(
                                ErrorResponse(
                                    "", errorMsg = repository.msg, errorCode = repository.code,
                                    data = repository.data
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Rethrowing keeps coroutine cancellation, such as viewModelScope being
                    // cleared, from being reported as a connection error.
                    if (e is CancellationException) throw e
                    errorResponse.emit(ErrorResponse("", errorMsg = requestErrorMessage(e)))
                } finally {
                    // Runs for success, server error and exception alike, so the view gets one
                    // completeResponse per call.
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                // Handles failures the inner try does not absorb, such as one raised inside the
                // finally block.
                errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO)
                .collect {
                    // The reply data is ignored, so any 200 reply produces the same fixed success
                    // message.
                    successResponse.emit(SuccessResponse(msg = "申请成功"))
                }
        }
    }

    var repairerListData = arrayListOf<TextValueBean>()

    var bankListData = arrayListOf<TextValueBean>()

    /**
     * Unlike submit, this never emits loadingResponse true, yet its finally block still calls
     * hideLoadingView.
     */
    fun getRepairerList(){
        viewModelScope.launch {
            flow {
                try {
                    val service = LDClient.retrofit.create(ServiceApi::class.java)
                    val repository = service.getRepairerDropBox()
                    when (repository.code) {
                        200 -> {
                            emit(HttpSuccessResponse(repository.data, repository.msg))
                        }
                        403 -> {
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }
                        else -> {
                            errorResponse.emit(
                                ErrorResponse(
                                    "", errorMsg = repository.msg, errorCode = repository.code,
                                    data = repository.data
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    errorResponse.emit(ErrorResponse("", errorMsg = requestErrorMessage(e)))
                } finally {
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO)
                .collect {
                    // A null data field leaves the previous list in place; a non-null one, even if
                    // empty, replaces it.
                    it.data?.let { it1 -> repairerListData = it1 }
                }
        }
    }

    /**
     * Fetches the bank entries for the repairer with the given id. The collect step both stores
     * them and signals echoBankData.
     */
    fun getRepairerBankList(id: String){
        viewModelScope.launch {
            flow {
                try {
                    val service = LDClient.retrofit.create(ServiceApi::class.java)
                    val repository = service.getRepairerBankList(id)
                    when (repository.code) {
                        200 -> {
                            emit(HttpSuccessResponse(repository.data, repository.msg))
                        }
                        403 -> {
                            LocalEventBus.postEvent(EventItem("login_again"))
                        }
                        else -> {
                            errorResponse.emit(
                                ErrorResponse(
                                    "", errorMsg = repository.msg, errorCode = repository.code,
                                    data = repository.data
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    errorResponse.emit(ErrorResponse("", errorMsg = requestErrorMessage(e)))
                } finally {
                    hideLoadingView()
                    completeResponse.emit(CompleteResponse(""))
                }
            }.catch {
                errorResponse.emit(ErrorResponse("", errorMsg = "~连接异常,请重试~"))
            }.flowOn(Dispatchers.IO)
                .collect {
                    // Example: a reply with two banks stores both and emits true. A reply with an
                    // empty list clears bankListData but emits nothing, and a null list changes
                    // nothing.
                    it.data?.let { it1 -> bankListData = it1; if (it1.isNotEmpty()) echoBankData.emit(true) }
                }
        }
    }
}
