/*
 * Pairs a count with a mutable list of OilCardInOutRecordBean entries.
 */
package com.ld.technology.driver.module.oilcard.bean

class OilCardInOutListBean {
    /**
     * Defaults to 1 even while the list is empty, so it need not match the list size.
     */
    var count = 1
    var list = arrayListOf<OilCardInOutRecordBean>()
}
