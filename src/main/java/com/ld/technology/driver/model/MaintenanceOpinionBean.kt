/*
 * Holds one approval record with its result, opinion, approver and time, plus an isBottom flag.
 */
package com.ld.technology.driver.model

data class MaintenanceOpinionBean(
        var isBottom: Boolean = false,
        var ID: String = "",
        var approvalOpinion: String = "",
        var approvalResult: Int = 0,
        var approveTime: String = "",
        var approveUser: String = ""
)
