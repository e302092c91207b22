/*
 * Holds a nullable list of InsuranceDetailBean, which stays null until assigned.
 */
package com.ld.technology.driver.module.mine.bean

import java.util.ArrayList

class InsuranceListBean {
    var list: ArrayList<InsuranceDetailBean>? = null
}
