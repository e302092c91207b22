package com.ld.technology.driver.ui.setting

/**
 * apk的名称
 */
const val APK_NAME = "ld_driver"

/**
 * 下载器的file provider
 */
private const val DOWNLOAD_FILE_PROVIDER = "com.ld.technology.driver.fileprovider"

/**
 * 当前返回结果：无需更新
 */
const val RESULT_NO_UPGRADE = 1002
