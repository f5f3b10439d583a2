/*
 * Collects player states, logging each one, and passes a state to onPlayStateChanged only when
 * shouldHandlePlayState accepts it.
 */
package com.fenlator.mvc.feed.home.fragment

import com.fenlator.ext.checkTagDebug
import kotlinx.coroutines.flow.collectLatest

private suspend fun FeedChildFragment.initDataCoroutine() {
    playerController.stateFlow
        .collectLatest { state ->
            "playerState.collectLatestIn >> $state".checkTagDebug(tag)
            if (shouldHandlePlayState(state)) onPlayStateChanged(state)
        }
}
