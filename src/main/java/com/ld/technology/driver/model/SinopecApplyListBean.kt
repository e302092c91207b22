/*
 * Wraps a mutable list of apply records that starts empty by default.
 */
package com.ld.technology.driver.model

data class SinopecApplyListBean(
    var list: MutableList<SinopecApplyRecordBean> = arrayListOf()
)
