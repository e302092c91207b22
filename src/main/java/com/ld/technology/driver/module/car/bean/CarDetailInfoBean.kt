/*
 * Plain mutable holder of a car's detail fields, each a String, with no logic of its own.
 */
package com.ld.technology.driver.module.car.bean

/**
 * Every property starts as an empty string rather than null, so an unfilled field reads as "" and
 * code can't tell it apart from a value that really is empty.
 */
class CarDetailInfoBean {

    var carThrough: String = ""
    var carImage: String = ""
    var plateNo: String = ""
    var backPlateNo: String = ""
    var vehicleType: String = ""
    var driverLicenseBackFileNumber: String = ""
    var owner: String = ""
    var address: String = ""
    var model: String = ""
    var vin: String = ""
    var engineNo: String = ""
    var registDate: String = ""
    var issueDate: String = ""
    var issueUnit: String = ""
    var useCharacter: String = ""
    var backTractionTotalMass: String = ""
    var backApproveMannedNumber: String = ""
    var backOutsideDimensions: String = ""
    var backTestRecord: String = ""
    var energyTypes: String = ""
    var backApprovedLoadQuality: String = ""
    var backTotalMass: String = ""
    var backEquipmentQuality: String = ""
    var backRemark: String = ""
}
