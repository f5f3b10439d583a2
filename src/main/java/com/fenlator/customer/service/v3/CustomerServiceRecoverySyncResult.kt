/*
 * Outcome of a recovery sync: masked account data, validity times and balance; fields are nullable
 * except balanceApplied, which defaults to false.
 */
package com.fenlator.customer.service.v3

data class CustomerServiceRecoverySyncResult(
    val attemptNo: String? = null,
    val sourceLabel: String? = null,
    val accountMasked: String? = null,
    val memberNoMasked: String? = null,
    val memberIdentity: Int? = null,
    val validTime: Long? = null,
    val svipValidTime: Long? = null,
    val balance: String? = null,
    val balanceApplied: Boolean = false,
    val syncedAt: Long? = null
)
