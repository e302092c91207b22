/*
 * Writes the positions returned by a tire position request into targetPositionList of the exchange
 * item at a fixed index in the view model's exchangeItems.
 */
package com.ld.technology.driver.viewmodel.service

import com.ld.technology.driver.model.TireExchangeItemBean
import com.ld.technology.driver.model.TirePositionBean
import com.ld.technology.driver.net.HttpSuccessResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 交换明细条目中[targetPositionList]属性赋值
 */
internal class ExchangeTargetPositionCollector(
    private val viewModel: TireStepOneViewModel,
    private val position: Int
) : FlowCollector<HttpSuccessResponse<ArrayList<TirePositionBean>>> {

    override suspend fun emit(value: HttpSuccessResponse<ArrayList<TirePositionBean>>) {
        // A null data payload leaves the item's current list untouched, and the entry at position
        // must be a TireExchangeItemBean for the cast to pass.
        value.data?.let {
            (viewModel.exchangeItems[position] as TireExchangeItemBean).targetPositionList = it
        }
    }
}
