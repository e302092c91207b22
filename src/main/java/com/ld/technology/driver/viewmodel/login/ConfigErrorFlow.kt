/*
 * Adds a catch step to a config-response flow: any upstream exception is swallowed, so the flow
 * completes normally after reporting it.
 */
package com.ld.technology.driver.viewmodel.login

import com.ld.technology.driver.model.ConfigBean
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.HttpSuccessResponse
import com.ld.technology.driver.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

fun Flow<HttpSuccessResponse<ConfigBean>>.handleConfigError(
    model: BaseViewModel,
    api: String
) =
    catch {
        // The error carries only api and a fixed message; the exception itself is dropped.
        model.errorResponse.emit(ErrorResponse(api, errorMsg = "~连接异常,请重试~"))
    }
