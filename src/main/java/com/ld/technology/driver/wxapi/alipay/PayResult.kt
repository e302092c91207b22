/*
 * Copies resultStatus, result and memo from a raw result map into fields; a null map or missing
 * key leaves them empty.
 */
package com.ld.technology.driver.wxapi.alipay

/**
 * 支付宝支付结果
 */
class PayResult(rawResult: Map<String, String>?) {
    var resultStatus: String = ""
    var result: String = ""
    var memo: String = ""

    init {
        rawResult?.let {
            resultStatus = it["resultStatus"] ?: ""
            result = it["result"] ?: ""
            memo = it["memo"] ?: ""
        }
    }
}
