package com.fenlator.customer.service.v3

/**
 * All three fields must be supplied, since none has a default.
 */
data class CustomerServiceUploadCompleteRequest(
    val etag: String,
    val size: Long,
    val sha256: String
)
