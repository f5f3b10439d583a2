package com.fenlator.customer.service.v3

/**
 * entryScene, deviceId, sourcePage, conversationNo and context have no defaults and must always be
 * passed.
 */
data class CustomerServiceBootstrapRequest(
    val platform: String = "ANDROID",
    val entryScene: String,
    val sourcePage: String?,
    val appVersion: String = "1.0.0",
    val deviceId: String,
    val conversationNo: String?,
    val lastSequence: Long? = null,
    val richContentVersion: Int = 1,
    val context: Map<String, Any?>
)
