package com.ld.technology.driver.net.api

//消息模块接口
//司机绑定公司信息提示
const val API_BIND_MESSAGE_INFO = "App/AppDriver/BindMessageData"
//司机绑定公司操作
const val API_BIND_COMPANY_ACTION = "App/AppDriver/DriverBingOrg"
