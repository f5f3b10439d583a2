/*
 * Toggles the snapshot comic's subscription through SubscribeApi and writes either the new
 * subscribed flag or an error into the state flow.
 */
package com.fenlator.mvc.comic.player

import com.fenlator.mvc.mine.subscribe.SubscribeApi
import com.fenlator.mvc.mine.subscribe.SubscribeSaveBody
import kotlinx.coroutines.flow.update

private suspend fun ComicPlayerViewModel.toggleSubscribeSuspend(snapshot: ComicPlayerState) {
      // Exceptions from the call are caught, and their message, possibly null, becomes the state
      // error.
      runCatching {
            SubscribeApi.api.saveOrCancel(
                  SubscribeSaveBody(
                        snapshot.businessType,
                        snapshot.businessId
                  )
            )
      }.onSuccess { result ->
            if (result.e()) {
                  // Without a reported state from the server, assume the toggle flipped it.
                  val subscribed = result.b()?.subscribed ?: !snapshot.subscribed
                  // update re-applies the change to the latest state, so fields changed since
                  // snapshot survive.
                  state.update { it.copy(subscribed = subscribed) }
            } else {
                  state.update { it.copy(error = result.d()) }
            }
      }.onFailure { error ->
            state.update { it.copy(error = error.message) }
      }
}
