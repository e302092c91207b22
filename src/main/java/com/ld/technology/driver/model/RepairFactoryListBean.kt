/*
 * Wraps a nullable, mutable list of RepairFactoryBean entries, null by default.
 */
package com.ld.technology.driver.model

data class RepairFactoryListBean(val list:MutableList<RepairFactoryBean>?=null)
