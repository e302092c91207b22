/*
 * Carries an insurance image URL and its validity period through Java serialization, with every
 * field empty by default.
 */
package com.ld.technology.driver.module.login.bean

import java.io.Serializable

/**
 *  保险参数
 */
open class InsuranceBean : Serializable {
    /**
     * 图片url
     */
    var imgUrl: String = ""
    /**
     * 保险有效期起始
     */
    var validPeriodStart: String = ""
    /**
     * 保险有效期截止
     */
    var validPeriodEnd: String = ""

    companion object {
        /**
         * A fixed UID keeps saved instances readable after compatible class changes.
         */
        private const val serialVersionUID = 8220013535592227924L
    }

}
