/*
 * Request body that AddNewBankCardActivity fills from the form and posts through addBankCard.
 */
package com.ld.technology.driver.module.bankcard.bean

class EditBankCardParams {
    var id: String? = null
    var bankName: String = ""
    var nameKH: String = ""
    var num: String = ""
    var bankKH: String = ""
    var base64: String = ""
    var agreementBase64: String = ""
    var isOwner: Int = 1    //1是 0不是
    var isFirst: Int = 1    //1是 0不是
}
