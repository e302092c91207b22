/*
 * Holds a mutable list of text/value pairs that starts empty rather than null.
 */
package com.ld.technology.driver.model

import java.util.ArrayList

data class ComplaintsTypeListBean(
    var compliantList: ArrayList<TextValueBean> = ArrayList()
)
