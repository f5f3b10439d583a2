/*
 * Pairs a nullable request id with a required conversation number.
 */
package com.fenlator.customer.service.v3

data class CustomerServiceRecoveryBaseRequest(
    val requestId: String?,
    val conversationNo: String,
)
