/*
 * Pairs a count, defaulting to 1, with a mutable list of OilCardRecordBean.
 */
package com.ld.technology.driver.module.oilcard.bean

/**
 *  @Description:   各种纪录列表
 */
class OilCardRecordListBean {
    var count = 1
    var list = arrayListOf<OilCardRecordBean>()
}
