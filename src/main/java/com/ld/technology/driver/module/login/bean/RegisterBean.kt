/*
 * Holds a single mutable token string that starts out empty.
 */
package com.ld.technology.driver.module.login.bean

class RegisterBean{

    var token = ""
}
