package com.ld.technology.driver.model

import java.io.Serializable

/**
 * 保养/维修/大件维修详情，也是第一步提交的参数
 */
data class MaintenanceDetailBean(
    var actionType: String = "",//Add/Edit
    var id: String = "",
    var editID: String = "",
    var recordID: String = "",
    var approvalState: Int = 0,
    var approvalStateName: String = "",
    var isReview: Int = 0,
    var carNumber: String = "",
    var itemName: String = "",
    var estimatedTime: String = "",//预计时间
    var realTime: String = "",//申请时间
    var handler: String = "",
    var remark: String = "",
    var maintenanceKilo: String = "",//实时里程数
    var taxes: Double? = null,
    var maintenFee: Double? = null,
    var actualFee: Double? = null,
    var repairerName: String = "",//账户名称
    var payee: String = "",//收款人
    var bankCardName: String = "",//银行名称
    var bankCardAccount: String = "",//银行账户
    var repairerID: String = "",
    var repairerIDText: String = "",
    var repairBankID: String = "",
    var repairBankIDText: String = "",
    var travelLisenceID: String = "",
    var travelLisenceIDText: String = "",
    var maintainType: MutableList<String> = ArrayList(),//选择的项目
    var maintainTypeText: String = "",
    var carServiceList: ArrayList<String> = ArrayList(),//已选的项目
    var threeBigImgList: ArrayList<String>? = null,//大件维修图片
    var orderNum: String = ""
) : Serializable
