/*
 * Display settings for an entry rule: the popup and entry texts, and a position that defaults to
 * RIGHT_BOTTOM.
 */
package com.fenlator.customer.service.v3

data class CustomerServiceEntryDisplay(
    val title: String? = null,
    val description: String? = null,
    val primaryActionText: String? = null,
    val secondaryActionText: String? = null,
    val iconUrl: String? = null,
    val position: String = "RIGHT_BOTTOM",
    val unreadBadgePolicy: String = "CONVERSATION_UNREAD"
)
