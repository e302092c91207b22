/*
 * Carries four mutable text fields, each defaulting to an empty string.
 */
package com.ld.technology.driver.model

data class BindCompaynBean(
    var orgName: String = "", // 企业名称
    var name: String = "", // 经理姓名
    var submitTime: String = "", // 提交时间
    var companyDriverType: String = "" // 司机类型
)
