/*
 * Holds the snapshot the customer service screen renders: load and send flags, the current
 * conversation and its messages, rating, realtime status, peer read receipts and nested recovery
 * state.
 */
package com.fenlator.customer.service.v3

/**
 * Starts in a loading state with no conversation. The peer delivered and read sequence numbers
 * start at 0, and realtimeState starts as "DISCONNECTED".
 */
data class CustomerServiceV3UiState(
    val isLoading: Boolean = true,
    val isSending: Boolean = false,
    val errorCode: String? = null,
    val bootstrap: CustomerServiceBootstrap? = null,
    val conversation: CustomerServiceConversation? = null,
    val messages: List<CustomerServiceMessage> = emptyList(),
    val conversations: List<CustomerServiceConversation> = emptyList(),
    val rating: CustomerServiceRating? = null,
    val isRatingSubmitting: Boolean = false,
    val realtimeState: String = "DISCONNECTED",
    val peerDeliveredUpToSequence: Long = 0L,
    val peerReadUpToSequence: Long = 0L,
    val recovery: CustomerServiceRecoveryUiState = CustomerServiceRecoveryUiState(),
)
