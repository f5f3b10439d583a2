/*
 * Rates a conversation through the repository, marking the UI state as sending first, then storing
 * the returned rating or reporting the failure.
 */
package com.fenlator.customer.service.v3

import kotlinx.coroutines.flow.update

suspend fun CustomerServiceV3ViewModel.submitRatingCoroutine(conversation: CustomerServiceConversation, score: Int, resolved: Boolean, comment: String?) {
    _uiState.update { it.copy(errorCode = null, isSending = true) }
    // A comment that is only whitespace, such as "  ", trims to empty and is sent as null.
    val result = runCatching { repository.rateConversation(conversation.conversationNo, CustomerServiceRatingRequest(score, comment?.trim().takeIf { !it.isNullOrEmpty() }, resolved)) }
    result.onSuccess { rating -> _uiState.update { it.copy(rating = rating, isSending = false) } }
    result.onFailure { reportError(it) }
}
