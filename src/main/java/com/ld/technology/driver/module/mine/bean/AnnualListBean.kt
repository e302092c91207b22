/*
 * Wraps a nullable list of AnnualDetailBean records, which stays null until assigned.
 */
package com.ld.technology.driver.module.mine.bean

import java.util.ArrayList

class AnnualListBean {
    var list: ArrayList<AnnualDetailBean>? = null
}
