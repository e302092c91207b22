/*
 * Numeric codes declared as top-level constants, so callers compare a returned code by name.
 */
package com.ld.technology.driver.net

/**
 * 服务器返回的状态码
 */
const val CODE_OK = 200
/**
 * The user-system codes below all start with 200 yet none equals CODE_OK, so a code == CODE_OK
 * check will not match them.
 */
const val CODE_TOKEN_EXPIRE = 403

//用户系统

/** 司机查询驾驶证、行驶证已通过 */
const val CODE_200100 = 200100

/** 司机完成注册，等待审核(处理中) */
const val CODE_200101 = 200101

/** 司机注册审核被驳回 */
const val CODE_200102 = 200102

/** 司机未完成登录，提醒补充登录 */
const val CODE_200200 = 200200

/** 司机查询到驾驶证信息,行驶证信息/行驶证未上传 */
const val CODE_200201 = 200201

/** 司机查询到驾驶证信息,行驶证信息未上传 */
const val CODE_200202 = 200202

/** 司机查询到行驶证信息,驾驶证信息未上传 */
const val CODE_200203 = 200203

/** 登录系统查询不到司机的基本属性 */
const val CODE_200301 = 200301

/** 接口请求无响应 */
const val CODE_200302 = 200302
