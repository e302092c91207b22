/*
 * Adds car, audit, edit and record IDs to AnnualBean, passing annualType up; the fixed
 * serialVersionUID keeps its serialized form stable.
 */
package com.ld.technology.driver.module.mine.bean

import com.ld.technology.driver.module.login.bean.AnnualBean

import java.io.Serializable

class AnnualDetailBean(annualType: Int) : AnnualBean(annualType), Serializable {
    companion object {
        private const val serialVersionUID = -3382708409156519064L
    }
    // 车辆ID
    var carID: String = ""

    // 审核状态（-1 驳回，0 待审核，1 通过）
    var auditStatus = 0

    // 信息EditID
    var editID: String = ""

    /**
     * This is the only nullable field added here; the others default to empty or 0.
     */
    var validPeriodStart: String? = null

    // 信息ID
    var id: String = ""
    var actionType: String = ""

}
