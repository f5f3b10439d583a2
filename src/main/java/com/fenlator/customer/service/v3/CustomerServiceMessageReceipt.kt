package com.fenlator.customer.service.v3

/**
 * Each timestamp defaults to null and may be set independently.
 */
data class CustomerServiceMessageReceipt(
    val deliveredAt: Long? = null,
    val readAt: Long? = null
)
