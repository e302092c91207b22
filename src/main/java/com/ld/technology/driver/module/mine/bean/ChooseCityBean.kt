package com.ld.technology.driver.module.mine.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChooseCityBean (
    var lastName: String ="", // 昵称
    var id: String ="", // 用户ID
    var provinceID: String ="",//	省ID
    var cityID: String ="",// 市ID
    var areaID: String ="",//		区县ID

    var province: String ="",//	省名称
    var city: String ="",// 市名称
    var area: String ="",//		区县名称
) : Parcelable
