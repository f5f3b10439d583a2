/*
 * Request body for opening a conversation; the short constructor fixes platform ANDROID, client
 * version 1.0.0 and rich content version 1.
 */
package com.fenlator.customer.service.v3

data class CustomerServiceConversationOpenRequest(
    private val platform: String,
    private val language: String,
    private val clientVersion: String,
    private val richContentVersion: Int,
) {
    constructor(language: String) : this("ANDROID", language, "1.0.0", 1)
}
