/*
 * Records feedback on one message, its optional reason and comment, and whether handover was
 * triggered.
 */
package com.fenlator.customer.service.v3

data class CustomerServiceAiFeedback(val messageNo: String = "", val feedbackType: String = "", val reasonCode: String? = null, val comment: String? = null, val handoverTriggered: Boolean = false, val updatedAt: Long = 0)
