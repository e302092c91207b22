/*
 * Carries app settings; the show flags are plain Ints, and the upload interval defaults to 60.
 */
package com.ld.technology.driver.model

data class ConfigBean(
    var serviceTel: String? = null,
    var isShowService: Int = 0,
    var isShowOilCardApply: Int = 0,
    var appLocationUploadInterval: Int = 60
)
