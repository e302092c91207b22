/*
 * Bundles a tire list query's paging, starting at page one with limit ten, and its filters.
 */
package com.ld.technology.driver.model

data class TireListParams(var page: Int = 1, val limit: Int = 10, var list_where: TireListWhere = TireListWhere())
