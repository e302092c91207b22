package com.ld.technology.driver.model

/**
 * 中石化源关联APP
 * 加油包名
 */
const val SINOPEC_PACKAGENAME = "cn.com.hkgt.gasapp"
