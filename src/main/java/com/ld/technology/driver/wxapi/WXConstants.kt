package com.ld.technology.driver.wxapi

/**
 * 微信开放平台 AppID（占位，发布时换成应用自己的）
 */
const val WX_APP_ID = "wx0000000000000000"
