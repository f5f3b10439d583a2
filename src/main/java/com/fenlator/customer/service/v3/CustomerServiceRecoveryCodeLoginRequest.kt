/*
 * Payload pairing a request ID and conversation number with a code.
 */
package com.fenlator.customer.service.v3

data class CustomerServiceRecoveryCodeLoginRequest(
    val requestId: String,
    val conversationNo: String,
    val code: String
)
