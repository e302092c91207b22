package com.ld.technology.driver.viewmodel.login

import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.util.MMKVManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores the login result. The phone number is read from viewModel, not from the response.
 */
internal class LoginByCodeCollector<T>(private val viewModel: LoginViewModel)
    : FlowCollector<HttpSuccessResponse<String>> {

    override suspend fun emit(value: HttpSuccessResponse<String>) {
        // Store the phone number and the received token, then load the config
        MMKVManager.encode("driver_phoneno", viewModel.phoneNo).encode("token", value.data)
        viewModel.getConfig()
    }
}
