package com.ld.technology.driver.model

import com.ld.technology.driver.global.getVersionName

/**
 * Describe: 异常信息数据
 */
data class SdkAbnormalRecordParams(

    /** 账单号  */
    var orderNum: String= "",

    /** 方法名称  */
    var method: String="",

    /** 应用商户账号  */
    var mobile: String="",

    /** 获取请求时的参数  */
    var requestContent: String="",

    /** 返回的错误码  */
    var resultCode: String= "",

    /** 返回的错误信息  */
    var resultMsg: String= "",

    /**
     * 设备类型 默认：Android
     */
    var deviceType: String="Android",

    /** 备注 默认：版本名  */
    var remark: String=getVersionName()
)
