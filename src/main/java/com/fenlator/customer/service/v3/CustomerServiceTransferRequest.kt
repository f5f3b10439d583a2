/*
 * Asks for a transfer, with the reason defaulting to a user request.
 */
package com.fenlator.customer.service.v3

data class CustomerServiceTransferRequest(val reasonCode: String = "USER_REQUEST")
