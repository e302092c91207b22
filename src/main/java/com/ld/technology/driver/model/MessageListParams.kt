/*
 * Request values for a message list: page 1, limit 10 and a MessageListWhere filter by default.
 */
package com.ld.technology.driver.model

data class MessageListParams(
    var page: Int = 1,
    var limit: Int = 10,
    var list_where: MessageListWhere = MessageListWhere()
)
