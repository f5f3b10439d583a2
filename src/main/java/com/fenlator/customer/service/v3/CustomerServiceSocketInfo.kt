/*
 * Connection details for the realtime socket, with a 25-second default heartbeat.
 */
package com.fenlator.customer.service.v3

data class CustomerServiceSocketInfo(
    val url: String = "",
    val ticket: String = "",
    val expiresAt: Long = 0L,
    val heartbeatSeconds: Int = 25,
)
