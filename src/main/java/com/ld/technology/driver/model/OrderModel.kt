/*
 * Maps type and status codes to Chinese display labels.
 */
package com.ld.technology.driver.model

/**
* 切换方式
*1--->换司机
*2--->换车
*3--->换司机换车
*
* */
fun getChangeStr(typeId: String): String {
    // Unmatched codes, not only "3", get the last label.
    return when (typeId) {
        "1" -> "换司机"
        "2" -> "换车"
        else -> "换司机换车"
    }
}

fun getOnlineStatus(status: Int): String {
    return when (status) {
        0 -> "不在线"
        1 -> "在线"
        else -> "未入网"
    }

}
