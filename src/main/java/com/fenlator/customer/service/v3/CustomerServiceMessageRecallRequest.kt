package com.fenlator.customer.service.v3

/**
 * clientRequestId must be given; reasonCode falls back to USER_REQUEST otherwise.
 */
data class CustomerServiceMessageRecallRequest(
    val clientRequestId: String,
    val reasonCode: String = "USER_REQUEST"
)
