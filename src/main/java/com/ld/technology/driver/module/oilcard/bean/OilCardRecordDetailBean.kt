package com.ld.technology.driver.module.oilcard.bean

/**
 * @property title String 标题
 * @property message String 详情
 */
class OilCardRecordDetailBean(
    var title: String, // -------------------------------- 标题  /  详情
    var message: String
)
