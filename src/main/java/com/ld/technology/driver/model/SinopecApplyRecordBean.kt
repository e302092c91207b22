/*
 * Holds one application record; every field is mutable and has a default, so the class can be
 * built with no arguments.
 */
package com.ld.technology.driver.model

data class SinopecApplyRecordBean(
    var id : String = "",
    var applyAmount: String = "",
    var remark : String = "",
    var examineState: String = "",
    var rechargeState: String = "",
    var examineTime: String = "",
    var examineRemark: String = "",

    var rechargeAmount: String = "",
    var createTime: String = "",
    var rechargeTime: String = "",
    var isSelf : Int = 0
)
