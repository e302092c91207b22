/*
 * Adds image, plate, car, audit, edit and record IDs to InsuranceBean; the fixed serialVersionUID
 * keeps its serialized form stable.
 */
package com.ld.technology.driver.module.mine.bean

import com.ld.technology.driver.module.login.bean.InsuranceBean

import java.io.Serializable

class InsuranceDetailBean : InsuranceBean(), Serializable {
    companion object {
        private const val serialVersionUID = -3087487235614725857L
    }

    /**
     * Only img is nullable; the other added strings default to empty.
     */
    var img: String? = null
    var plateNo: String = ""

    // 车辆ID
    var carID: String = ""

    // 状态（0 认证，1 通过，-1 驳回）
    var auditStatus: Int = 0

    // 信息EditID
    var editID: String = ""

    // 信息ID
    var id: String = ""

    var actionType: String = ""

}
