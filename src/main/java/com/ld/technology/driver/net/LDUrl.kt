/*
 * Holds the server base and geocoding addresses, each overridable through a JVM system property
 * read once when these values are first touched, plus fixed web page addresses for the agreement
 * and permission pages.
 */
package com.ld.technology.driver.net

/**
 * Retrofit requires this base to end with a slash.
 */
val BASE_URL = System.getProperty("ld.base.url") ?: "https://api.freight-service.example/api/"
val GEOCODE_URL = System.getProperty("ld.geocode.url") ?: "https://restapi.amap.com/v3/geocode/geo"

//用户使用权限协议
const val H5_USER_AGREEMENT = "http://h5.freight-service.example/page/task/authorizationAgreement.html"

//签约协议
const val H5_AGREEMENT_REGISTER = "http://wx.freight-service.example/agreement/agreement_register.html"

//签约订单的运输合同
const val H5_ORDER_CONTRACT = "http://h5.freight-service.example/page/appH5/signFormalContract.html"

//签约/加入车队的个人信息保护
const val H5_USER_POLICY = "http://h5.freight-service.example/page/task/userInfoPolicy.html"

//银行卡协议
const val H5_BANK_CARD_AGREEMENT = "http://h5-test.freight-service.example/tempPage/bankAgreement.html"

//后台位置权限说明
const val H5_BACKGROUND_PERMISSION_SETTING = "http://h5.freight-service.example/page/appH5/accessPermission.html"
