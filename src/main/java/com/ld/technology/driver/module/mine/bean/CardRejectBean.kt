package com.ld.technology.driver.module.mine.bean

/**
 * typeID holds its codes as strings, so compare with "1", not 1.
 */
class CardRejectBean {
    // 证件类型名称
    var cardType: String = ""

    // 备注
    var rejectRemark: String = ""

    // 证件编号
    var number: String = ""

    // 插入时间
    var insertTime: String = ""

    // 信息ID
    var tableID: String = ""

    // 证件类型 1 车辆 2驾照 5年检 6保险
    var typeID: String = ""
}
