package com.ld.technology.driver.net.api

//中石化油卡申请模块接口

//中石化油卡申请补录数据
const val API_SINOPEC_APPLY_DATA = "app/AppEnergyUseOilCard/ApplyDataFill"

//从油站获取二维码接口
const val API_OILCARD_GETLARDCODE = "App/AppMy/GetLardCode"

//中石化油卡申请
const val API_SINOPEC_APPLY_SUBMIT = "app/AppEnergyUseOilCard/ApplyOilCardEdit"
