package com.ld.technology.driver.module.mine.bean

/**
 * 修改车辆图片参数（接口未被调用，字段未知）
 */
class UpdateCarImageParams
