/*
 * Serializable entry with string fields and an integer type; no serialVersionUID is declared, so
 * Java computes a default one from the class shape.
 */
package com.ld.technology.driver.module.oilcard.bean

import java.io.Serializable

class OilCardRecordBean : Serializable {
    var assign_id = ""
    var balanceorplace = ""
    var conpanyName = ""
    var money = ""
    var oiltrade_num = ""
    var time = ""

    var type = 2
}
