/*
 * Payload pairing a request ID and conversation number with a password.
 */
package com.fenlator.customer.service.v3

data class CustomerServiceRecoveryPasswordRequest(
    val requestId: String,
    val conversationNo: String,
    val password: String
)
