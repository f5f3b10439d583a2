/*
 * Pairs a receipt type string with the Long sequence value named upToSequence.
 */
package com.fenlator.customer.service.v3

data class CustomerServiceReceiptItem(
    val type: String,
    val upToSequence: Long
)
