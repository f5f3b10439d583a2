/*
 * Request body for opening a conversation, which can also carry a first message.
 */
package com.fenlator.customer.service.v3

data class CustomerServiceConversationCreateRequest(
    val clientRequestId: String,
    val categoryCode: String,
    val entryContext: Map<String, Any>,
    val firstMessage: CustomerServiceMessageRequest?
)
