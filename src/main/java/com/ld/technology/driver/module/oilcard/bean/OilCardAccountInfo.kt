/*
 * Plain holder for two amounts kept as strings, both empty by default.
 */
package com.ld.technology.driver.module.oilcard.bean

class OilCardAccountInfo {
    var accountRemain = ""

    var lastAmount = ""
}
