/*
 * Pairs a mutable title with a nullable message, both set at construction.
 */
package com.ld.technology.driver.module.mine.bean

class LicenseFieldBean(var title :String ,var message:String?){
}
