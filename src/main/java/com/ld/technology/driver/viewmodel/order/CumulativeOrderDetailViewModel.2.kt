package com.ld.technology.driver.viewmodel.order

/**
 * Type key held as literal text; any match needs these exact characters.
 */
const val TYPE_APPEAL_PROVE = "申诉证明"
