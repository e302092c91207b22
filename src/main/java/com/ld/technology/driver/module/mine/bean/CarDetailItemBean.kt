/*
 * Pairs a title with a showDetail flag that starts false.
 */
package com.ld.technology.driver.module.mine.bean

class CarDetailItemBean(var title: String) {
    var showDetail = false
}
