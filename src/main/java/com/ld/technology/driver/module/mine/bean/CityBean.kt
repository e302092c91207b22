/*
 * A tree node with text, value and nullable children of the same type.
 */
package com.ld.technology.driver.module.mine.bean

import java.util.ArrayList

class CityBean {
    var text: String = ""
    var value: String = ""
    var children: ArrayList<CityBean>? = null
}
