/*
 * One order a customer can pick in customer service, with empty or zero defaults and an amount of
 * "0.00".
 */
package com.fenlator.customer.service.v3

data class CustomerServiceOrderOption(
    val orderId: String = "",
    val title: String = "",
    val orderNoMasked: String = "",
    val amount: String = "0.00",
    val statusCode: String = "",
    val statusLabel: String = "",
    val orderedAt: Long = 0,
    val businessType: Int = 0,
)
