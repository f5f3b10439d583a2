/*
 * Describes one realtime event; conversationNo and sequence may be null, and payload is an untyped
 * key-value map.
 */
package com.fenlator.customer.service.v3

data class CustomerServiceRealtimeEvent(
    val eventId: String = "",
    val eventType: String = "",
    val conversationNo: String? = null,
    val sequence: Long? = null,
    val occurredAt: Long = 0L,
    val payload: Map<String, Any?> = emptyMap()
)
