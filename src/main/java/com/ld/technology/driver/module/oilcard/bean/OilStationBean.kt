/*
 * Wraps a list of station results and a list of OilStationQueryBean entries.
 */
package com.ld.technology.driver.module.oilcard.bean

class OilStationBean {
    var result = arrayListOf<OilStationInfoBean>()
    var sFields = arrayListOf<OilStationQueryBean>()
}
