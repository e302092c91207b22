package com.ld.technology.driver.model

/**
 * Every property has a default, so it builds with no arguments; the three image lists start null,
 * not empty, so check before reading them.
 */
data class AppealInfoBean(
    var appealStatus: Int = 2, // 申诉状态，默认2
    var appealHandleRemark: String = "", // 拒绝原因
    var appealRemark: String = "", // 申诉说明
    var appealimgUrl: ArrayList<String>? = null, // 申诉图片
    var appealTime: String = "", // 申诉时间
    var appealHandleTime: String = "", // 审批时间
    var Loss_img: ArrayList<String>? = null, // 丢货图片
    var lossMoney: Double = 0.00, // 丢货赔付款
    var lossRemark: String = "", // 错误说明
    var lossInsertTime: String = "", // 安排时间
    var fine_img: ArrayList<String>? = null, // 违规截图
    var fineMoney: Double = 0.00, // 处罚款
    var fineRemark: String = "", // 处罚说明
    var fineInsertTime: String = "" // 处罚时间
)
