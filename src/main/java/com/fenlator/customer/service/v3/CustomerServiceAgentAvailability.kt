/*
 * Immutable value with a state string, an optional nextOpenAt and an optional display text key.
 */
package com.fenlator.customer.service.v3

data class CustomerServiceAgentAvailability(
    val state: String = "",
    val nextOpenAt: Long? = null,
    val displayTextKey: String? = null,
)
