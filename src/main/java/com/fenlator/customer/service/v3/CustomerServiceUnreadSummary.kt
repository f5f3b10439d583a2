package com.fenlator.customer.service.v3

/**
 * total is a separate field and is not summed from conversations.
 */
data class CustomerServiceUnreadSummary(
    val total: Long = 0L,
    val updatedAt: Long = 0L,
    val conversations: List<CustomerServiceUnreadConversation> = emptyList()
)
