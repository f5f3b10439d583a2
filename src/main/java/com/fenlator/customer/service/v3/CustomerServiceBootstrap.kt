package com.fenlator.customer.service.v3

/**
 * Every field has a default, so any section may be left out; nullable ones stay null when absent.
 */
data class CustomerServiceBootstrap(
    val serverTime: Long = 0L,
    val contractVersion: String = "",
    val identity: CustomerServiceIdentity = CustomerServiceIdentity(),
    val capabilities: CustomerServiceCapabilities = CustomerServiceCapabilities(),
    val activeConversation: CustomerServiceConversation? = null,
    val recentMessages: List<CustomerServiceMessage> = emptyList(),
    val lastSequence: Long = 0L,
    val unreadCount: Long = 0L,
    val entryRules: List<CustomerServiceEntryRule> = emptyList(),
    val quickQuestions: List<CustomerServiceQuickQuestion> = emptyList(),
    val selfRecovery: CustomerServiceRecoveryCapability? = null,
    val agentAvailability: CustomerServiceAgentAvailability? = null,
    val socket: CustomerServiceSocketInfo? = null,
    val autoFlows: List<CustomerServiceAutoFlow> = emptyList()
) {
    /**
     * Only the conversation and messages are replaced; lastSequence and unreadCount are kept as
     * they were, not recomputed from the new messages.
     */
    fun withConversationAndMessages(
        activeConversation: CustomerServiceConversation?,
        recentMessages: List<CustomerServiceMessage>
    ): CustomerServiceBootstrap {
        return copy(
            activeConversation = activeConversation,
            recentMessages = recentMessages
        )
    }
}
