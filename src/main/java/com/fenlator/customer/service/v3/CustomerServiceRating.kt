/*
 * Holds one conversation's rating: score, resolved flag, tags, optional comment and two Long
 * timestamps, all defaulted.
 */
package com.fenlator.customer.service.v3

data class CustomerServiceRating(
    val conversationNo: String = "",
    val score: Int = 0,
    val resolved: Boolean = false,
    val tags: List<String> = listOf(),
    val comment: String? = null,
    val createdAt: Long = 0L,
    val updatedAt: Long = 0L
)
