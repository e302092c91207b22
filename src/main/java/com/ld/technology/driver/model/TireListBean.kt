/*
 * Wraps a list of tire records, null by default.
 */
package com.ld.technology.driver.model

data class TireListBean(
        val list: List<TireBean>? = null
)
