/*
 * Car summary for a list, with an isSelected flag kept only for UI selection.
 */
package com.ld.technology.driver.module.car.bean

import java.io.Serializable

class CarInfoBean : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps Java serialization compatible when fields are added, as
         * long as the layout stays compatible.
         */
        private const val serialVersionUID = 1231420372994361086L
    }

    var id: String = ""
    var carID: String = ""
    var carImage: String = ""
    var isDefalut: Boolean = false
    var days: String = ""
    var plateNo: String = ""
    var vehicleType: String = ""
    var carHanging: String = ""
    var carHangingTxt: String = ""
    var isSelected = false//UI选择
}
