/*
 * Groups the credentials, environment, vehicle, driver, remark and waybill array for one record;
 * every field is nullable and defaults to null.
 */
package com.ld.technology.driver.model

import com.hdgq.locationlib.entity.ShippingNoteInfo

/**
 * A plain class, so equality is by identity, and the waybill array may contain null entries.
 */
class SdkRecordBean(
    /**开发者ID */
    var appId: String?=null,

    /**开发者密钥 */
    var appSecurity: String?=null,

    /** 集团编码 */
    var enterpriseSenderCode: String?=null,

    /**环境 */
    var env: String? =null,

    /**车牌号 */
    var vehicleNumber: String?=null,

    /**司机姓名 */
    var driverName: String?=null,

    /**备注 */
    var remark: String?=null,

    /**运单参数集合 */
    var shippingNoteInfos: Array<out ShippingNoteInfo?>?=null
)
