package com.ld.technology.driver.model

import java.util.ArrayList

/**
 * @desc 轮胎第二步
 */
data class TireStepTwoParams(
    var lat: Double = 0.0, // 纬度
    var lon: Double = 0.0, // 经度
    var maintenanceKilo: String = "", // 当前里程
    var recordID: String = "", // 维修记录编号
    var tyreChangeType: Int = 0, // 0:补胎  1:换胎  2:调胎
    var contractImgList: ArrayList<String> = arrayListOf(), // 合同凭证
    var kilometreList: ArrayList<KilometreBean> = arrayListOf() // 里程信息
)
