/*
 * Optional name and contact filters for the list; both default to null.
 */
package com.ld.technology.driver.model

data class RepairFactoryListWhere( var title : String ?= null,//	修理厂名称
                                  var contacts : String ?= null,//	联系人
)
