/*
 * Runs the startup chain. SDK init and the update check start in initData, and each network result
 * comes back through successResponse or errorResponse, keyed by apiName. The update result leads
 * to the upgrade screen or straight to the config request. The config result, success or failure,
 * calls openNext, which routes by the saved token and finishes this screen.
 */
package com.ld.technology.driver.ui

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.ld.technology.driver.base.ui.viewmodel.BaseNoStatusBarViewModelActivity
import com.ld.technology.driver.databinding.ActivityLaunchBinding
import com.ld.technology.driver.eventbus.EventItem
import com.ld.technology.driver.global.putParams
import com.ld.technology.driver.model.PushInfoBean
import com.ld.technology.driver.net.ErrorResponse
import com.ld.technology.driver.net.SuccessResponse
import com.ld.technology.driver.ui.login.LoginActivity
import com.ld.technology.driver.ui.setting.RESULT_NO_UPGRADE
import com.ld.technology.driver.ui.setting.UpgradeActivity
import com.ld.technology.driver.util.MMKVManager
import com.ld.technology.driver.viewmodel.LaunchViewModel

/**
 * 启动页：初始化SDK → 检查更新 → 获取配置 → 未登录去登录页，已登录去首页（带上推送信息）
 */
class LaunchActivity : BaseNoStatusBarViewModelActivity<ActivityLaunchBinding>() {

    override val viewModel: LaunchViewModel by viewModels()

    /**
     * 更新页返回 RESULT_NO_UPGRADE（取消更新）时继续启动；强制更新时更新页不会返回
     */
    private val upgradeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any other result code ends startup here without opening login or home.
            if (it.resultCode == RESULT_NO_UPGRADE) {
                viewModel.getConfig()
            } else {
                finish()
            }
        }

    override fun onCreateViewBinding(): ActivityLaunchBinding {
        return ActivityLaunchBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }

    override fun initData() {
        // Only these two calls start here; getConfig is issued later from the update result or its
        // error.
        viewModel.initSdk()
        viewModel.appUpgrade()
    }

    override fun successResponse(successResponse: SuccessResponse) {
        when (successResponse.apiName) {
            "App/AppCommon/VersionRetrievalUpdate" -> {
                // 没有新版本时服务器返回的data为null
                val appUpgradeBean = viewModel.appUpgradeBean
                if (appUpgradeBean == null) {
                    viewModel.getConfig()
                } else {
                    // Launched through upgradeLauncher so the returned result code decides whether
                    // startup continues.
                    Intent(this, UpgradeActivity::class.java).apply {
                        putParams("app_upgrade_bean" to appUpgradeBean)
                        upgradeLauncher.launch(this)
                    }
                }
            }
            "App/AppCommon/GetConfig" -> {
                openNext()
            }
        }
    }

    override fun errorResponse(errorResponse: ErrorResponse) {
        // Every error is shown as a toast, including those from apiNames not matched below.
        toast(errorResponse.errorMsg)
        // 检查更新失败时继续获取配置，获取配置失败时使用上次保存的配置
        when (errorResponse.apiName) {
            "App/AppCommon/VersionRetrievalUpdate" -> viewModel.getConfig()
            "App/AppCommon/GetConfig" -> openNext()
        }
    }

    override fun onEvent(eventItem: EventItem) {
        when (eventItem.key) {
            "login_again" -> {
                // tokenExpire makes only the first login_again act, so repeated events do not
                // clear the token and navigate again.
                if (isFinishing || viewModel.tokenExpire) {
                    return
                }
                //token失效，重新登录
                viewModel.tokenExpire = true
                // Clearing the token first makes openNext choose LoginActivity.
                MMKVManager.encode("token", "")
                openNext()
            }
        }
    }

    /**
     * 未登录去登录页，已登录去首页
     */
    private fun openNext() {
        // Guards against a second navigation: after the first finish(), a later GetConfig result
        // or login_again returns here.
        if (isFinishing) {
            return
        }
        val token = MMKVManager.decodeString("token")
        if (token.isEmpty()) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            Intent(this, HomeActivity::class.java).apply {
                // Push info is forwarded only when the launching intent carried it.
                intent?.getParcelableExtra<PushInfoBean>("extra_push_info")?.let {
                    putParams("extra_push_info" to it)
                }
                startActivity(this)
            }
        }
        // Finishing in both branches removes the launch screen from the back stack.
        finish()
    }
}
