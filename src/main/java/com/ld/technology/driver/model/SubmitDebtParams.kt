/*
 * Plain class, not a data class, so it lacks generated equals, toString and copy.
 */
package com.ld.technology.driver.model

import java.util.ArrayList

class SubmitDebtParams(
        var orderID: String ="",
        var returnRemake : String = "",
        var returnImgList: ArrayList<String> = arrayListOf())
