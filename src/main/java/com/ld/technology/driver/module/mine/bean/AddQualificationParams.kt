/*
 * Mutable holder for two license image strings and their numbers, all empty by default.
 */
package com.ld.technology.driver.module.mine.bean

class AddQualificationParams {
    var paca:String = ""//驾驶执照图片
    var back:String = ""//营业执照背面图片
    var paca_id:String = ""// 驾驶执照编号
    var back_id:String = ""// 营业执照编号
}
