package com.ld.technology.driver.model

/**
 * 修理厂管理参数
 */
data class RepairFactoryListParams( var page : Int = 1,//	int	页码
                                   val limit : Int = 10,//	int	每页数量
                                  var list_where : RepairFactoryListWhere=RepairFactoryListWhere(),)
