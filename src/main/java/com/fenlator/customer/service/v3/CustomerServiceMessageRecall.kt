package com.fenlator.customer.service.v3

/**
 * Both fields default to null, so either may be absent independently.
 */
data class CustomerServiceMessageRecall(
    val recalledAt: Long? = null,
    val operatorType: String? = null
)
