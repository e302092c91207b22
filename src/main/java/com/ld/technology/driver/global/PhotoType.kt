/*
 * These integer codes stand for kinds of photo, such as the front and back of ID cards, licences
 * and certificates. The paper variants use ten times their counterpart's code (7→70, 8→80, 9→90,
 * 11→110, 12→120), so those codes stay apart from the 1–12 range.
 */
package com.ld.technology.driver.global

/**
 * This code sits outside the 1–12 sequence and the paper multiples, so it does not collide with
 * any other value here.
 */
const val PHOTOTYPE_CAR_PHOTO = 18

//身份证正
const val PHOTOTYPE_IDCARD_FRONT = 1

//身份证反
const val PHOTOTYPE_IDCARD_BACK = 2

//驾驶证正
const val PHOTOTYPE_DRIVING_LICENCE_FRONT = 3

//驾驶证反
const val PHOTOTYPE_DRIVING_LICENCE_BACK = 4

//机动车行驶证正
const val PHOTOTYPE_VEHICLE_LICENSE_FRONT = 5

//机动车行驶证反
const val PHOTOTYPE_VEHICLE_LICENSE_BACK = 6

//道路运输证正
const val PHOTOTYPE_TRANSPORT_LICENSE_FRONT = 7

//道路运输证反1
const val PHOTOTYPE_TRANSPORT_LICENSE_BACK_1 = 8

//道路运输证反2
const val PHOTOTYPE_TRANSPORT_LICENSE_BACK_2 = 9

//车辆资质审核表
const val PHOTOTYPE_VEHICLE_LICENSE_AUDIT = 10

//从业资格证正
const val PHOTOTYPE_QUALIFICATION_LICENSE_FRONT = 11

//从业资格证反
const val PHOTOTYPE_QUALIFICATION_LICENSE_BACK = 12

//纸质道路运输证正
const val PHOTOTYPE_TRANSPORT_LICENSE_FRONT_PAPER = 70

//纸质道路运输证反1
const val PHOTOTYPE_TRANSPORT_LICENSE_BACK_PAPER_1 = 80

//纸质道路运输证反2
const val PHOTOTYPE_TRANSPORT_LICENSE_BACK_PAPER_2 = 90

//纸质从业资格证正
const val PHOTOTYPE_QUALIFICATION_LICENSE_FRONT_PAPER = 110

//纸质从业资格证反
const val PHOTOTYPE_QUALIFICATION_LICENSE_BACK_PAPER = 120
