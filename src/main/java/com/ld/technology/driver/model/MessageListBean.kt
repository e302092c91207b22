/*
 * Holds a count together with a list of MessageBean entries.
 */
package com.ld.technology.driver.model

data class MessageListBean(
    var count: Int = 0,
    var list: ArrayList<MessageBean> = ArrayList()
)
