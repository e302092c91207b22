package com.ld.technology.driver.model

/**
 * <pre>
 * @desc    : 保养实体类
 * </pre>
 */
data class MaintenanceBean (
        var approvalState: Int = 0,
        var id: String = "",
        var isReview: Int = 0,
        var itemName: String = "",
        var carNumber: String = "",
        var estimatedTime: String = "",
        var repairerName: String = "",
        var approvalStateName: String = "",
        var insertTime: String = ""
)
