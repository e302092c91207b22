/*
 * Holds one repair factory's title, type ID and contact fields, each defaulting to empty.
 */
package com.ld.technology.driver.model

data class RepairFactoryBean(
    var id: String = "",
    var title: String = "",
    var typeID: String = "",
    var contactsAddress: String = "",
    var contacts: String = "",
    var contactsPhone: String = ""
)
