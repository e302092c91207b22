/*
 * Wraps one nullable CarBean under the field name cars.
 */
package com.ld.technology.driver.module.mine.bean

import com.ld.technology.driver.module.login.bean.CarBean

class EditCarBean {
    var cars: CarBean? = null
}
