package com.fenlator.customer.service.v3

/**
 * reasonCode falls back to USER_CLOSED when the caller gives none.
 */
data class CustomerServiceCloseRequest(
    val reasonCode: String = "USER_CLOSED"
)
