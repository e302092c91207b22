/*
 * Chinese display labels for menu entries, grouped by screen: service grid, vehicle management,
 * the personal page and settings. As const vals, they are inlined into Kotlin call sites at
 * compile time.
 */
package com.ld.technology.driver.global

//服务
const val SERVICE_ITEM_SECOND_CAR = "二手车"
const val SERVICE_ITEM_ADD_OIL = "加油"
const val SERVICE_ITEM_ILLEGALLY = "违章"
const val SERVICE_ITEM_ROAD_CONDITION = "路况"
const val SERVICE_ITEM_WEATHER = "天气"
const val SERVICE_ITEM_INSURANCE = "保险"

//车辆管理
const val SERVICE_CAR_MANAGE_REPAIR = "维修"
const val SERVICE_CAR_MANAGE_MAINTENANCE = "保养"
const val SERVICE_CAR_MANAGE_TIRE = "轮胎"
const val SERVICE_CAR_MANAGE_MAJOR_MAINTENANCE = "大件维修"
const val SERVICE_CAR_MANAGE_REPAIR_FACTORY = "修理厂"

// 我的
const val MINE_ITEM_PERSONAL_INFO = "个人信息"
const val MINE_ITEM_DRIVING_QUERY = "驾驶证查询"
const val MINE_ITEM_QUALIFICATION = "从业资格证"
const val MINE_ITEM_CAR = "车辆"
const val MINE_ITEM_QUALIFICATION_QUERY = "从业资格证查询"
const val MINE_ITEM_REJECT_QUERY = "证件驳回查询"
const val MINE_ITEM_OIL_CARD = "油卡"
const val MINE_ITEM_SINOPEC_OIL_CARD = "中石化油卡"
const val MINE_ITEM_UNBIND_COMPANY = "解除公司绑定"
const val MINE_ITEM_BANK_CARD = "银行卡"
const val MINE_ITEM_COMPLAINTS = "投诉建议"
const val MINE_ITEM_MODIFY_PASSWORD = "修改密码"

// 设置
const val SETTING_ITEM_BACKGROUND_RUNNING = "后台运行权限设置"
const val SETTING_ITEM_PRIVACY_AGREEMENT = "隐私协议"
const val SETTING_ITEM_USER_AGREEMENT = "用户协议"
const val SETTING_ITEM_PLATFORM_AGREEMENT = "远航智运平台信息规则"
const val SETTING_ITEM_LOG_OFF = "注销账号"
