/*
 * Carries an order id, remark text and a list of image strings.
 */
package com.ld.technology.driver.model

import java.util.ArrayList

data class SubmitAppealParams(
    var orderID: String ="",
    var appealRemake: String ="",
    var paentyImgList: ArrayList<String> = arrayListOf()
)
