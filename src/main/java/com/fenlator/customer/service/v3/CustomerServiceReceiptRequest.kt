/*
 * Request body wrapping a list of customer service receipt items.
 */
package com.fenlator.customer.service.v3

data class CustomerServiceReceiptRequest(
    val receipts: List<CustomerServiceReceiptItem>,
)
