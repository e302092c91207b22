/*
 * Holds a note, an oil type and a transfer amount as strings, all empty by default.
 */
package com.ld.technology.driver.module.oilcard.bean

/**
 * @Description: 转账params
 */
class TransferParams {
    var note: String = ""
    var oilType: String = ""
    var transferMoney: String = ""
}
