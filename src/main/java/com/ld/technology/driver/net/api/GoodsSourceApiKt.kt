package com.ld.technology.driver.net.api

//货源列表接口
const val API_GOODS_SOURCE_LIST = "app/AppSource/List"

//货源筛选paramsData
const val API_GOODS_SOURCE_FILTER_DATA = "App/AppSource/ScreenData"

//货源详情接口
const val API_GOODS_SOURCE_DETAIL = "App/AppSource/OrderDetail"

//运力报价信息获取
const val API_OFFER_INFO = "App/AppSource/OrderQuotation"

//运力报价编辑信息获取
const val API_EDIT_OFFER_INFO = "App/AppSource/EditOrderOffer"

//运力提交路线校验
const val API_VERIFY_DRIVER_OFFER = "App/AppSource/VerifyDriverOffer"

//运力报价提交
const val API_ORDER_OFFER = "App/AppSource/OrderOffer"
