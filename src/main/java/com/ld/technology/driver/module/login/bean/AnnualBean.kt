/*
 * Holds one annual-inspection record: an integer type matched against the companion constants, two
 * optional date strings and a page string that defaults to empty.
 */
package com.ld.technology.driver.module.login.bean

import java.io.Serializable

open class AnnualBean(var annualType: Int) : Serializable {
    var annualReport // 年审时间 yyyy-MM-dd
            : String? = null
    var validPeriodEnd // 交强险截止时间 yyyy-MM-dd
            : String? = null
    var annualPage //(行驶证)年审界面
             : String = ""

    companion object {
        /**
         * 年审类型-- 行驶证
         */
        const val ANNUALTYPE_VEHICLE_LICENSE = 1

        /**
         * 年审类型-- 道路运输证
         */
        const val ANNUALTYPE_TRANSPORT_LICENSE = 2
        /**
         * The fixed serialVersionUID keeps Java deserialization compatible while the class shape
         * stays the same.
         */
        private const val serialVersionUID = 5001403909517429821L
    }

}
