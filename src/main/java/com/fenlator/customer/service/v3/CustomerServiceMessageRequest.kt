/*
 * One outgoing message, which by default is text with payload version 1 and no attachments.
 */
package com.fenlator.customer.service.v3

data class CustomerServiceMessageRequest(
    val clientMessageId: String,
    val contentType: String = "TEXT",
    val payloadVersion: Int = 1,
    val payload: Map<String, Any>,
    val attachmentNos: List<String> = emptyList()
)
