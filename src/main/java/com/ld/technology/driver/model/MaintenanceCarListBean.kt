package com.ld.technology.driver.model

import java.util.ArrayList

/**
 * <pre>
 * @desc    : 车辆列表实体类
 * </pre>
 */
data class MaintenanceCarListBean (
        var vehiclelist: ArrayList<TextValueBean>? = ArrayList()
)
