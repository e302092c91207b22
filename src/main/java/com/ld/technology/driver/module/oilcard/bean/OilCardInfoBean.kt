/*
 * Describes one oil card with id, default flag, name, number, remaining amount, icon and type
 * fields, all in string form except the boolean flag, and implements Serializable with a fixed
 * version ID.
 */
package com.ld.technology.driver.module.oilcard.bean

import java.io.Serializable

/**
 *  @Description:   账户页的
 */
class OilCardInfoBean : Serializable {

    var id = ""
    var isDefault = false
    var oilCardName = ""
    var oilCardNumber = ""
    var oilCardRemain = ""
    var oilCarIcon = ""
    var oilCardTypeID = ""
    var oilCardTypeName = ""

    companion object {
        /**
         * Kept fixed so serialized instances stay readable after the class changes, as long as the
         * fields remain compatible.
         */
        private const val serialVersionUID = -5726797521848469356L
    }
}
