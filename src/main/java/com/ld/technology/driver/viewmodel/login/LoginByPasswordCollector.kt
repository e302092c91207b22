/*
 * Handles each successful password-login value by saving the view model's phone number and the
 * returned data as token through MMKVManager, then calling getConfig.
 */
package com.ld.technology.driver.viewmodel.login

import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.util.MMKVManager
import kotlinx.coroutines.flow.FlowCollector

internal class LoginByPasswordCollector(private val viewModel: LoginViewModel) : FlowCollector<HttpSuccessResponse<String>> {
    override suspend fun emit(t: HttpSuccessResponse<String>) {
        MMKVManager.encode("driver_phoneno", viewModel.phoneNo).encode("token", t.data)
        viewModel.getConfig()
    }
}
