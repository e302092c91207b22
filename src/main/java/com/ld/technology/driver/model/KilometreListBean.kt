package com.ld.technology.driver.model

import java.util.ArrayList

/**
 * <pre>
 * @desc    : 里程数列表类
 */
data class KilometreListBean (
        var targetList: ArrayList<KilometreBean>? = null
)
