package com.ld.technology.driver.model

import java.util.ArrayList

/**
 * @desc 轮胎第三步
 */
data class TireStepThreeParams(
    // 纬度
    var lat: Double = 0.0,
    // 经度
    var lon: Double = 0.0,
    // 维修记录编号
    var recordID: String = "",
    // 维修厂ID
    var repairerID: String = "",
    // 银行账户ID
    var repairBankID: String = "",
    // 发票税费 (普票使用)
    var taxes: Double? = null,
    // 车队管理费
    var maintenFee: Double? = null,
    // 用户实付运费
    var actualFee: Double? = null,
    // 发票图片组
    var contractFirstImgList: ArrayList<String> = arrayListOf(),
    // 发票图片组 （专票使用）
    var contractTwoImgList: ArrayList<String> = arrayListOf(),
    // 更换轮胎 (调胎使用)
    var changeList: ArrayList<TirePositionBean> = arrayListOf(),
)
