/*
 * Mutable holder of ten string fields, each defaulting to an empty string so an instance can be
 * built without arguments.
 */
package com.ld.technology.driver.model

/**
 * As a data class, its equality, hashCode, toString and copy all use these ten properties.
 */
data class MyInfoDataBean(
    var driverLicenseClass: String = "",
    var driverLicenseName: String = "",
    var driverLicenseNumber: String = "",
    var driverLicenseValidPeriodEnd: String = "",
    var driverLicenseValidPeriodStart: String = "",
    var mobilePhone: String = "",
    var name: String = "",
    var orgName: String = "",
    var servicePhone: String = "",
    var photoUrl: String = ""
)
