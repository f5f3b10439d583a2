/*
 * Carries a rating submission; the secondary constructor takes comment before resolved and always
 * sends an empty tag list.
 */
package com.fenlator.customer.service.v3

data class CustomerServiceRatingRequest(
    val score: Int,
    val resolved: Boolean,
    val tags: List<String> = listOf(),
    val comment: String?
) {
    constructor(score: Int, comment: String?, resolved: Boolean) : this(score, resolved, listOf(), comment)
}
