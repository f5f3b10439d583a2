/*
 * Requests an upload ticket for one file in a conversation, with its size, optional duration and
 * SHA-256 hash.
 */
package com.fenlator.customer.service.v3

data class CustomerServiceUploadTicketRequest(
    val conversationNo: String,
    val mediaType: String,
    val fileName: String,
    val contentType: String,
    val size: Long,
    val durationMs: Int?,
    val sha256: String
)
