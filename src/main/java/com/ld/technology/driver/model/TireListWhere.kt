/*
 * Holds filter fields for a tire list query; all are mutable and default to null.
 */
package com.ld.technology.driver.model

data class TireListWhere(
    var carNumber_custom: String? = null,
    var repairer_custom: String? = null,
    var tyreChangeType: String? = null
)
