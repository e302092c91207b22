/*
 * Broadcasts EventItem values to every coroutine collecting one shared flow. Senders call
 * postEvent from a suspend context, and the constants below serve as keys.
 */
package com.ld.technology.driver.eventbus

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 协程事件传递
 * */
object LocalEventBus {
    /**
     * Created with no replay and no buffer, so emit suspends until all current collectors take the
     * item, and an item sent while nothing collects is lost.
     */
    val events: MutableSharedFlow<EventItem> = MutableSharedFlow()

    /**
     * 发送事件
     */
    suspend fun postEvent(eventItem: EventItem) {
        events.emit(eventItem)
    }
}

/**
 * 事件key
 * */
const val EVENT_KEY_LOGIN_AGAIN: String = "login_again"

//运输，刷新运单
const val EVENT_KEY_REFRESH_TRANSPORT_ORDER: String = "refresh_transport_order"

//运输，运单完成
const val EVENT_KEY_ORDER_TRANSPORT_COMPLETE: String = "order_transport_complete"

//运输，抢单成功
const val EVENT_KEY_ORDER_OFFER_SUCCESS: String = "order_offer_success"

//运输，切换车辆
const val EVENT_KEY_CHANGE_CAR_SUCCESS: String = "change_car_success"

//运输选择图片
const val EVENT_KEY_CHOOSE_PHOTO_SUCCESS: String = "choose_photo_success"

//运输已到达
const val EVENT_KEY_PUSH_ARRIVED: String = "push_arrived"
