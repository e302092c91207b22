package com.ld.technology.driver.model

import java.util.ArrayList

/** 换车
 * dataDriver	段长司机信息
 * dataTravel	车辆信息
 * ----------------------------------------------------------------------------------------------------------
 * android		APP版本号
 * urlQrCode	更新二维码地址
 */
data class ChangeDriverCarInfoBean(
    var dataDriver: ChangeDriverInfoBean? = null,
    var dataTravel: ArrayList<ChangeCarInfoBean>? = null,
    var android: String = "",
    var urlQrCode: String = ""
)
