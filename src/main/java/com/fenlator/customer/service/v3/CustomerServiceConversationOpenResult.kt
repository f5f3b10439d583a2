/*
 * Result of opening a conversation; every property has a default, which gives the class a
 * no-argument constructor.
 */
package com.fenlator.customer.service.v3

data class CustomerServiceConversationOpenResult(
    val conversation: CustomerServiceConversation = CustomerServiceConversation(),
    val guideMessage: CustomerServiceMessage? = null,
    val guideInserted: Boolean = false,
)
