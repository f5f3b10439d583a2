/*
 * Pairs a conversation number with a message count and last sequence.
 */
package com.fenlator.customer.service.v3

data class ReplyAlert(
    val conversationNo: String,
    val messageCount: Long,
    val lastSequence: Long
)
