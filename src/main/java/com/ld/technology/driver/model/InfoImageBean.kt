/*
 * Holds a title, URL, two flags and selected LocalMedia items, all defaulted; showCount starts
 * true.
 */
package com.ld.technology.driver.model

import com.luck.picture.lib.entity.LocalMedia

data class InfoImageBean(
    val title: String = "",
    var url: String = "",
    var isTop: Boolean = false,
    var showCount: Boolean = true,//是否显示计数
    var photoList: ArrayList<LocalMedia> = arrayListOf()//  图片选择数据
)
