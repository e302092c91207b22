/*
 * Response of isHaveOwnerBank, which gives the driver's name and the isFirst flag.
 */
package com.ld.technology.driver.module.bankcard.bean

class IsHaveOwnerBankBean {
    var isFirst: Int = 0
    var name: String = ""
    var driverPersonCard: String = ""
}
