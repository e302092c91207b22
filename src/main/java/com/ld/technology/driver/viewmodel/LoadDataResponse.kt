/*
 * Singleton states for a list load: empty, no further pages, more added.
 */
package com.ld.technology.driver.viewmodel

sealed class LoadDataResponse {
    object NoData : LoadDataResponse()//无数据
    object NoMore : LoadDataResponse()//无更多数据
    object AddData : LoadDataResponse()//有更多数据
}
