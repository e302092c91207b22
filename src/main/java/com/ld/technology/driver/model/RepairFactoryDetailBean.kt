package com.ld.technology.driver.model

/**
 * 维修物验车数据
 * */
data class RepairFactoryDetailBean(
    var licenseImg:String="",
    var parentID: String = "",//仓库ID
    var parentTitle: String = "",//仓库名称
    var data: RepairFactoryDetailDataBean = RepairFactoryDetailDataBean()
)
