/*
 * Summarizes one conversation's unread count, last sequence, last message time, sender and status.
 */
package com.fenlator.customer.service.v3

data class CustomerServiceUnreadConversation(val conversationNo: String = "", val unreadCount: Long = 0, val lastSequence: Long = 0, val lastMessageAt: Long = 0, val lastSenderType: String? = null, val status: String = "")
