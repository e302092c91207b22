package com.ld.technology.driver.model

import java.io.Serializable

/**
 * 版本更新信息
 */
data class AppUpgradeBean(
    var versionNumber: String = "",//版本号
    var versionAddress: String = "",//下载地址
    var versionDetail: String = "",//更新内容
    var forceUpdate: Int = 0//1:强制更新
) : Serializable
