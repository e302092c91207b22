package com.ld.technology.driver.viewmodel.service

import android.net.ParseException

import com.google.gson.JsonParseException
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.eventbus.LocalEventBus
import com.ld.technology.driver.model.TextValueBean
import com.ld.technology.driver.net.CompleteResponse
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.net.LDClient
import com.ld.technology.driver.net.api.ServiceApi
import com.ld.technology.driver.viewmodel.BaseViewModel

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONException

/**
 * Only code 200 emits to the collector. Every other outcome goes to errorResponse or the event
 * bus. loading and hide are independent, so the loader can outlive this call.
 */
suspend fun FlowCollector<HttpSuccessResponse<ArrayList<TextValueBean>>>.repairerBankListRequest(viewModel : BaseViewModel, loading : Boolean, apiName : String, hide:Boolean,  id : String) {
    try {
        if (loading){
            viewModel.showLoadingView()
        }
        val api = LDClient.retrofit.create(
            ServiceApi::class.java
        )
        val user = api.getRepairerBankList(id)
        when (user.code) {
            200 -> {
                emit(HttpSuccessResponse(user.data, user.msg))
            }
            // A 403 posts login_again and emits neither data nor an error response.
            403->{
                LocalEventBus.postEvent(EventItem("login_again"))
            }
            else -> {
                viewModel.errorResponse.emit(ErrorResponse(apiName, user.code, user.msg, user.data))
            }
        }
    } catch (e: Exception) {
        viewModel.errorResponse.emit(ErrorResponse(apiName, msg = when (e) {
            is UnknownHostException -> {//请求失败，网络错误
                "~网络错误,请重试~"
            }
            is SocketTimeoutException -> {//请求超时，网络连接错误
                "~请求网络超时,请重试~"
            }
            is JsonParseException, is ParseException, is JSONException -> {//解析错误
                "~数据解析错误~"
            }
            else -> {
                "~连接异常,请重试~"

            }
        }))
    } finally {
        // finally runs after success, error codes and exceptions alike, so completeResponse always
        // closes each call, even after a 403.
        if (hide){
            viewModel.hideLoadingView()
        }
        viewModel.completeResponse.emit(CompleteResponse(apiName))
    }
}
