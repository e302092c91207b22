package com.ld.technology.driver.net.api

//我的模块接口
//验证司机卡是否被驳回
const val API_VERIFY_DRIVER_CARD_REJECT = "app/appEditCard/VerifyDriverCardReject"

//司机信息获取
const val API_DRIVER_INFO = "App/AppMy/My"

//解绑车队信息
const val API_UNBIND_COMPANY = "App/AppMy/UnbindOrgData"
