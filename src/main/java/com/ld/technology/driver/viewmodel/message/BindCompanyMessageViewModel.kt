package com.ld.technology.driver.viewmodel.message

import androidx.lifecycle.viewModelScope
import com.ld.technology.driver.model.BindCompaynBean
import com.ld.technology.driver.model.BindCompanyParams
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.net.api.MessageApi
import com.ld.technology.driver.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class BindCompanyMessageViewModel:BaseViewModel() {

    val params = BindCompanyParams()

    var bindMessage = ""

    fun getData(id:String){
        viewModelScope.launch {
            launchRequest<MessageApi, BindCompaynBean> (
                showLoading = false,
                apiName = "App/AppDriver/BindMessageData",
                hideLoading = true,
                block = {
                    getBindMessageInfo(id )
                }).flowOn(Dispatchers.IO).collect {
                it.data?.let {
                    bindMessage = "${it.orgName}于${it.submitTime}申请将您绑定为${it.orgName}的${it.companyDriverType}，您是否同意？"
                }
                // This is emitted even when data is null; bindMessage then keeps its previous
                // value, which is empty on the first load.
                successResponse.emit(SuccessResponse("App/AppDriver/BindMessageData"))
            }
        }
    }

    fun bindCompany(state:Int){
        viewModelScope.launch {
            // params is one shared object, so the state chosen here stays set on it after the
            // request.
            params.state = state
            launchRequest<MessageApi, Any>(
                showLoading = true,
                apiName = "",
                hideLoading = true,
                block = {
                    bindCompanyAction(params)
                }
            ).flowOn(Dispatchers.IO).collect{
                // Observers tell this result apart from the message load by this name.
                successResponse.emit(SuccessResponse("App/AppDriver/DriverBingOrg"))
            }
        }
    }
}
