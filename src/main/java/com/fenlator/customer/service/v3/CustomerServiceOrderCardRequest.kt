/*
 * Wraps one order id; equality, hashing and copy use only that id.
 */
package com.fenlator.customer.service.v3

data class CustomerServiceOrderCardRequest(
    val orderId: String,
)
