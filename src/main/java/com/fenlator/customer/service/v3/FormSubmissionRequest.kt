/*
 * Carries a customer service form submission: the form version, string-keyed answers and
 * attachment numbers.
 */
package com.fenlator.customer.service.v3

data class CustomerServiceFormSubmissionRequest(
    val formVersion: Int,
    val answers: Map<String, Any?>,
    val attachmentNos: List<String>
)
