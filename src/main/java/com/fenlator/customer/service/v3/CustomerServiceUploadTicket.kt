package com.fenlator.customer.service.v3

/**
 * Every field has a default, so missing values become empty or zero.
 */
data class CustomerServiceUploadTicket(
    val attachmentNo: String = "",
    val uploadUrl: String = "",
    val uploadHeaders: Map<String, String> = emptyMap(),
    val expiresAt: Long = 0L,
    val maxSize: Long = 0L
)
