package com.fenlator.customer.service.v3

data class CustomerServiceConversation(
    val conversationNo: String = "",
    val subject: String = "",
    val identityType: String = "",
    val categoryCode: String = "",
    val status: String = "",
    val lastSequence: Long = 0L,
    val unreadCount: Long = 0L,
    val createdAt: Long = 0L,
    val updatedAt: Long = 0L,
    val closedAt: Long? = null,
    val allowedActions: List<String> = emptyList(),
    /** The visitor's rating of a closed conversation (1 to 5) and whether a follow-up visit is allowed, from when. */
    val satisfactionLevel: Int? = null,
    val allowFollowUpVisit: Boolean = false,
    val followUpVisitAllowedAt: Long? = null
) {
    /**
     * Returns a new instance differing only in unreadCount; the receiver itself is left unchanged.
     */
    fun copyWithUnreadCount(unreadCount: Long): CustomerServiceConversation {
        return copy(unreadCount = unreadCount)
    }
}
