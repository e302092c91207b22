/*
 * Groups phone, code and new password for a password reset, all empty by default.
 */
package com.ld.technology.driver.model

data class ForgetPasswordParams(
        var phone: String = "",
        var code: String = "",
        var newPwd: String = ""
)
