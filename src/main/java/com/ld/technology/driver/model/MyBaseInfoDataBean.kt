package com.ld.technology.driver.model

/**
 * Fields default to empty strings; Portrait keeps its capital P, so name-matched keys must match
 * exactly.
 */
data class MyBaseInfoDataBean(
    var accountName: String = "",//账户名
    var userName: String = "",//登录账号
    var mobilePhone: String = "",//手机号码
    var orgName: String = "",//机构名称
    var personalCard: String = "",//驾驶证号
    var pcName: String = "",//驾驶人
    var pcGender: String = "",//驾驶证性别
    var pcDateBirt: String = "",//出生日期
    var Portrait: String = "",//头像
    var userInsertTime: String = "",//注册时间
    var driverInsertTime: String = "",//添加时间
    var servicePhone: String = ""//客服电话
)
