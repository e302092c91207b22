package com.ld.technology.driver.net.api

//app通用接口
//版本更新接口
const val API_APP_UPGRADE = "App/AppCommon/VersionRetrievalUpdate"

//配置model
const val API_APP_CONFIG = "App/AppCommon/GetConfig"
