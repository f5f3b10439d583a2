/*
 * Sends a subscribe-or-cancel request for the snapshot's business type and id and writes the
 * outcome into the UI state: the new subscribed flag on success, or an error message on a failed
 * response or a thrown exception.
 */
package com.fenlator.mvc.novel.player

import com.fenlator.mvc.mine.subscribe.SubscribeApi
import com.fenlator.mvc.mine.subscribe.SubscribeSaveBody
import kotlinx.coroutines.flow.update

internal suspend fun NovelPlayerViewModel.toggleSubscribe(snapshot: NovelPlayerState) {
    runCatching {
        SubscribeApi.api.saveOrCancel(
            SubscribeSaveBody(snapshot.businessType, snapshot.businessId)
        )
    }.onSuccess { result ->
        if (result.isSuccess) {
            // If the response carries no flag, the snapshot's value is inverted, so an earlier
            // state change is not taken into account.
            val nextSubscribed = result.data?.subscribed ?: !snapshot.subscribed
            // A successful toggle also clears any earlier error.
            _uiState.update { it.copy(subscribed = nextSubscribed, error = null) }
        } else {
            _uiState.update { it.copy(error = result.message) }
        }
    }.onFailure { throwable ->
        _uiState.update { it.copy(error = throwable.message) }
    }
}
