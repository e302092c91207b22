/*
 * Mutable string fields for a password change request, all empty by default.
 */
package com.ld.technology.driver.module.mine.bean

class ChangePasswordParams {
    //处理,修改密码，提交新密码固定为1
    var type: String = ""
    var oldPassword: String = ""
    var newPassword: String = ""
    var SMSCode: String = ""//验证码，登录验证码
}
