/*
 * One flat entry with a group of in fields and a group of out fields; every value, amounts and
 * times included, is a string that defaults to empty.
 */
package com.ld.technology.driver.module.oilcard.bean

class OilCardInOutRecordBean {
    var inAmount = ""
    var inOilAccount = ""
    var inOrderNumber = ""
    var inTime = ""
    var outAmount = ""
    var outOilAccount = ""
    var outOilCardNumber = ""
    var outOilType = ""
    var remark = ""
}
