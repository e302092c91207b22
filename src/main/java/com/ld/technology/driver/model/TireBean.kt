/*
 * Plain tire record with numeric approval and review flags beside display strings; every field
 * defaults to zero or empty.
 */
package com.ld.technology.driver.model

data class TireBean(
        var approvalState: Int = 0,
        var id: String = "",
        var itemName: String = "",
        var carNumber: String = "",
        var estimatedTime: String = "",
        var isReview: Int = 0,
        var repairerName: String = "",
        var approvalStateName: String = "",
        var insertTime: String = ""
)
