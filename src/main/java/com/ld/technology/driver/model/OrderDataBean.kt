/*
 * Describes one order as a class whose constructor parameters all have defaults, so callers can
 * pass any subset and the rest start as empty strings, empty lists or zero.
 */
package com.ld.technology.driver.model

/**
 * Only carLineSiteList and orderRemark are read-only after construction, and only carTypeList may
 * be set to null.
 */
class OrderDataBean(
        var id: String = "",
        var customer: String = "",
        var orgText: String = "",
        val carLineSiteList: ArrayList<RouteInfoBean> = arrayListOf(), //  路线信息
        val orderRemark: String = "", //   备注
        var carTypeList: ArrayList<String>? = arrayListOf(), //  车型
        var plannedDepartureDate: String = "",
        var plannedDepartureTime: String = "",
        var runningDistance: String = "",
        var tranTimeDay: String = "",
        var tranTimeHour: String = "",
        var tranTimeMin: String = "",

        var dispatchMobilePhone: String = "", //调度电话，这个优先使用
        var vehivleLine: String = "",
        var orderNum: String = "",
        var driverName: String = "",
        var plateNo: String = "",
        var signAgreementStatus:Int=0,   //0--->未签署   1--->订单协议已签署
        var driverMobilePhone: String = "" //司机电话，这个不能使用
)
